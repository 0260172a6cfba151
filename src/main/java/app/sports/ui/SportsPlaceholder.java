/*
 * Declares an empty final class with no fields or methods.
 */
package app.sports.ui;

public final class SportsPlaceholder {
}
