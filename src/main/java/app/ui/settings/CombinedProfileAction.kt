/*
 * Acts as a one-argument callback for a combined M3U profile, choosing its action by kind. Kind 0
 * renames the profile to the String it receives, and every other kind passes the received Long to
 * AddCombinedProfileProviderTask. Both paths call callback(false) first, then run the task in the
 * view model's scope.
 */
package app.ui.settings

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.CombinedM3uProfile
import kotlinx.coroutines.launch

class CombinedProfileAction(
    val callback: (Boolean) -> Unit,
    val viewModel: SettingsViewModel,
    val profile: CombinedM3uProfile,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // An argument of the wrong type throws at this cast, before callback runs or
                // anything is launched.
                val newName = p1 as String
                callback(false)
                val profileId = profile.id
                val combinedProfiles = viewModel.combinedProfiles
                viewModel.viewModelScope.launch {
                    RenameCombinedProfileTask(combinedProfiles, profileId, newName).run()
                }
            }
            else -> {
                val delta = p1 as Long
                callback(false)
                val profileId = profile.id
                val combinedProfiles = viewModel.combinedProfiles
                viewModel.viewModelScope.launch {
                    AddCombinedProfileProviderTask(combinedProfiles, profileId, delta).run()
                }
            }
        }
    }
}
