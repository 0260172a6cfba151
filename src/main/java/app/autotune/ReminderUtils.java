/*
 * Declares an empty final class with no fields or methods.
 */
package app.autotune;

public final class ReminderUtils {
}
