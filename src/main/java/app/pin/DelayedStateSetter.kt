/*
 * Requests focus, shows the soft keyboard when a controller is given, waits 500 ms, then sets the
 * shared Boolean state to true.
 */
package app.pin

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.ui.platform.SoftwareKeyboardController

class DelayedStateSetter(
    private val controller: FocusRequester,
    private val disposable: SoftwareKeyboardController?,
    private val stateHolder: MutableState<Boolean>
)
{
    suspend operator fun invoke(scope: CoroutineScope)
    {
        // A failure here is ignored
        runCatching {
            controller.requestFocus()
        }
        
        disposable?.show()
        
        // If the coroutine is cancelled during this suspension, the state is never set to true.
        kotlinx.coroutines.delay(500L)
        
        stateHolder.value = true
    }
}
