package app.futures

/** A listener registered on a [ResolvableFuture] (PlayerUtils2's atomic helper swaps the list head). */
class FutureListener
