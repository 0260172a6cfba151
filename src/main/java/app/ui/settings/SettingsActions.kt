/*
 * Dispatches on kind to one of four settings actions behind a single three-argument function. Kind
 * 0 builds and returns an EPG source card item. Kinds 1 and 2 launch enable or move blocks on the
 * view model's scope against its combined source, and any other kind starts a provider sync.
 * Arguments are cast without checks for each kind, so a wrong type throws ClassCastException.
 */
package app.ui.settings

import androidx.compose.runtime.Composer
import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function3

class SettingsActions(private val model: SettingsViewModel, private val kind: Int) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(a: Any?, b: Any?, c: Any?): Any {
        when (this.kind) {
            0 -> {
                val scope = a as androidx.compose.foundation.lazy.LazyItemScope
                val modifier = b as Composer
                val value = c as Int
                return epgSourceCardItem(this@SettingsActions.model, scope, modifier, value)
            }

            1 -> {
                val memberProviderId = a as Long
                val memberId = b as Long
                this@SettingsActions.model.viewModelScope.launch(
                    block = SetPlaylistEnabled(memberProviderId, memberId, null, this@SettingsActions.model.combinedSource, c as Boolean)
                )
                return Unit
            }

            2 -> {
                val memberId = a as Long
                // For kind 2 the second argument is the group id, and it goes first to
                // MoveCombinedProfileMemberAction, which reverses kind 1's argument order.
                val groupId = b as Long
                this@SettingsActions.model.viewModelScope.launch(
                    block = MoveCombinedProfileMemberAction(groupId, memberId, null, this@SettingsActions.model.combinedSource, c as Boolean)
                )
                return Unit
            }

            else -> {
                val scope = a as CoroutineScope
                val id = b as Long
                val mode = c as SyncMode
                CombinedSourceViewModel.startProviderSync(this@SettingsActions.model.combinedSource, scope, id, mode)
                return Unit
            }
        }
    }
}
