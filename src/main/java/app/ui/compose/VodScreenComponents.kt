package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.tv.material3.Button
import androidx.tv.material3.Icon
import androidx.tv.material3.Text

/**
 * The VOD screens' shared pieces in the form their compiled callers name them (MessageStateLambda, StatusPillLambda,
 * SectionHeaderLambda, ContentLambda3; Kotlin callers through the object).
 */
object VodScreenComponents {

    /**
     * A message in place of content that is loading, failed or empty: a title, the message under it and an optional
     * action (a retry button), on a card of [shape] (16 dp rounded when null) bordered in [borderColor].
     */
    @JvmStatic
    @JvmName("AppMessageState_16JrouU")
    @Composable
    fun AppMessageState(
        title: String,
        message: String? = null,
        modifier: Modifier = Modifier,
        action: (@Composable () -> Unit)? = null,
        shape: RoundedCornerShape? = null,
        backgroundBrush: Brush = SolidColor(Color.White.copy(alpha = 0.04f)),
        borderColor: Color? = Color.White.copy(alpha = 0.08f),
        titleStyle: TextStyle = TextStyle(fontSize = 22.sp),
        subtitleStyle: TextStyle = TextStyle(fontSize = 14.sp),
        titleColor: Color = Color.White,
        subtitleColor: Color = Color.White.copy(alpha = 0.7f),
        titleMaxLines: Int = 2,
        subtitleMaxLines: Int = 4,
    ) {
        val cardShape = shape ?: RoundedCornerShape(16.dp)
        val card = modifier.background(backgroundBrush, cardShape)
        Column(
            (if (borderColor != null) card.border(1.dp, borderColor, cardShape) else card).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(title, style = titleStyle, color = titleColor, maxLines = titleMaxLines, overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center)
            if (!message.isNullOrBlank()) {
                Text(message, style = subtitleStyle, color = subtitleColor, maxLines = subtitleMaxLines, overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center)
            }
            action?.invoke()
        }
    }

    /** A small rounded label on [background] in [foreground], padded [horizontalPadding] and [verticalPadding]. */
    @JvmStatic
    @JvmName("StatusPill_IBspXRg")
    @Composable
    fun StatusPill(
        text: String,
        modifier: Modifier = Modifier,
        background: Color = Color(0x33FFFFFF),
        foreground: Color = Color.White,
        horizontalPadding: Dp = 10.dp,
        verticalPadding: Dp = 4.dp,
        cornerRadius: Dp = 999.dp,
    ) {
        Text(
            text,
            modifier = modifier.background(background, RoundedCornerShape(cornerRadius))
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            color = foreground,
            fontSize = 12.sp,
            maxLines = 1,
        )
    }

    /** A section's title with its subtitle, a [badge] pill in [accent] beside the title, clickable when [onClick] is given. */
    @JvmStatic
    @JvmName("AppSectionHeader_V_9fs2A")
    @Composable
    fun AppSectionHeader(
        title: String,
        subtitle: String? = null,
        modifier: Modifier = Modifier,
        badge: String? = null,
        onClick: (() -> Unit)? = null,
        accent: Color = Color(0xFF3D5AFE),
    ) {
        Column(if (onClick != null) modifier.clickable(onClick = onClick) else modifier) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(title, color = Color.White, fontSize = 20.sp)
                if (!badge.isNullOrBlank()) StatusPill(badge, background = accent)
            }
            if (!subtitle.isNullOrBlank()) Text(subtitle, color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp)
        }
    }

    /** A labelled button (SportsGameLambda, kind 0), focused through [focusRequester] when given. */
    @JvmStatic
    @Composable
    fun IconLabelButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier, focusRequester: FocusRequester? = null) {
        Button(onClick = onClick, modifier = if (focusRequester != null) modifier.focusRequester(focusRequester) else modifier) {
            Text(label)
        }
    }

    /** A button's content: [icon] and [label] in full colour, dimmed when not [enabled]. */
    @JvmStatic
    @Composable
    fun primaryIconLabel(enabled: Boolean, icon: ImageVector, label: String, scope: BoxScope): Any {
        IconLabel(icon, label, if (enabled) Color.White else Color.White.copy(alpha = 0.4f))
        return Unit
    }

    /** A secondary button's content: [icon] and [label] in the muted colour, dimmer when not [enabled]. */
    @JvmStatic
    @Composable
    fun secondaryIconLabel(enabled: Boolean, icon: ImageVector, label: String, scope: BoxScope): Any {
        IconLabel(icon, label, Color.White.copy(alpha = if (enabled) 0.7f else 0.3f))
        return Unit
    }

    @Composable
    private fun IconLabel(icon: ImageVector, label: String, color: Color) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(18.dp))
            Text(label, color = color, fontSize = 14.sp)
        }
    }

    /**
     * A dialog's two actions side by side (DelegateLambda2 restarts it): "OK" runs [onConfirm], "Cancel" runs
     * [onDismiss].
     */
    @JvmStatic
    @Composable
    fun actionButtons(onConfirm: () -> Unit, onDismiss: () -> Unit) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(onClick = onConfirm) { Text("OK") }
            Button(onClick = onDismiss) { Text("Cancel") }
        }
    }

    /** The OK and Cancel pair one above the other, centred in a dialog's box (NavigationLambda3, kind 0). */
    @JvmStatic
    @Composable
    fun actionButtonsColumn(onConfirm: () -> Unit, onDismiss: () -> Unit, scope: BoxScope): Any {
        with(scope) {
            Column(Modifier.align(Alignment.Center), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(onClick = onConfirm) { Text("OK") }
                Button(onClick = onDismiss) { Text("Cancel") }
            }
        }
        return Unit
    }

    /**
     * A labelled action of the player's controls row ([label] on a button that runs [onClick]); it is enabled while the
     * player's [controls] can play or pause, and [selected] draws it highlighted. SportsComposeLambda (kind 2) restarts it.
     */
    @JvmStatic
    @Composable
    fun IconActionRow(
        label: String,
        controls: app.ui.PlayerControlsState,
        selected: Boolean,
        focusRequester: FocusRequester,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) {
        Button(onClick = onClick, modifier = modifier.focusRequester(focusRequester), enabled = controls.playPauseState.isEnabled) {
            Text(label, color = if (selected) Color(0xFFFFB300) else Color.Unspecified)
        }
    }

    /** The card at a VOD grid's end that loads more (LoadMoreLambda2, kind 0 restarts it): [title], which runs [onClick]. */
    @JvmStatic
    @Composable
    fun LoadMoreCard(title: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
        Button(onClick = onClick, modifier = modifier) { Text(title) }
    }

    /**
     * A top-level screen's scaffold in the form its compiled restart lambda (ScaffoldLambda) calls: the app's
     * [app.ui.components.AppScreenScaffold] (whose shell draws the navigation: [currentRoute], [onNavigate],
     * [navigationStyle], [showNavigation], [showSearch]), with the header's actions and the content's padding (its
     * default where none is given).
     */
    @JvmStatic
    @Composable
    fun AppScreenScaffold(
        currentRoute: String,
        onNavigate: (String) -> Unit,
        title: String,
        subtitle: String? = null,
        modifier: Modifier = Modifier,
        navigationStyle: PreferenceKeys = PreferenceKeys.TopBar,
        showNavigation: Boolean = true,
        showSearch: Boolean = true,
        compactHeader: Boolean = false,
        headerActions: (@Composable RowScope.() -> Unit)? = null,
        contentPadding: PaddingValues? = null,
        background: Brush? = null,
        content: @Composable (PaddingValues) -> Unit,
    ) {
        app.ui.components.ScreenScaffold(
            title, subtitle, modifier, compactHeader, headerActions,
            contentPadding ?: PaddingValues(horizontal = 48.dp, vertical = 8.dp), background, content,
        )
    }

    /**
     * A screen's hero header (ScreenLambda2, kind 0): the image at [imageUrl] (none when null) beside [title] and
     * [subtitle], the [leading] content before them and the [actions] after them.
     */
    @JvmStatic
    @Composable
    fun AppHeroHeader(
        title: String,
        subtitle: String?,
        modifier: Modifier = Modifier,
        imageUrl: String? = null,
        leading: @Composable RowScope.() -> Unit = {},
        actions: @Composable RowScope.() -> Unit = {},
    ) {
        Row(modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            leading()
            if (imageUrl != null) coil3.compose.AsyncImage(model = imageUrl, contentDescription = title, modifier = Modifier.size(160.dp, 90.dp))
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(title, style = androidx.tv.material3.MaterialTheme.typography.headlineMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (!subtitle.isNullOrBlank()) Text(subtitle, style = androidx.tv.material3.MaterialTheme.typography.bodyMedium)
            }
            actions()
        }
    }

    /**
     * A screen's header (SportsComposableRouter, kind 1): [title] over [subtitle], with [badge] in a pill beside the
     * title when given; [compact] draws the title smaller.
     */
    @JvmStatic
    @Composable
    fun AppScreenHeader(title: String, subtitle: String?, modifier: Modifier = Modifier, badge: String? = null, compact: Boolean = false) {
        Column(modifier) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(title, color = Color.White, fontSize = if (compact) 20.sp else 28.sp)
                if (!badge.isNullOrBlank()) StatusPill(badge)
            }
            if (!subtitle.isNullOrBlank()) Text(subtitle, color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
        }
    }

    /** A header's icon button (SportsComposableRouter, kind 2): [icon] and [label], lit while [selected]; OK runs [onClick]. */
    @JvmStatic
    @Composable
    fun headerIconButton(label: String, icon: ImageVector, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
        Button(onClick = onClick, modifier = modifier) {
            IconLabel(icon, label, if (selected) Color(0xFFFFC766) else Color.White)
        }
    }

    /** ScreenLambda3, kind 0: a header in its box (HeaderTextColumn). */
    @JvmStatic
    @Composable
    fun headerTextColumn(title: String, subtitle: String?, detail: String?, leading: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit, trailing: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit, scope: androidx.compose.foundation.layout.BoxScope): Any =
        HeaderTextColumn(title, subtitle, detail, leading, trailing, scope)

    /** ScreenLambda3, kind 1: a titled list of buttons in its box (LabelledListColumn). */
    @JvmStatic
    @Composable
    fun listColumn(state: androidx.compose.foundation.lazy.LazyListState, items: List<*>, labels: Map<*, *>, title: String, onClick: (Any?) -> Any?, scope: androidx.compose.foundation.layout.BoxScope): Any =
        LabelledListColumn(state, items, labels, title, onClick, scope)
}
