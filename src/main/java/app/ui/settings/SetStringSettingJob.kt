package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.settings.SettingsStore
import app.settings.SetStringPreference
import com.bririro.app.ui.screens.settings.SettingsViewModel

internal class SetStringSettingJob(
    private val viewModel: SettingsViewModel,
    private val value: String,
) {
    /** A choice whose tag may be null (SettingsCallbackAction's language options: null is the system's, stored empty). */
    constructor(viewModel: SettingsViewModel, value: String?, nullable: Unit = Unit) : this(viewModel, value.orEmpty())

    /**
     * The string is written inside a single DataStore edit, which applies atomically and is
     * cancelled along with the caller.
     */
    suspend operator fun invoke() {
        SettingsStore.getDataStore2(viewModel.repository.context).edit {
            SetStringPreference(value).invoke(it)
        }
    }
}
