package app.fantasy.ui2;

import com.bririro.app.fantasy.yahoo.YahooRosterPlayer;

import java.util.List;

/**
 * Lazy-list item renderer for the full roster. The index it is given must be valid for players, or
 * List.get throws.
 */
public final class RosterItemRenderer implements k8.g_2 {
    public final List players;
    public final k8.c_2 onPlayerClick;
    public final V7.l activeSource;
    public final k8.c_2 playerLabel;

    public RosterItemRenderer(List list, k8.c_2 function1, V7.l activeLiveSource, k8.c_2 function12) {
        this.players = list;
        this.onPlayerClick = function1;
        this.activeSource = activeLiveSource;
        this.playerLabel = function12;
    }

    public final void invoke(J.f_2 lazyItemScope, int intValue, k0.n_2 composer, int changed) {
        int bitAnd;
        // If the caller left the scope bits unset, they are filled in here: 4 means changed and 2
        // means unchanged. Bits 32 and 16 do the same for the index.
        if ((changed & 6) == 0) {
            bitAnd = changed | (((k0.s_2) composer).h(lazyItemScope) ? 4 : 2);
        } else {
            bitAnd = changed;
        }
        if ((changed & 48) == 0) {
            bitAnd |= ((k0.s_2) composer).f(intValue) ? 32 : 16;
        }
        // Recompose only when some input changed or recomposition is forced.
        boolean shouldCompose = (bitAnd & 147) != 146;
        k0.s_2 composerImpl = (k0.s_2) composer;
        // When Y returns false, nothing is emitted and b0 skips this group instead.
        if (composerImpl.Y(bitAnd & 1, shouldCompose)) {
            YahooRosterPlayer player = (YahooRosterPlayer) this.players.get(intValue);
            composerImpl.j0(-928258433);
            k8.c_2 onClick = this.onPlayerClick;
            boolean inputsChanged = composerImpl.h(onClick) | composerImpl.h(player);
            Object rememberedValue = composerImpl.V();
            // The click callback is rebuilt only when onClick or player changes, or on first
            // composition. This keeps a stable instance across recompositions.
            if (inputsChanged || rememberedValue == k0.m_2.a) {
                rememberedValue = new PlayerClickAction(onClick, player, 0);
                composerImpl.u0(rememberedValue);
            }
            k8.a_2 playerClickAction = (k8.a_2) rememberedValue;
            V7.l activeLiveSource = this.activeSource;
            // A row is marked live only if an active source exists and it matches this player.
            FantasyTeamKt.FantasyRosterRow(player, playerClickAction, null, false, activeLiveSource != null && FantasyUiHelpers.matchesPlayer(player, (String) activeLiveSource.n, (String) activeLiveSource.o), (String) this.playerLabel.invoke(player), composerImpl, 0, 12);
            composerImpl.s(false);
            return;
        }
        composerImpl.b0();
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((J.f_2) obj, ((Number) obj2).intValue(), (k0.n_2) obj3, ((Number) obj4).intValue());
        return V7.F_2.a;
    }
}
