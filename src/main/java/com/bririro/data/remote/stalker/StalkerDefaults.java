/*
 * Declares no members beyond the implicit constructor.
 */
package com.bririro.data.remote.stalker;

public final class StalkerDefaults {
}
