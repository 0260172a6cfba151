/*
 * Caches one horizontal caret position measured from a text layout, keyed by offset, direction and
 * whether the offset sits on a line boundary. Which constructor built the instance decides the
 * target: measureOffset needs a TextLayout, and accumulateSuspending needs a suspending Float
 * function.
 */
package app.text.cursor

import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.android.getLineForOffset

internal class CursorPositionCache {
    var cachedKey: Int
    var cachedValue = 0f
    val target: Any

    constructor(cachedKey: Int, target: suspend (Float) -> Float) {
        this.cachedKey = cachedKey
        this.target = target
    }

    constructor(target: TextLayout) {
        this.target = target
        // -1 never equals a key built from a non-negative offset, so the first lookup always
        // measures.
        cachedKey = -1
    }

    fun measureOffset(offset: Int, measureAtEndOfLine: Boolean, useCache: Boolean, usePrimaryDirection: Boolean): Float {
        var isBeforeSoftWrap = false
        val result = (target as TextLayout)
        if (measureAtEndOfLine) {
            val paragraph = result.layout.getLineForOffset(offset, measureAtEndOfLine)
            val lineStart = result.layout.getLineStart(paragraph)
            val lineEnd = result.getLineEnd(paragraph)

            // Boundary detection only happens when measureAtEndOfLine is set.
            isBeforeSoftWrap = offset == lineStart || offset == lineEnd
        }

        // Each offset owns four cache slots, one per direction and line-boundary combination.
        val s = offset * 4
        val s2 = if (usePrimaryDirection) {
            if (isBeforeSoftWrap) 0 else 1


        } else {
            if (isBeforeSoftWrap) 2 else 3

        }

        // For example, offset 5, primary direction, not on a boundary gives key 20 + 1 = 21.
        val key = s + s2
        return if (cachedKey == key) {
            cachedValue
        } else {
            val measuredValue = if (usePrimaryDirection) {
                result.getPrimaryHorizontal(offset, measureAtEndOfLine)
            } else {
                result.getSecondaryHorizontal(offset, measureAtEndOfLine)
            }
            // With useCache false, a miss leaves the earlier entry in place.
            if (useCache) {
                cachedKey = key
                cachedValue = measuredValue
            }
            measuredValue

        }
    }

    suspend fun accumulateSuspending(value: Float) {
        val measured = (target as (suspend (Float) -> Float)).invoke(value)
        // Here cachedValue becomes a running sum of the function's results.
        cachedValue += measured

    }
}
