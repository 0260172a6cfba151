/*
 * Runs a suspending block, letting fantasy and cancellation exceptions through unchanged and
 * wrapping any other exception in a network failure.
 */
package com.bririro.app.fantasy.yahoo

import java.io.IOException
import java.util.concurrent.CancellationException

internal class SafeBlockSuspendLambda(
    private val block: suspend () -> Any,
) {
    suspend operator fun invoke(): Any {
        return try {
            block()
        } catch (e: FantasyException) {
            throw e
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is never reported as a network failure.
            throw e
        } catch (e: IOException) {
            throw NetworkFailureException(e)
        } catch (e: Exception) {
            throw NetworkFailureException(e)
        }
    }
}
