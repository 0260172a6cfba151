package app.search

import app.settings.ContentSettingsRepository
import com.bririro.app.ui.screens.search.SearchViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The search's settings (its history per scope) under the name the history pieces read. */
internal val SearchViewModel.preferences: ContentSettingsRepository get() = preferencesRepository

/** The provider whose history is shown, under the name the history pieces read. */
internal val SearchViewModel.selectedChannelIdState: MutableStateFlow<Long?> get() = selectedChannelId
