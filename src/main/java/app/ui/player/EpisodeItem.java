package app.ui.player;

import com.bririro.domain.model.Episode;

import app.ui.theme.AppColors;
import app.ui.theme.AppCorners;
import app.ui.theme.AppGaps;
import app.compose.focus.TvComponentsKt;
import app.fantasy.ui.KeyScrollHandler;

import app.ui.compose2.p_2;
import app.ui.compose2.q_2;
import app.ui.compose2.u_2;

import java.util.List;

import y0.o_2;

/**
 * Lazy-list item renderer for one episode, with focus and key-scroll handling.
 */
public final class EpisodeItem implements k8.g_2 {
    public final List episodes;
    public final long selectedEpisodeId;
    public final Episode focusEpisode;
    public final D0.B_2 targetFocusRequester;
    public final D0.B_2 focusRequester;
    public final k8.c_2 onEpisodeClick;

    public EpisodeItem(List episodes, long selectedEpisodeId, Episode focusEpisode, D0.B_2 targetFocusRequester, D0.B_2 focusRequester, k8.c_2 onEpisodeClick) {
        this.episodes = episodes;
        this.selectedEpisodeId = selectedEpisodeId;
        this.focusEpisode = focusEpisode;
        this.targetFocusRequester = targetFocusRequester;
        this.focusRequester = focusRequester;
        this.onEpisodeClick = onEpisodeClick;
    }

    public final void invoke(J.f_2 episodeItem, int i, k0.n_2 composer, int changed) {
        // Compose changed-flag bookkeeping for the item scope and the index
        int i2;
        if ((changed & 6) == 0) {
            i2 = changed | (((k0.s_2) composer).h(episodeItem) ? 4 : 2);
        } else {
            i2 = changed;
        }
        if ((changed & 0x30) == 0) {
            i2 |= ((k0.s_2) composer).f(i) ? 32 : 16;
        }
        boolean shouldCompose = (i2 & 0x93) != 146;
        k0.s_2 composerImpl = (k0.s_2) composer;
        if (composerImpl.Y(i2 & 1, shouldCompose)) {
            Episode episode = (Episode)this.episodes.get(i);
            composerImpl.j0(1418291818);
            // An episode is selected by id match, so the selected id has to belong to the list for
            // anything to be highlighted.
            boolean selected = episode.getId() == this.selectedEpisodeId;
            final g4.r_2 surfaceDefaults = g4.r_2.a;
            final u_2 surfaceShape = surfaceDefaults.shape(O.f_2.b(AppCorners.RadiusLargeDp), null, null, null, null, composerImpl, 0, 30);
            final q_2 surfaceColors = surfaceDefaults.colors_oq7We08(F0.t_2.b(selected ? 0.62f : 0.44f, selected ? AppColors.Shadow : AppColors.Graphite), 0L, F0.t_2.b(0.74f, AppColors.Slate), 0L, 0L, 0L, 0L, 0L, composerImpl, 384, 250);
            final p_2 border = surfaceDefaults.border(new g4.c_2(z.y_2.a(1, selected ? AppColors.Indigo : AppColors.Smoke), null, 6), new g4.c_2(z.y_2.a(AppGaps.TinyGap, AppColors.Lilac), null, 6), null, null, null, composerImpl, 48, 28);
            final g4.t_2 border2 = g4.r_2.b(29, 1.0f);
            final y0.r_2 clickable = o_2.n;
            y0.r_2 fillModifier = H.N0_2.f(clickable, 1.0f);
            Episode focusEpisode = this.focusEpisode;
            // Only the episode to focus (or the first one when none is given) gets the focus requester
            y0.r_2 focusModifier = fillModifier.e0(focusEpisode == null && i == 0 || focusEpisode != null && episode.getId() == focusEpisode.getId() ? D0.d_2.k(clickable, this.targetFocusRequester) : clickable);
            // The index counts as changed either when the caller gave no info and the composer
            // reports a change, or when the caller's bits already mark it changed (0x20).
            boolean indexChanged = (i2 & 0x70 ^ 0x30) > 32 && composerImpl.f(i) || (i2 & 0x30) == 32;
            D0.B_2 focusRequester = this.focusRequester;
            boolean changed1 = indexChanged | composerImpl.h(focusRequester);
            Object empty = composerImpl.V();
            k0.e_2 emptyValue = k0.m_2.a;
            if (changed1 || empty == emptyValue) {
                // The handler captures the index, so it has to be rebuilt whenever the index
                // changes.
                empty = new KeyScrollHandler(i, focusRequester, 1);
                composerImpl.u0(empty);
            }
            y0.r_2 e_2 = D0.d_2.i(focusModifier, (k8.c_2) empty);
            k8.c_2 onEpisodeClick = this.onEpisodeClick;
            boolean changed2 = composerImpl.h(onEpisodeClick) | composerImpl.j(episode);
            Object empty2 = composerImpl.V();
            if (changed2 || empty2 == emptyValue) {
                // The click action captures both the callback and the episode, which is why both
                // are checked above.
                empty2 = new SeasonSelectAction(onEpisodeClick, episode, 0);
                composerImpl.u0(empty2);
            }
            TvComponentsKt.TvClickableSurface((k8.a_2) empty2, e_2, false, surfaceShape, surfaceColors, border, border2, null, null, null, s0.f_2.rememberComposableLambda(-652896472, true, new EpisodeSurfaceContent(episode, selected), composerImpl, 54), composerImpl, 0, 6, 900);
            // Closes the group opened by j0 above.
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
