package app.ui.provider

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

/**
 * [delayedActionAlt] as the launched block the given FocusChangeHandler (app/player/coroutines/GameDetailActions.kt)
 * starts when a field gains focus: after the short wait the field is brought into view.
 */
class DelayedActionAlt(private val bringIntoViewRequester: BringIntoViewRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = delayedActionAlt(bringIntoViewRequester)
}
