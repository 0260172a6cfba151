/*
 * The opt-in is needed because SliderState is experimental Material3 API. Case 0 returns a copy of
 * the first argument with channelOrderOptions cleared. Case 1 sets the boolean ref held in
 * payload, and any other index calls the slider's finished callback.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.settings

import androidx.compose.material3.SliderState
import kotlin.jvm.internal.Ref

// Three small suspend lambdas sharing one class, picked by caseIndex.
class SettingsSuspendLambda(private val caseIndex: Int, private val payload: Any?) {
    /**
     * second is never read, and first is read only in case 0.
     */
    suspend fun invoke(first: Any?, second: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val cursor = first as LiveCursor
                return cursor.copy(channelOrderOptions = null)
            }
            1 -> {
                // Marks the flow as completed.
                (payload as Ref.BooleanRef).element = true
                return Unit
            }
            else -> {
                (payload as SliderState).onValueChangeFinished?.invoke()
                return Unit
            }
        }
    }
}
