/*
 * Declares no fields or methods beyond the implicit constructor.
 */
package com.bririro.data.remote.mdblist;

public final class MdblistDefaults {
}
