/*
 * Captures every argument of PlayerOverlays.EpgOverlay together with three changed-flag words.
 * When invoked with a Composer, it calls EpgOverlay with those same values and returns Unit, and
 * it does not read the second invoke argument. All fields are final, so each call passes the
 * references captured at construction, and a list, map or set changed elsewhere is seen in its
 * changed form.
 */
package app.ui.player;

import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Program;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EpgOverlayInvoker implements kotlin.jvm.functions.Function2 {
    /**
     * Three changed-flag words handed back to EpgOverlay, and invoke treats each of them
     * differently.
     */
    public final int $$dirty;
    public final int $$dirty1;
    public final int $$dirty2;
    public final Channel $channel;
    public final Program $currentProgram;
    public final List $episodes;
    public final Map $fairnessExposure;
    /**
     * Passed through as the third EpgOverlay argument, between episodes and currentProgram.
     */
    public final int $index;
    public final kotlin.jvm.functions.Function1 $onEpisodeSelected;
    public final kotlin.jvm.functions.Function2 $onKeyEventInteraction;
    public final kotlin.jvm.functions.Function0 $onOpenFavorite;
    public final kotlin.jvm.functions.Function0 $onOpenHistory;
    public final kotlin.jvm.functions.Function0 $onOpenRecordings;
    public final kotlin.jvm.functions.Function0 $onOpenSettings;
    public final Program $nextProgram;
    public final List $programs;
    public final Set $slowLaneKeys;
    public final Set $weakSignalKeys;

    /**
     * Parameter order follows EpgOverlay's argument order, with the three flag words appended.
     * Several values share a type, such as the four Function0 callbacks, the two Programs and the
     * two Sets, so swapping two of them still compiles but hands values to the wrong parameters.
     */
    public EpgOverlayInvoker(Channel channel, List list, int index, Program program, Program program2, List list2, kotlin.jvm.functions.Function1 onEpisodeSelected, kotlin.jvm.functions.Function2 onKeyEventInteraction, kotlin.jvm.functions.Function0 onOpenFavorite, kotlin.jvm.functions.Function0 onOpenHistory, kotlin.jvm.functions.Function0 onOpenRecordings, kotlin.jvm.functions.Function0 onOpenSettings, Map map, Set set, Set set2, int dirty, int dirty1, int dirty2) {
        this.$channel = channel;
        this.$episodes = list;
        this.$index = index;
        this.$currentProgram = program;
        this.$nextProgram = program2;
        this.$programs = list2;
        this.$onEpisodeSelected = onEpisodeSelected;
        this.$onKeyEventInteraction = onKeyEventInteraction;
        this.$onOpenFavorite = onOpenFavorite;
        this.$onOpenHistory = onOpenHistory;
        this.$onOpenRecordings = onOpenRecordings;
        this.$onOpenSettings = onOpenSettings;
        this.$fairnessExposure = map;
        this.$slowLaneKeys = set;
        this.$weakSignalKeys = set2;
        this.$$dirty = dirty;
        this.$$dirty1 = dirty1;
        this.$$dirty2 = dirty2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer, otherwise the cast fails with ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Only the first flag word is ORed with 1 before androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags. The second goes through
        // androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags as is, and the third is passed raw. Argument order must stay aligned with
        // EpgOverlay's parameter list.
        PlayerOverlays.EpgOverlay(this.$channel, this.$episodes, this.$index, this.$currentProgram, this.$nextProgram, this.$programs, this.$onEpisodeSelected, this.$onKeyEventInteraction, this.$onOpenFavorite, this.$onOpenHistory, this.$onOpenRecordings, this.$onOpenSettings, this.$fairnessExposure, this.$slowLaneKeys, this.$weakSignalKeys, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$dirty1), this.$$dirty2);
        // Always returns Unit, so callers get no result from EpgOverlay.
        return kotlin.Unit.INSTANCE;
    }
}
