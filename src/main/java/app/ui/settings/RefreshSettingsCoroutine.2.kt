/*
 * Suspends while a LoadResultCollector built on contentSession runs its collect.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

suspend fun SettingsViewModel.refreshSettings(): Unit {
    LoadResultCollector(contentSession).collect()
}
