@file:JvmName("GuideFlowComposables")
@file:JvmMultifileClass

package app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.domain.model.Provider

// The settings' provider picker parts under the names their compiled lambdas (TabSwitchLambda, RosterFunction3) call.

/** A provider's tab: its name, marked while [selected] and brighter while [focused]; OK runs [onClick]. */
@Composable
fun ProviderSelectorTab(provider: Provider, selected: Boolean, focused: Boolean, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(8.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (selected) AppColors.Azure else AppColors.Graphite,
            focusedContainerColor = AppColors.Cobalt,
        ),
    ) {
        Text(
            provider.name,
            color = if (selected || focused) AppColors.textPrimary else AppColors.textSecondary,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
        )
    }
}

/** The providers of [items] as tabs in a column; the one in [selected] is marked, and OK on a tab picks it. */
@Composable
fun providerListItems(items: List<Provider>, selected: MutableState<Provider?>, scope: ColumnScope): Unit? {
    items.forEach { provider ->
        ProviderSelectorTab(provider, selected.value?.id == provider.id, false) { selected.value = provider }
    }
    return Unit
}

/** One figure of the settings overview: its value ([title]) over its name ([subtitle]) (the compiled ScreenLambda, kind 2). */
@Composable
fun SettingsOverviewStat(title: String, subtitle: String, modifier: Modifier = Modifier) {
    androidx.compose.foundation.layout.Column(modifier = modifier) {
        Text(title, color = AppColors.textPrimary, fontWeight = FontWeight.Bold, maxLines = 1, style = MaterialTheme.typography.titleMedium)
        Text(subtitle, color = AppColors.textSecondary, maxLines = 1, style = MaterialTheme.typography.labelSmall)
    }
}

/** A setup flow's step heading (OverlayLambda's kind 1): "Step [number]", [title] and [subtitle]. */
@androidx.compose.runtime.Composable
fun StepTitle(title: String, number: Int, subtitle: String, scope: androidx.compose.foundation.layout.BoxScope): Any {
    androidx.compose.foundation.layout.Column {
        androidx.tv.material3.Text("Step $number", color = androidx.compose.ui.graphics.Color.Gray)
        androidx.tv.material3.Text(title, color = androidx.compose.ui.graphics.Color.White)
        if (subtitle.isNotBlank()) androidx.tv.material3.Text(subtitle, color = androidx.compose.ui.graphics.Color.LightGray)
    }
    return Unit
}
/** A setup flow's step in its box (the given TvLayoutFactory, kind 2): [title] as step [number], over [subtitle] and [detail]. */
@androidx.compose.runtime.Composable
fun guideFlowItem(title: String, number: Int, subtitle: String, detail: String, scope: androidx.compose.foundation.layout.BoxScope): Any {
    StepTitle(title, number, subtitle, scope)
    if (detail.isNotBlank()) androidx.tv.material3.Text(detail, color = androidx.compose.ui.graphics.Color.LightGray)
    return Unit
}

/** A label in [color], [fontSizeSp] large (ComposableCallbackLambda, kind 1). */
@Composable
@JvmName("ColoredLabel")
fun ColoredLabel(text: String, fontSizeSp: Int, color: androidx.compose.ui.graphics.Color) {
    Text(text, color = color, fontSize = androidx.compose.ui.unit.TextUnit(fontSizeSp.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp))
}

/** One day of the guide's day picker (app.guide.GuideControls.GuideDayRow): [label], marked while [selected]; OK runs [onClick] ([dayStart] is its day). */
@Composable
fun guideFlowSection(label: String, dayStart: Long, selected: Boolean = false, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(8.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (selected) AppColors.Azure else AppColors.Graphite,
            focusedContainerColor = AppColors.Cobalt,
        ),
    ) {
        Text(
            label,
            color = if (selected) AppColors.textPrimary else AppColors.textSecondary,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        )
    }
}

/** A category chip's content (app.guide.GuideCategoryFunction, its third variant): app.guide.GuideRowFactory.CategoryChipLabel. */
fun guideFlow(categoryId: Long, selected: Boolean, label: String, scope: androidx.compose.foundation.layout.BoxScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
    app.guide.GuideRowFactory.buildRow(categoryId, selected, label, scope, composer, changed)

/**
 * A provider's card content in its box (CardContentLambda, kind 2): its name over its type, marked while [selected] and
 * brighter while [focused] holds true.
 */
@Composable
fun providerItemContent(provider: Provider, selected: Boolean, focused: MutableState<Boolean>, scope: androidx.compose.foundation.layout.BoxScope): Unit? {
    androidx.compose.foundation.layout.Column(Modifier.padding(horizontal = 14.dp, vertical = 8.dp)) {
        Text(
            (if (selected) "\u2713 " else "") + provider.name,
            color = if (focused.value) AppColors.textStrong else AppColors.textPrimary,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(provider.type.name.replace('_', ' ').lowercase(), color = AppColors.textSecondary, maxLines = 1, style = MaterialTheme.typography.labelSmall)
    }
    return Unit
}

/** app/pin/FlagLambda, branch 8: the flag's state in its box. */
@androidx.compose.runtime.Composable
fun guideFlow(enabled: Boolean, scope: androidx.compose.foundation.layout.BoxScope): Any = app.pin.FlagStateText(enabled)

/** app/ui/compose/ScreenLambda3, kind 11: a combined profile's buttons: open it, turn it on or off, edit, delete. */
@androidx.compose.runtime.Composable
fun profileRow(onEdit: (Any?) -> Any?, profile: com.bririro.domain.model.CombinedM3uProfile, onToggle: (Any?) -> Any?, onDelete: (Any?) -> Any?, onOpen: (Any?) -> Any?, scope: androidx.compose.foundation.layout.FlowRowScope): Any {
    app.ui.compose.ChoiceButtons(
        listOf(
            profile.name to { onOpen(profile); Unit },
            (if (profile.enabled) "Turn off" else "Turn on") to { onToggle(profile); Unit },
            "Edit" to { onEdit(profile); Unit },
            "Delete" to { onDelete(profile); Unit },
        ),
    )
    return Unit
}

/** A step of the guide flow in its box (app/ui/player/ArgumentDispatchCall, kind 1): [text], marked while [flag], over [secondaryText]. */
@Composable
fun guideFlowContent(text: String, flag: Boolean, secondaryText: String, scope: androidx.compose.foundation.layout.BoxScope): Any {
    app.ui.player.TextPairContent(text, flag, secondaryText)
    return Unit
}

/** A provider row's content (ProviderResultInvoker, case 0): its name, marked while [active], over its kind and address. */
@Composable
fun providerRowContent(active: Boolean, provider: Provider, scope: androidx.compose.foundation.layout.BoxScope): Any {
    androidx.compose.foundation.layout.Column(Modifier.padding(horizontal = 14.dp, vertical = 8.dp)) {
        Text(
            if (active) "${provider.name} \u2713" else provider.name,
            color = AppColors.textPrimary,
            fontWeight = if (active) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall,
        )
        Text("${provider.type.name} \u00b7 ${provider.serverUrl}", color = AppColors.textSecondary, maxLines = 1, style = MaterialTheme.typography.labelSmall)
    }
    return Unit
}

/** A provider as a one-line row (ProviderResultInvoker's other case): its name, bold while [selected]. */
@Composable
fun providerRow(selected: Boolean, provider: Provider, scope: androidx.compose.foundation.layout.BoxScope): Any {
    Text(
        provider.name,
        color = if (selected) AppColors.textPrimary else AppColors.textSecondary,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        maxLines = 1,
        style = MaterialTheme.typography.labelLarge,
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
    )
    return Unit
}

/** A setup step's buttons (ThreeArgDelegate's last case): Back runs [onBack]; Continue hands [value] to [onContinue]. */
@Composable
fun actionContent(onBack: () -> Unit, onContinue: (Any?) -> Unit, value: MutableState<Any?>, scope: androidx.compose.foundation.layout.RowScope): Any {
    GuideComposables.dialogActionButtons("Back", onBack, "Continue") { onContinue(value.value) }
    return Unit
}

/** A plain label [fontSizeSp] large (ComposableContentLambda, case 0). */
@Composable
fun showLabel(text: String, fontSizeSp: Int) {
    Text(text, color = AppColors.textPrimary, fontSize = androidx.compose.ui.unit.TextUnit(fontSizeSp.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp))
}

/**
 * A combined source's row (CombinedM3uProfileItem): its [name], marked while [active], over its [summary]; [selected]
 * colours it; OK runs [onClick]. The compiled item calls it with its composer only.
 */
fun ProfileRow(name: String, summary: String, selected: Boolean, active: Boolean, onClick: () -> Unit, composer: androidx.compose.runtime.Composer): Any =
    app.pin.runCompiled(composer, 0) { ProfileRowContent(name, summary, selected, active, onClick) }

@Composable
private fun ProfileRowContent(name: String, summary: String, selected: Boolean, active: Boolean, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(8.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (selected) AppColors.Azure else AppColors.Graphite,
            focusedContainerColor = AppColors.Cobalt,
        ),
    ) {
        androidx.compose.foundation.layout.Column(Modifier.padding(horizontal = 14.dp, vertical = 8.dp)) {
            Text(name, color = AppColors.textPrimary, fontWeight = if (active) FontWeight.Bold else FontWeight.Normal, maxLines = 1, style = MaterialTheme.typography.titleSmall)
            Text(summary, color = AppColors.textSecondary, maxLines = 1, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** The guide flow's action button (app/browse/filter/ActionLambda, kind 3): the same button as a playlist's controls. */
@Composable
fun actionButton(label: String, onClick: () -> Unit) = ProviderControls.actionButton(label, onClick)
