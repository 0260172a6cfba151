/*
 * Renders one episode row of a lazy list as a TV clickable surface, given the item scope, the row
 * index, the composer and Compose changed flags. It looks up the episode at that index and marks
 * it selected when its id equals selectedEpisodeId; shape, colors and borders follow from that.
 * One row gets targetFocusRequester, while every row gets focus properties built from its index
 * and focusRequester, plus a click handler built from onEpisodeClick and the episode. Both
 * builders are cached in the composer's remembered values and rebuilt only when their inputs
 * change.
 */
package app.ui.player;

import com.bririro.domain.model.Episode;

import app.ui.theme.packed.AppColors;
import app.ui.theme.AppCorners;
import app.ui.theme.packed.AppGaps;
import app.compose.focus.TvComponentsKt;
import app.fantasy.ui.KeyScrollHandler;

import androidx.tv.material3.ClickableSurfaceBorder;
import androidx.tv.material3.ClickableSurfaceColors;
import androidx.tv.material3.ClickableSurfaceShape;

import java.util.List;

import androidx.compose.ui.Modifier;

public final class EpisodeItem implements kotlin.jvm.functions.Function4 {
    public final List episodes;
    public final long selectedEpisodeId;
    /**
     * May be null; in that case the row at index 0 takes targetFocusRequester.
     */
    public final Episode focusEpisode;
    public final androidx.compose.ui.focus.FocusRequester targetFocusRequester;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final kotlin.jvm.functions.Function1 onEpisodeClick;

    public EpisodeItem(List episodes, long selectedEpisodeId, Episode focusEpisode, androidx.compose.ui.focus.FocusRequester targetFocusRequester, androidx.compose.ui.focus.FocusRequester focusRequester, kotlin.jvm.functions.Function1 onEpisodeClick) {
        this.episodes = episodes;
        this.selectedEpisodeId = selectedEpisodeId;
        this.focusEpisode = focusEpisode;
        this.targetFocusRequester = targetFocusRequester;
        this.focusRequester = focusRequester;
        this.onEpisodeClick = onEpisodeClick;
    }

    /**
     * Typed entry point that the Object overload unboxes into. The index must be valid for
     * episodes, since List.get throws otherwise.
     */
    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope episodeItem, int i, androidx.compose.runtime.Composer composer, int changed) {
        // Compose changed-flag bookkeeping for the item scope and the index
        int i2;
        // If the caller has not stated whether the scope changed (bits 6 clear), ask the composer
        // and record 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            i2 = changed | (((androidx.compose.runtime.ComposerImpl) composer).changed(episodeItem) ? 4 : 2);
        } else {
            i2 = changed;
        }
        // The index works the same way in bits 0x30: 32 for changed, 16 for unchanged.
        if ((changed & 0x30) == 0) {
            i2 |= ((androidx.compose.runtime.ComposerImpl) composer).changed(i) ? 32 : 16;
        }
        // The row composes unless the masked bits equal 146 while the composer is skipping. For
        // example, with changed 0 and both checks reporting no change, dirty is 2 | 16 = 18, and
        // 18 & 0x93 = 18, which is not 146, so the row composes.
        boolean shouldCompose = (i2 & 0x93) != 146;
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        if ((shouldCompose || !composerImpl.getSkipping())) {
            Episode episode = (Episode)this.episodes.get(i);
            composerImpl.startReplaceGroup(1418291818);
            boolean selected = episode.getId() == this.selectedEpisodeId;
            final androidx.tv.material3.ClickableSurfaceDefaults surfaceDefaults = androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE;
            final ClickableSurfaceShape surfaceShape = surfaceDefaults.shape(AppCorners.INSTANCE.getCornerLarge(), null, null, null, null, composerImpl, 0, 30);
            // The fill is Shadow at 0.62 alpha when selected and Graphite at 0.44 otherwise; the
            // focused fill is Slate at 0.74 either way.
            final ClickableSurfaceColors surfaceColors = surfaceDefaults.colors_oq7We08(app.ui.theme.packed.SettingsColors.withAlpha(selected ? 0.62f : 0.44f, selected ? AppColors.Shadow : AppColors.Graphite), 0L, app.ui.theme.packed.SettingsColors.withAlpha(0.74f, AppColors.Slate), 0L, 0L, 0L, 0L, 0L, composerImpl, 384, 250);
            // The unfocused border is 1 wide, Indigo when selected and Smoke otherwise; the
            // focused border is TinyGap wide in Lilac.
            final ClickableSurfaceBorder border = surfaceDefaults.border(new androidx.tv.material3.Border(app.ui.theme.packed.ComposeForms.borderStroke(1, selected ? AppColors.Indigo : AppColors.Smoke), null, 6), new androidx.tv.material3.Border(app.ui.theme.packed.ComposeForms.borderStroke(AppGaps.TinyGap, AppColors.Lilac), null, 6), null, null, null, composerImpl, 48, 28);
            final androidx.tv.material3.ClickableSurfaceScale border2 = androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE.scale(1.0f);
            // This is the empty Modifier that focusRequester builds on, so the chosen requester is
            // appended after fillMaxWidth through then.
            final androidx.compose.ui.Modifier clickable = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(clickable, 1.0f);
            Episode focusEpisode = this.focusEpisode;
            // Only the episode to focus (or the first one when none is given) gets the focus requester
            androidx.compose.ui.Modifier focusModifier = fillModifier.then(focusEpisode == null && i == 0 || focusEpisode != null && episode.getId() == focusEpisode.getId() ? androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(clickable, this.targetFocusRequester) : clickable);
            // True when the index bits say changed (32), or when they are unset and the composer
            // reports the index changed; with bits 16 (unchanged) it stays false.
            boolean indexChanged = (i2 & 0x70 ^ 0x30) > 32 && composerImpl.changed(i) || (i2 & 0x30) == 32;
            androidx.compose.ui.focus.FocusRequester focusRequester = this.focusRequester;
            boolean changed1 = indexChanged | composerImpl.changed(focusRequester);
            Object empty = composerImpl.rememberedValue();
            java.lang.Object emptyValue = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The focus-properties function is built on first composition (empty remembered slot)
            // or when the index or focusRequester changed; otherwise the cached one is reused.
            if (changed1 || empty == emptyValue) {
                empty = new KeyScrollHandler(i, focusRequester, 1);
                composerImpl.updateRememberedValue(empty);
            }
            androidx.compose.ui.Modifier e_2 = androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(focusModifier, (kotlin.jvm.functions.Function1) empty);
            kotlin.jvm.functions.Function1 onEpisodeClick = this.onEpisodeClick;
            boolean changed2 = composerImpl.changed(onEpisodeClick) | composerImpl.changedInstance(episode);
            Object empty2 = composerImpl.rememberedValue();
            // The click handler is cached the same way and rebuilt when onEpisodeClick changes or
            // the episode is a different instance.
            if (changed2 || empty2 == emptyValue) {
                empty2 = new EpisodeClickAction(onEpisodeClick, episode, 0);
                composerImpl.updateRememberedValue(empty2);
            }
            // The surface content is a remembered composable lambda that draws the episode with
            // its selected flag; the replace group opened above is closed right after.
            TvComponentsKt.TvClickableSurface((kotlin.jvm.functions.Function0) empty2, e_2, false, surfaceShape, surfaceColors, border, border2, null, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-652896472, true, new EpisodeSurfaceContent(episode, selected), composerImpl, 54), composerImpl, 0, 6, 900);
            composerImpl.endReplaceGroup();
            return;
        }
        // A skipped row keeps the output of its previous composition.
        composerImpl.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Index and changed are unboxed through Number, so any Number subtype is accepted.
        invoke((androidx.compose.foundation.lazy.LazyItemScope) obj, ((Number) obj2).intValue(), (androidx.compose.runtime.Composer) obj3, ((Number) obj4).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
