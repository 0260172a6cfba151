/*
 * Packs several unrelated home-screen callbacks into one function object. Mode decides how target
 * and input are cast and used, so each mode needs the matching types or a cast exception is
 * thrown. Modes 0 to 2 return Unit, and the toggle modes return a ToggleResult.
 */
package app.home.flow

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusProperties
import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import app.player.coroutines.PlayerControlsOverlayParts
import app.toggle.ToggleHost
import app.toggle.ToggleResult
import app.toggle.ToggleTarget
import app.toggle.listener.ToggleListener
import app.toggle.widget.ToggleSwitch
import app.toggle.event.ToggleEvent
import kotlinx.coroutines.launch

/**
 * Handles various lambda actions for the home screen UI.
 */
class UiActionHandler(
    private val target: Any,
    private val enabled: Boolean,
    private val mode: Int  // 0 = channel selection, 1 = focus properties, 2 = forward to callback, 3 and other = toggle effects
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val channel = input as Channel
                // Only when enabled is false does it mark the preview active for the channel and
                // launch its loading in the view model scope. When enabled is true, it does
                // nothing.
                if (!enabled) {
                    val vm = target as HomeViewModel
                    while (true) {
                        val s = vm.uiState.value
                        val new = s.copy(
                            previewActive = true,
                            previewChannel = channel
                        )
                        if (vm.uiState.compareAndSet(s, new)) break
                    }
                    vm.viewModelScope.launch { LiveChannelLoadLambda(vm, channel).run() }
                    return Unit
                }
                return Unit
            }
            1 -> {
                val focusProperties = input as FocusProperties
                val playbackActive = PlayerControlsOverlayParts.isSubtitleEnabled(target as State<Boolean>)
                // The element can take focus only when disabled and isSubtitleEnabled reports
                // false for the target state.
                focusProperties.canFocus = !enabled && !playbackActive
                return Unit
            }
            2 -> {
                val value = input as Boolean
                // Forwards the Boolean to the target callback only when enabled.
                if (enabled) {
                    (target as (Boolean) -> Unit).invoke(value)
                }
                return Unit
            }
            3 -> {
                val event = input as ToggleEvent
                val toggleTarget = target as ToggleTarget
                val toggleSwitch = toggleTarget.toggleSwitch as ToggleSwitch
                // Sets the switch to enabled and notifies its listener with the same value,
                // returning a result tagged 0.
                toggleSwitch.setChecked(enabled)
                (toggleTarget.listener as ToggleListener).onChanged(enabled)
                return ToggleResult(event, toggleTarget, 0)
            }
            else -> {
                val event = input as ToggleEvent
                // Any mode outside 0 to 3 applies enabled to the host and returns a result tagged
                // 1.
                val host = target as ToggleHost
                host.setEnabledState(enabled)
                return ToggleResult(event, host, 1)
            }
        }
    }
}
