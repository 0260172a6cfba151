/*
 * Declares a final class with no fields or methods.
 */
package app.ui.movies;

public final class ScreenDefaults {

}
