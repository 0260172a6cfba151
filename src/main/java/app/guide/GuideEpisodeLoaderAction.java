/*
 * Forwards captured episode-selection arguments to one of two dialog-content composables when
 * invoked with a column scope, composer and change mask. The first constructor sets mode 0 and
 * targets the guide's episode loader. The second sets mode 1 and targets the player's episode
 * selection dialog. The three Object fields hold different types in each mode, so invoke relies on
 * mode to cast them correctly.
 */
package app.guide;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import app.ui.player.PlayerDialogs;

import com.bririro.domain.model.Episode;
import com.bririro.domain.model.Season;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class GuideEpisodeLoaderAction implements Function3 {
    public final int mode;
    /**
     * A MutableState in mode 0; the header String in mode 1.
     */
    public final Object header;
    public final List state;
    public final int count;
    /**
     * A Function1 in mode 0; an Episode in mode 1.
     */
    public final Object currentEpisode;
    /**
     * A Function0 in mode 0; a Season in mode 1.
     */
    public final Object progressOverride;
    public final FocusRequester focusRequester;
    public final FocusRequester focusRequester2;
    public final MutableState viewOptions;
    public final long loadOverrideProbe;
    public final Function1 onSelect;

    /**
     * Builds mode 0. episodeLoader receives the stored values in exactly this parameter order,
     * with the second MutableState kept in header.
     */
    public GuideEpisodeLoaderAction(MutableState mutableState, FocusRequester focusRequester, MutableState mutableState2, List list, long j, int i, Function1 function1, Function1 function12, Function0 function0, FocusRequester focusRequester2) {
        this.mode = 0;
        this.viewOptions = mutableState;
        this.focusRequester = focusRequester;
        this.header = mutableState2;
        this.state = list;
        this.loadOverrideProbe = j;
        this.count = i;
        this.onSelect = function1;
        this.currentEpisode = function12;
        this.progressOverride = function0;
        this.focusRequester2 = focusRequester2;
    }

    /**
     * Builds mode 1. The header, episode and season passed here are cast back only in the default
     * branch.
     */
    public GuideEpisodeLoaderAction(String str, List list, int i, Episode episode, Season season, FocusRequester focusRequester, FocusRequester focusRequester2, MutableState mutableState, long j, Function1 function1) {
        this.mode = 1;
        this.header = str;
        this.state = list;
        this.count = i;
        this.currentEpisode = episode;
        this.progressOverride = season;
        this.focusRequester = focusRequester;
        this.focusRequester2 = focusRequester2;
        this.viewOptions = mutableState;
        this.loadOverrideProbe = j;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope scope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        switch (mode) {
            case 0:
                // These casts succeed only for instances made by the first constructor.
                return CompactGuideDialogs.episodeLoader(this.viewOptions, this.focusRequester, (MutableState) this.header, this.state, this.loadOverrideProbe, this.count, this.onSelect, (Function1) this.currentEpisode, (Function0) this.progressOverride, this.focusRequester2, scope, composer, changed);
            default:
                return PlayerDialogs.episodeSelectionDialogContent((String) this.header, this.state, this.count, (Episode) this.currentEpisode, (Season) this.progressOverride, this.focusRequester, this.focusRequester2, this.viewOptions, this.loadOverrideProbe, this.onSelect, scope, composer, changed);
        }
    }
}
