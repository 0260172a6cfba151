package app.futures

/** A thread waiting on a [ResolvableFuture], linked to the next waiter (PlayerUtils2's atomic helper links them). */
class FutureWaiter
