package app.ui.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceBorder
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import app.ui.theme.Spacing
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.EpgSource

// What an EPG source row (EpgSourceRowContent) reads beside its jobs: the shown URL, the buttons' border and labels,
// and its Cancel.

object SettingsUi {
    /** The source's URL as its row shows it: its query (where a panel's guide URL carries the login) left out. */
    @JvmStatic
    fun formatUrl(url: String): String = url.trim().substringBefore('?')

    /** A row button's border: a faint outline that turns accent when focused; a button that can't be used ([enabled]
     * false) has none. A set bit 1 of [defaults] leaves [enabled] at its default, true. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun surfaceBorder(shape: Shape, enabled: Boolean, composer: Composer, defaults: Int): ClickableSurfaceBorder {
        val usable = defaults and 2 != 0 || enabled
        val rest = if (usable) Border(BorderStroke(1.dp, Color.White.copy(alpha = 0.15f)), shape) else Border.None
        val focused = if (usable) Border(BorderStroke(2.dp, AppColors.accent), shape) else Border.None
        return ClickableSurfaceBorder(rest, focused, focused, Border.None, Border.None)
    }
}

/** A row button's text in the settings' small button style. */
private val rowButtonText: @Composable (String) -> Unit = { label ->
    Text(
        text = label,
        modifier = Modifier.padding(horizontal = Spacing.labelPadding, vertical = 6.dp),
        color = AppColors.buttonText,
        style = MaterialTheme.typography.labelSmall,
    )
}

private fun showRowButtonText(label: String, composer: Composer) =
    (rowButtonText as ComposableLambda).invoke(label, composer, 0)

/** The labels of an EPG source row's Delete and of its Cancel and Confirm. */
object SettingsComposables {
    @JvmField val deleteLabel: @Composable BoxScope.() -> Unit = { rowButtonText("Delete") }
    @JvmField val cancelLabel: @Composable BoxScope.() -> Unit = { rowButtonText("Cancel") }
    @JvmField val confirmLabel: @Composable BoxScope.() -> Unit = { rowButtonText("Confirm") }
}

/** The label of an EPG source row's on/off button: the source's state (the given EpgStatusLabel). */
class EpgSourceToggleLabel(private val source: EpgSource) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        if (changed and 0x11 != 16 || !composerImpl.skipping) {
            (statusLabel as ComposableLambda).invoke(source, composer, 0)
            return
        }
        composerImpl.skipToGroupEnd()
    }
}

private val statusLabel: @Composable (EpgSource) -> Unit = { source -> EpgStatusLabel(source) }

/** The label of an EPG source row's Sync button: the given EpgSourceRefreshLabel ("..." while the source is synced);
 * the settings state is the screen's SettingsUiState. */
class EpgSourceSyncLabel(state: SettingsState, source: EpgSource) :
    Function3<BoxScope, Composer, Int, Unit> by EpgSourceRefreshLabel(state as SettingsUiState, source)

/** An EPG source row's view-model action: kind 1 is its Cancel (no source waits for its delete any more). */
class ViewModelAction(private val kind: Int, private val viewModel: SettingsViewModel) : () -> Unit {
    override fun invoke() {
        if (kind == 1) viewModel.cancelEpgSourceDelete()
    }
}

/** The label of a provider's EPG refresh button (ProviderEpgRow): the given RefreshLabel ("..." while it refreshes). */
class RefreshButton(refreshing: Boolean) : Function3<BoxScope, Composer, Int, Unit> by RefreshLabel(refreshing)

/** A provider row's action in the settings' Provider EPG list: kind 10 loads the provider's own guide again. */
class ProviderClickAction(
    private val viewModel: SettingsViewModel,
    private val kind: Int,
    private val provider: com.bririro.domain.model.Provider,
) : () -> Unit {
    override fun invoke() {
        if (kind == 10) viewModel.refreshProviderEpg(provider)
    }
}
