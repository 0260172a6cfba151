package app.futures

/** A future whose value, listeners and waiters PlayerUtils2's atomic helper compares and sets. */
class ResolvableFuture
