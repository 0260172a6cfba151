/*
 * Declares an empty final class with no fields or methods.
 */
package app.search;

public final class SearchPlaceholder {
}
