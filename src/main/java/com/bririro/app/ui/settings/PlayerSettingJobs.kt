package com.bririro.app.ui.settings

import androidx.datastore.preferences.core.edit
import app.settings.BooleanSettingUpdate
import app.settings.dataStore
import app.ui.settings.SetBooleanSettingJob
import app.ui.settings.SetIntSettingAltJob
import app.ui.settings.SetIntSettingJob
import app.ui.settings.SetOtherBooleanSettingJob
import app.ui.settings.SetStringSettingJob
import app.ui.settings.setAnalyticsEnabled
import app.ui.settings.setBooleanPreference
import app.ui.settings.setBooleanSetting
import app.ui.settings.setOtherBooleanPreference
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

// The settings jobs the given app.player.coroutines.PlayerViewModelFunction (selectors 20-29) launches, each a
// (view model, value) block. The frames give each job's value type and argument order only; each runs the given
// settings job of that shape (argument order and type) that nothing else launches. Selector 27 is the analytics
// switch (its caller sets the process-wide flag, app.analytics.AnalyticsClient, at once); selector 29's "isAuto"
// refresh is the playlists' auto refresh. Which Boolean and which Int job goes with which of the other selectors no
// file tells: they are paired in order (README).

/** Selector 20: the given SetBooleanSettingJob (FragmentKeys.booleanPreference). */
class ToggleSettingJob(private val viewModel: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SetBooleanSettingJob(viewModel, enabled)()
}

/** Selector 21: the given SetIntSettingJob (the subtitle background colour). */
class NumericSettingJob(private val value: Int, private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SetIntSettingJob(value, viewModel)()
}

/** Selector 22: the given SetOtherBooleanSettingJob (FragmentKeys.otherBooleanPreference). */
class SwitchSettingJob(private val viewModel: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SetOtherBooleanSettingJob(viewModel, enabled)()
}

/** Selector 23: the given setBooleanPreference (SetBooleanPreferenceJob.kt: ContentSettingsRepository.saveBooleanPreference). */
class FlagSettingJob(private val viewModel: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setBooleanPreference(enabled)
}

/** Selector 24: the given SetStringSettingJob (the preferred audio language). */
class TextSettingJob(private val viewModel: SettingsViewModel, private val value: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SetStringSettingJob(viewModel, value)()
}

/** Selector 25: the given setOtherBooleanPreference (SetOtherBooleanPreferenceJob.kt). */
class OptionSettingJob(private val viewModel: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setOtherBooleanPreference(enabled)
}

/** Selector 26: the given setBooleanSetting (SetBooleanSetting.kt, FragmentKeys.booleanSetting). */
class EnableSettingJob(private val viewModel: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setBooleanSetting(viewModel, enabled)
}

/** Selector 27: the analytics switch stored (SettingsKeys.analyticsEnabled, as the settings' own switch stores it). */
class GlobalFlagSettingJob(private val viewModel: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setAnalyticsEnabled(enabled)
    }
}

/** Selector 28: the given SetIntSettingAltJob (FragmentKeys.intPreferenceAlt). */
class CountSettingJob(private val value: Int, private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SetIntSettingAltJob(value, viewModel)()
}
