/*
 * Composable content lambda for two screens, told apart by kind: kind 0 draws an episode header
 * and kind 1 a recording card. Each constructor sets kind itself and stores the item, five click
 * actions, two extra values and the change flags in shared Object-typed fields, which invoke casts
 * back to what the chosen composable expects.
 */
package app.browse.filter;

import app.ui.settings.ProviderSetupDialogs;

import com.bririro.domain.model.RecordingItem;

import androidx.compose.runtime.Composer;

public final class RecordingCardLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;

    /**
     * A String title for kind 0, a RecordingItem for kind 1.
     */
    public final Object item;

    public final kotlin.jvm.functions.Function0 firstAction;

    public final kotlin.jvm.functions.Function0 secondAction;

    public final kotlin.jvm.functions.Function0 thirdAction;

    public final kotlin.jvm.functions.Function0 fourthAction;

    public final kotlin.jvm.functions.Function0 fifthAction;

    /**
     * The meaning of this and lastValue depends on kind: EpisodeSelection and
     * CombinedProfileRepository for kind 0, a Function0 and a Function1 for kind 1.
     */
    public final Object extraValue;

    public final Object lastValue;

    public final int changed;

    public RecordingCardLambda(int changed, RecordingItem item, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function0 fourthAction, kotlin.jvm.functions.Function0 fifthAction, kotlin.jvm.functions.Function0 extraValue, kotlin.jvm.functions.Function1 lastValue) {
        // Only this constructor yields kind 1 and the other yields kind 0, so invoke's default
        // branch is reached only by recording cards.
        this.kind = 1;
        this.item = item;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.extraValue = extraValue;
        this.lastValue = lastValue;
        this.changed = changed;
    }

    public RecordingCardLambda(String item, EpisodeSelection extraValue, CombinedProfileRepository lastValue, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function0 fourthAction, kotlin.jvm.functions.Function0 fifthAction, int changed) {
        this.kind = 0;
        this.item = item;
        this.extraValue = extraValue;
        this.lastValue = lastValue;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Bit 0 is ORed into the stored flags before updateChangedFlags: a stored changed
                // of 6 goes in as 7.
                DetailComponents.episodeHeader((String) this.item, (EpisodeSelection) this.extraValue, (CombinedProfileRepository) this.lastValue, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The argument order differs from kind 0: the five actions follow the item, then
                // extraValue and lastValue come last, so the wrong field contents here fail as
                // ClassCastException.
                ProviderSetupDialogs.RecordingItemCard((RecordingItem) this.item, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, (kotlin.jvm.functions.Function0) this.extraValue, (kotlin.jvm.functions.Function1) this.lastValue, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
