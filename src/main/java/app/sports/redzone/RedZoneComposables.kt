package app.sports.redzone

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import app.compose.focus.TvClickableSurface
import app.ui.theme.AppColors

/**
 * The Red Zone's small parts under the names its compiled lambdas call (static for those Java
 * callers): a channel choice button, a team header and the excitement meter.
 */
object RedZoneComposables {
    /** A game of the red zone's list as its compiled restart lambda (SelectionComposableRouter) draws it: [redZoneMiniCard]. */
    @JvmStatic
    @Composable
    fun updateRedZoneMiniCard(game: RedZoneGame, shielded: Boolean, onClick: () -> Unit) =
        redZoneMiniCard(game, shielded, onClick, androidx.compose.runtime.currentComposer)

    /**
     * The red zone stage's mode bar: Browse, Roster (only with [rosterShown], the fantasy roster) and Full screen, the
     * current [mode] marked; OK on one hands its mode to [onMode] (the compiled restart lambda SelectionComposableRouter).
     */
    @JvmStatic
    @Composable
    fun updateRedZoneStageBar(mode: ScreenMode, rosterShown: Boolean, onMode: (ScreenMode) -> Unit) {
        androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
            val modes = listOf(ScreenMode.Browse to "Browse", ScreenMode.Roster to "Roster", ScreenMode.FullScreen to "Full screen")
            for ((each, label) in modes) {
                if (each == ScreenMode.Roster && !rosterShown) continue
                TvClickableSurface(
                    onClick = { onMode(each) },
                    shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(8.dp)),
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = if (each == mode) AppColors.Azure else AppColors.Graphite,
                        focusedContainerColor = AppColors.Cobalt,
                    ),
                ) {
                    Text(label, color = AppColors.TextPrimary, maxLines = 1, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
                }
            }
        }
    }

    /** One channel offered for a game, drawn into [composer] by the channel list's item lambda. */
    @JvmStatic
    fun redZoneButton(name: String, onClick: () -> Unit, composer: Composer) {
        val button: @Composable () -> Unit = {
            TvClickableSurface(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(10.dp)),
                colors = ClickableSurfaceDefaults.colors(containerColor = AppColors.Graphite, focusedContainerColor = AppColors.Azure),
            ) {
                Text(name, color = AppColors.TextPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (button as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * One game of the red zone's list: its name and, unless the spoiler shield [shielded] it, the
     * teams' scores; OK hands it on ([onClick]). Drawn into [composer] by the list's item lambda.
     */
    @JvmStatic
    fun redZoneMiniCard(game: RedZoneGame, shielded: Boolean, onClick: () -> Unit, composer: Composer) {
        val card: @Composable () -> Unit = {
            TvClickableSurface(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(10.dp)),
                colors = ClickableSurfaceDefaults.colors(containerColor = AppColors.Graphite, focusedContainerColor = AppColors.Azure),
            ) {
                Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                    Text(game.game.shortName, color = AppColors.TextPrimary, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    val score = if (shielded) "Score hidden" else listOfNotNull(
                        game.game.away?.let { "${it.abbreviation} ${it.score ?: "-"}" },
                        game.game.home?.let { "${it.abbreviation} ${it.score ?: "-"}" },
                    ).joinToString("  ")
                    Text(score, color = AppColors.Ivory, maxLines = 1, style = MaterialTheme.typography.labelMedium)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (card as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A team's name over its detail line; [weight] is the name's font weight (100-900). */
    @JvmStatic
    @Composable
    fun updateTeamLogo(title: String, subtitle: String, weight: Float) {
        Column(Modifier.padding(vertical = 4.dp)) {
            Text(title, color = AppColors.TextPrimary, fontWeight = FontWeight(weight.toInt().coerceIn(1, 1000)), maxLines = 1, style = MaterialTheme.typography.titleMedium)
            Text(subtitle, color = AppColors.Ivory, maxLines = 1, style = MaterialTheme.typography.labelMedium)
        }
    }

    /** The excitement meter: a bar filled to [alpha] (0-1), reaching it over [durationMillis]. */
    @JvmStatic
    @Composable
    fun updateExcitementMeter(alpha: Float, durationMillis: Long) {
        val fill by animateFloatAsState(alpha.coerceIn(0f, 1f), tween(durationMillis.toInt().coerceAtLeast(0)), label = "excitement")
        Box(Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)).background(AppColors.Graphite)) {
            Box(Modifier.fillMaxWidth(fill).fillMaxHeight().background(AppColors.Rose))
        }
    }

    /** An action of the red zone's bar (the guide's shortcut row shares it): [label], OK runs [onClick] while [enabled]. */
    @JvmStatic
    @Composable
    fun updateRedZoneActionButton(label: String, enabled: Boolean = true, modifier: Modifier = Modifier, onClick: () -> Unit) {
        TvClickableSurface(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(10.dp)),
            colors = ClickableSurfaceDefaults.colors(containerColor = AppColors.Graphite, focusedContainerColor = AppColors.Azure),
        ) {
            Text(label, color = if (enabled) AppColors.TextPrimary else AppColors.TextSecondary, maxLines = 1, modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
        }
    }

    /**
     * A watch button's content in its box (CardContentLambda's last kind): [label] ("Watch" and the channel), lit
     * while [focused] holds true, dimmed unless [enabled].
     */
    @JvmStatic
    @Composable
    fun watchButtonContent(enabled: Boolean, label: String, focused: androidx.compose.runtime.MutableState<Boolean>, scope: androidx.compose.foundation.layout.BoxScope): Unit? {
        Text(
            label,
            color = when {
                !enabled -> AppColors.textSecondary
                focused.value -> AppColors.textStrong
                else -> AppColors.textPrimary
            },
            fontWeight = if (focused.value) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
        return Unit
    }

    // settingsD: the red zone's body as the given ProviderSettingsBinding (variant 1) draws it, in its argument order:
    // the state, the stage slot, the spoiler shield, two flags, then ten callbacks and a second slot. GUESS (no file,
    // string or frame holds its layout): the stage first; the watch notice with its candidate channels (the given
    // ChannelListItem's buttons: [onWatchChannel]) and a Dismiss ([onDismissNotice]); the loading / error (Retry:
    // [onRetry]) / empty texts RedZoneScreen shows; each game as the given SportsGameListItem draws it (its mini card,
    // shielded by [filter]; OK: [onGameClick]); the second slot (the fantasy card) when [fantasyShown]. What the paused
    // flag, the third one-value callback and the last three actions do nothing tells: they are taken and not used.
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun updateRedZoneBody(
        state: RedZoneUiState,
        stage: @Composable () -> Unit,
        filter: app.sports.ui.GameVisibilityFilter,
        fantasyShown: Boolean,
        paused: Boolean,
        onGameClick: (RedZoneGame) -> Unit,
        onDismissNotice: () -> Unit,
        onWatchChannel: (com.bririro.domain.model.Channel) -> Unit,
        onRetry: () -> Unit,
        onThirdChoice: (Any?) -> Unit,
        onThirdAction: () -> Unit,
        onFourthAction: () -> Unit,
        onFifthAction: () -> Unit,
        fantasyContent: @Composable () -> Unit,
    ) {
        Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(10.dp)) {
            stage()
            state.watchNotice?.let { notice ->
                Text(notice, color = AppColors.Gold, style = MaterialTheme.typography.labelMedium)
                state.watchCandidates.forEach { channel -> redZoneButton(channel.name, { onWatchChannel(channel) }, androidx.compose.runtime.currentComposer) }
                updateRedZoneActionButton("Dismiss", onClick = onDismissNotice)
            }
            when {
                state.isLoading && state.games.isEmpty() ->
                    Text("Loading live games…", color = AppColors.Ivory, style = MaterialTheme.typography.bodyMedium)
                state.errorMessage != null && state.games.isEmpty() -> {
                    Text(state.errorMessage, color = AppColors.Rose, style = MaterialTheme.typography.bodyMedium)
                    updateRedZoneActionButton("Retry", onClick = onRetry)
                }
                state.games.isEmpty() ->
                    Text("No NFL games are live right now.", color = AppColors.Ivory, style = MaterialTheme.typography.bodyMedium)
                else -> state.games.forEach { game ->
                    redZoneMiniCard(game, filter.isVisible(game.game), { onGameClick(game) }, androidx.compose.runtime.currentComposer)
                }
            }
            if (fantasyShown) fantasyContent()
        }
    }
}
