package app.sports.ui

import androidx.compose.runtime.Composable
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.SportsGame

/**
 * The detail of the game the score grid opened ([SportsViewModel.openGameDetail] loads its
 * [summary]): the game detail dialog with the view model's actions. Get notified tracks the game
 * (the pop-out), Fantasy opens the fantasy tab, a team in the header opens its detail over the
 * dialog, Open stream hands the channel on to Live TV.
 */
@Composable
internal fun SportsGameDetail(
    model: SportsViewModel,
    game: SportsGame,
    summary: GameSummary?,
    teamDetail: TeamDetailState?,
    goToLiveTv: (Long) -> Unit,
) {
    // A summary still held from the game opened before counts as not loaded yet.
    val shown = summary?.takeIf { it.eventId == game.id }
    GameDetailDialog(
        state = GameDetailState(game, shown == null, shown, null, emptyList(), null, null, emptyList<Any>()),
        onDismiss = model::closeGameDetail,
        onRetry = { model.openGameDetail(game) },
        onWatch = { model.popOut(game) },
        onOpenSport = {
            model.closeGameDetail()
            model.selectTab(FantasyTab.instance)
        },
        onSelectLeague = { channelId ->
            model.closeGameDetail()
            goToLiveTv(channelId)
        },
        onOpenStream = { teamId, name, logoUrl -> model.openTeamDetail(game.league, teamId, name, logoUrl) },
        overlay = teamDetail,
        onCloseOverlay = model::closeTeamDetail,
        onBack = model::reloadTeamDetail,
    )
}

/** Opens [teamId]'s detail (loading, then the repository's answer through reloadTeamDetail). */
internal fun SportsViewModel.openTeamDetail(league: LeagueRef, teamId: String, name: String, logoUrl: String?) {
    teamDetailState.value = TeamDetailState(league, teamId, name, logoUrl, true, null, null)
    reloadTeamDetail()
}
