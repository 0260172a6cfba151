/*
 * Declares an empty final class that holds no state and does nothing.
 */
package com.bririro.app;

public final class AppPlaceholder {
}
