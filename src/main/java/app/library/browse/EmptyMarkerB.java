/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.library.browse;

public final class EmptyMarkerB {}
