/*
 * Passes the outcome of a ListenableFuture into a suspended coroutine. run reads the future's
 * state once and then cancels, resumes or fails the continuation exactly once. It is meant to run
 * after the future is done, because the value is read with a blocking get that waits for
 * completion.
 */
package app.futures

import java.util.concurrent.ExecutionException

// Hands the outcome of [future] to [continuation]: cancels it when the future was
// cancelled, otherwise resumes with the value or with the cause of the failure.
class FutureResumer(
    @JvmField val future: com.google.common.util.concurrent.ListenableFuture<*>,
    @JvmField val continuation: kotlinx.coroutines.CancellableContinuation<Any?>,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Cancellation is checked first because getUninterruptibly on a cancelled future
                // throws CancellationException, which the catch below does not handle.
                val cancelled = future.isCancelled
                if (cancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        // getUninterruptibly keeps waiting through thread interrupts, so an
                        // interrupt on this thread cannot become a failure here.
                        continuation.resumeWith(Result.success(com.google.common.util.concurrent.Uninterruptibles.getUninterruptibly(future)))
                    } catch (e: ExecutionException) {
                        // The ExecutionException's cause is handed on, so the awaiting code sees
                        // the future's own error; the !! throws NullPointerException if no cause
                        // is attached.
                        val cause = e.cause!!
                        continuation.resumeWith(Result.failure(cause))
                    }
                }
            }
            else -> {
                // Every kind other than 0 takes the same steps as branch 0.
                val cancelled = future.isCancelled
                if (cancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        continuation.resumeWith(Result.success(com.google.common.util.concurrent.Uninterruptibles.getUninterruptibly(future)))
                    } catch (e: ExecutionException) {
                        val cause = e.cause!!
                        continuation.resumeWith(Result.failure(cause))
                    }
                }
            }
        }
    }
}
