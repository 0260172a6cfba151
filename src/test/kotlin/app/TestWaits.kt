package app

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [condition] holds or [timeoutMs] of wall time pass; with [advanceMs]
 * each round also moves the shadow clock that far (0: only what is due now runs).
 */
fun runUntil(timeoutMs: Long = 10_000L, advanceMs: Long = 0L, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        if (advanceMs > 0L) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(advanceMs)) else shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        Thread.sleep(10)
    }
    return condition()
}

/** Fails the test unless [condition] comes to hold within [timeoutMs] (runUntil's rounds, the clock not moved). */
fun waitFor(timeoutMs: Long = 10_000L, condition: () -> Boolean) = assertTrue(runUntil(timeoutMs) { condition() })
