package com.bririro.app.ui.components.shell

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.settings.ContentSettingsRepository
import app.settings.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val NAV_MENU_PINNED = booleanPreferencesKey("nav_menu_pinned")
private val NAV_MENU_EXPANDED = booleanPreferencesKey("nav_menu_expanded")

/** Whether the app shell's navigation menu stays on screen (on until set otherwise). */
val ContentSettingsRepository.networkSettings: Flow<Boolean>
    get() = context.dataStore.data.map { it[NAV_MENU_PINNED] ?: true }

/** Whether the app shell's navigation menu opens expanded (off until set otherwise). */
val ContentSettingsRepository.streamSettings: Flow<Boolean>
    get() = context.dataStore.data.map { it[NAV_MENU_EXPANDED] ?: false }
