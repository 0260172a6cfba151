/*
 * Empty final class with no fields or methods, so an instance carries no state.
 */
package app.player.coroutines;

public final class UnusedHolder {}
