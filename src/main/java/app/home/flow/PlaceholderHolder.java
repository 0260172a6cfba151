/*
 * Declares an empty final class with no members or behavior.
 */
package app.home.flow;

public final class PlaceholderHolder {}
