/*
 * Declares an empty final class with no fields, methods or behaviour of its own.
 */
package com.bririro.app;

public final class AppCompanion {
}
