/*
 * Renders one season entry of a lazy list as a TV clickable surface, given the item scope, index,
 * composer and changed flags. The season at the index counts as selected when its season number
 * equals selectedSeason's; that choice sets the colors and border and decides whether
 * selectedFocusRequester is attached. Every entry gets focus properties built from focusRequester
 * and a click action built from the season and seasonState, both cached in the composer's
 * remembered values. No width fill is applied to the surface.
 */
package app.ui.player;

import app.compose.focus.TvComponentsKt;
import app.fantasy.ui.SelectValueAction;
import app.multiview.FocusKeyHandler;
import app.ui.theme.packed.AppColors;
import app.ui.theme.AppCorners;
import app.ui.theme.packed.AppGaps;

import com.bririro.domain.model.Season;

import androidx.tv.material3.ClickableSurfaceBorder;
import androidx.tv.material3.ClickableSurfaceColors;
import androidx.tv.material3.ClickableSurfaceShape;

import java.util.List;

import androidx.compose.ui.Modifier;

public final class SeasonItem implements kotlin.jvm.functions.Function4 {
    public final List seasons;
    /**
     * Must be non-null, because invoke reads its season number for every entry.
     */
    public final Season selectedSeason;
    public final androidx.compose.ui.focus.FocusRequester selectedFocusRequester;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    /**
     * Handed to the click action together with the season; invoke itself never reads or writes it.
     */
    public final androidx.compose.runtime.MutableState seasonState;

    public SeasonItem(List seasons, Season selectedSeason, androidx.compose.ui.focus.FocusRequester selectedFocusRequester, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.runtime.MutableState seasonState) {
        this.seasons = seasons;
        this.selectedSeason = selectedSeason;
        this.selectedFocusRequester = selectedFocusRequester;
        this.focusRequester = focusRequester;
        this.seasonState = seasonState;
    }

    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope itemScope, int index, androidx.compose.runtime.Composer composer, int changed) {
        // Compose changed-flag bookkeeping for the item scope and the index
        int dirty;
        // Scope bits: 4 if the composer sees a changed scope and 2 if not, unless the caller
        // already set bits in 6.
        if ((changed & 6) == 0) {
            dirty = changed | (((androidx.compose.runtime.ComposerImpl) composer).changed(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Index bits: 32 for changed and 16 for unchanged, again only when the caller left 0x30
        // clear.
        if ((changed & 0x30) == 0) {
            dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // The entry composes unless the masked bits equal 146 while the composer is skipping. For
        // changed 0x30 with an unchanged scope, dirty is 0x32 and the masked value is 0x12 = 18,
        // so the entry composes.
        boolean shouldCompose = (dirty & 0x93) != 146;
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        if ((shouldCompose || !composerImpl.getSkipping())) {
            // List.get throws when index is outside seasons, so the list's item count must match
            // the size of seasons.
            Season season = (Season) this.seasons.get(index);
            composerImpl.startReplaceGroup(818002293);
            // Matching is by season number, not identity, so every entry whose number equals the
            // selected one renders as selected.
            final boolean isSelected = season.getSeasonNumber() == this.selectedSeason.getSeasonNumber();
            final androidx.tv.material3.ClickableSurfaceDefaults surfaceDefaults = androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE;
            ClickableSurfaceShape surfaceShape = surfaceDefaults.shape(AppCorners.INSTANCE.getCornerLarge(), null, null, null, null, composerImpl, 0, 30);
            final long white = app.ui.theme.packed.ComposeForms.White;
            // Content is White both unfocused and focused. The fill is Shadow at 0.72 when
            // selected and Graphite at 0.62 otherwise; the focused fill is Slate at 0.76.
            final ClickableSurfaceColors surfaceColors = surfaceDefaults.colors_oq7We08(app.ui.theme.packed.SettingsColors.withAlpha(isSelected ? 0.72f : 0.62f, isSelected ? AppColors.Shadow : AppColors.Graphite), white, app.ui.theme.packed.SettingsColors.withAlpha(0.76f, AppColors.Slate), white, 0L, 0L, 0L, 0L, composerImpl, 3504, 240);
            // The unfocused border is 1 wide, Indigo when selected and Smoke otherwise; the
            // focused border is TinyGap wide in Lilac.
            final ClickableSurfaceBorder border = surfaceDefaults.border(new androidx.tv.material3.Border(app.ui.theme.packed.ComposeForms.borderStroke(1, isSelected ? AppColors.Indigo : AppColors.Smoke), null, 6), new androidx.tv.material3.Border(app.ui.theme.packed.ComposeForms.borderStroke(AppGaps.TinyGap, AppColors.Lilac), null, 6), null, null, null, composerImpl, 48, 28);
            final androidx.tv.material3.ClickableSurfaceScale border2 = androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE.scale(1.0f);
            androidx.compose.ui.Modifier clickable = androidx.compose.ui.Modifier.Companion;
            // Only a selected entry carries selectedFocusRequester; when no season's number
            // matches, no entry carries it.
            if (isSelected) {
                clickable = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(clickable, this.selectedFocusRequester);
            }
            androidx.compose.ui.focus.FocusRequester focusRequester = this.focusRequester;
            boolean b = composerImpl.changed(focusRequester);
            Object temp = composerImpl.rememberedValue();
            java.lang.Object emptyValue = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The focus handler depends only on focusRequester. It is built on first composition
            // or when that requester changes, and is not rebuilt when the index changes.
            if ((b) || (temp == emptyValue)) {
                temp = new FocusKeyHandler(focusRequester, 2);
                composerImpl.updateRememberedValue(temp);
            }
            androidx.compose.ui.Modifier focusModifier = androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(clickable, (kotlin.jvm.functions.Function1) temp);
            androidx.compose.runtime.MutableState seasonState = this.seasonState;
            boolean z = composerImpl.changed(seasonState) | composerImpl.changedInstance(season);
            Object empty = composerImpl.rememberedValue();
            // The click action is rebuilt when seasonState changes or the season is a different
            // instance; otherwise the remembered one is reused.
            if (z || (empty == emptyValue)) {
                empty = new SelectValueAction(season, 7, seasonState);
                composerImpl.updateRememberedValue(empty);
            }
            // The content is a remembered composable lambda that draws the season with its
            // selected flag; the replace group is closed right after, before returning.
            TvComponentsKt.TvClickableSurface((kotlin.jvm.functions.Function0) empty, focusModifier, false, surfaceShape, surfaceColors, border, border2, null, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-161379219, true, new SeasonHeaderContent(season, isSelected), composerImpl, 54), composerImpl, 0, 6, 900);
            composerImpl.endReplaceGroup();
            return;
        }
        // A skipped entry keeps the output of its previous composition.
        composerImpl.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Index and changed are unboxed through Number before the typed overload is called.
        invoke((androidx.compose.foundation.lazy.LazyItemScope) obj, ((Number) obj2).intValue(), (androidx.compose.runtime.Composer) obj3, ((Number) obj4).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
