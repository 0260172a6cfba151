package app.pin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import app.ui.theme.SettingsDividerSpacing

/**
 * The state-only contents that ActionDispatcher's Kotlin lambdas call on file facades (CompactGuideDialogs,
 * ProviderSetupComponents, DuckTrackSettingsKt, GuideFlowComposables, ContentTypeComponents, F1ComponentsKt,
 * SportsComponentsKt), which Kotlin can't name: its imports name this object under those names. Compiled form: the
 * caller's composer and changed flags last.
 */
object FacadeContents {
    /** Kind 1: the state's value in its row. */
    @JvmStatic
    fun stateRowContent(state: MutableState<Any?>, scope: RowScope, composer: Composer, changed: Int): Any =
        runCompiled(composer, changed) { StateValueContent(state) }

    /** Kind 4: the provider's advanced options' state (a flag as On/Off). */
    @JvmStatic
    fun advancedProviderOptionsContent(state: MutableState<Any?>, scope: BoxScope, composer: Composer, changed: Int): Any =
        runCompiled(composer, changed) { StateValueContent(state) }

    /**
     * Kind 5: the DuckTrack webhook row's value (its surface's content, as the given DuckTrackWebhookUrlRow draws it):
     * the [draft] URL, or a hint while it is blank, and "Edit ▸".
     */
    @JvmStatic
    fun WebhookUrlValueLabel(draft: MutableState<Any?>, scope: BoxScope, composer: Composer, changed: Int): Any =
        runCompiled(composer, changed) {
            val current = draft.value as? String ?: ""
            Row(
                Modifier.fillMaxWidth().padding(horizontal = SettingsDividerSpacing.medium, vertical = SettingsDividerSpacing.medium),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    if (current.isBlank()) "(not connected — press OK to paste)" else current,
                    color = if (current.isBlank()) AppColors.textSecondary else Color.White,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text("Edit ▸", color = AppColors.accent, style = MaterialTheme.typography.labelMedium)
            }
        }

    /** Kind 7: the state's value in its column. */
    @JvmStatic
    fun stateContent(state: MutableState<Any?>, scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int): Any =
        runCompiled(composer, changed) { StateValueContent(state) }

    /** Kind 10: the state's value as a list item. */
    @JvmStatic
    fun stateItem(state: MutableState<Any?>, scope: LazyItemScope, composer: Composer, changed: Int): Any =
        runCompiled(composer, changed) { StateValueContent(state) }

    /** Kind 11: the state's value as a list item. */
    @JvmStatic
    fun optionStateItem(state: MutableState<Any?>, scope: LazyItemScope, composer: Composer, changed: Int): Any =
        runCompiled(composer, changed) { StateValueContent(state) }

    /** Kind 12: an F1 section's shown flag as a list item (On/Off flips it). */
    @JvmStatic
    fun f1SectionToggleItem(state: MutableState<Any?>, scope: LazyItemScope, composer: Composer, changed: Int): Any =
        runCompiled(composer, changed) { StateValueContent(state) }

    /** The last kind: the RedZone entry's content, the given RedZoneEntryButton's (its focus flag in [isFocused]). */
    @JvmStatic
    fun redZoneEntryButtonContent(isFocused: MutableState<Any?>, scope: BoxScope, composer: Composer, changed: Int): Any =
        runCompiled(composer, changed) {
            @Suppress("UNCHECKED_CAST")
            app.sports.ui.redZoneEntryButtonContent(isFocused as MutableState<Boolean>, scope)
        }
}
