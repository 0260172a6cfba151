package app.ui.settings;

import kotlin.Unit;
import details.DetailLabels;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.widgets.ColoredLabels;

/**
 * Replays a single text line from a captured text, id and flags value, with kind choosing the
 * composable. Kind 0 calls ActionRowComposables.valueLine and kind 1 calls
 * RecordingComposables.recordingMetaLine. Kinds 2, 3 and 4 call the ColoredLabels headline, body
 * and caption labels, kind 5 calls DetailLabels.titleLabel, and any other kind calls
 * DetailLabels.subtitleLabel. Every branch passes text, id, the composer and the adjusted flags,
 * in that order.
 */
public final class ActionDispatcher implements Function2 {
    public final int kind;
    public final String text;
    /**
     * Passed unchanged as the second argument to every target composable. Its meaning is decided
     * by the composable that receives it.
     */
    public final long id;
    /**
     * Used only as the changed flags of the target call. Each branch ORs 1 into it and runs it
     * through updateChangedFlags, so a stored 0 becomes 1 before the update.
     */
    public final int position;

    /**
     * The parameter order here is position, kind, id, text, which differs from the field order.
     * Position and kind are both int, so swapping them still compiles but draws the wrong
     * composable.
     */
    public ActionDispatcher(int position, int kind, long id, String text) {
        this.kind = kind;
        this.text = text;
        this.id = id;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int kind = this.kind;
        Composer composerArg = (Composer) composer;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                {
                    long id = this.id;
                    int position = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.position | 1);
                    ActionRowComposables.valueLine(this.text, id, composerArg, position);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    long id = this.id;
                    int position = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.position | 1);
                    RecordingComposables.recordingMetaLine(this.text, id, composerArg, position);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    long id = this.id;
                    int position = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.position | 1);
                    ColoredLabels.headlineLabel(this.text, id, composerArg, position);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    long id = this.id;
                    int position = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.position | 1);
                    ColoredLabels.bodyLabel(this.text, id, composerArg, position);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    long id = this.id;
                    int position = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.position | 1);
                    ColoredLabels.captionLabel(this.text, id, composerArg, position);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    long id = this.id;
                    int position = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.position | 1);
                    DetailLabels.titleLabel(this.text, id, composerArg, position);
                    return Unit.INSTANCE;
                }
            // Any kind outside 0 to 5, including negative values, draws the subtitle label.
            default:
                {
                    long id = this.id;
                    int position = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.position | 1);
                    DetailLabels.subtitleLabel(this.text, id, composerArg, position);
                    return Unit.INSTANCE;
                }
        }
    }
}
