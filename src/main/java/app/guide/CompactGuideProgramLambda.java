/*
 * Restartable composition callback for the compact program dialog. It keeps every argument of one
 * CompactGuideProgramDialog call: the channel, program, title, duration, eight callbacks or
 * labels, and two change masks. When the composer invokes it, it repeats that call with the
 * composer it is given.
 */
package app.guide;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Program;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CompactGuideProgramLambda implements Function2 {
    public final Channel channel;
    public final Program program;
    public final String title;
    public final long durationHours;
    public final Function0 onPrevious;
    public final Function0 onNext;
    public final Function0 onSelect;
    public final String onSelectChannel;
    public final Function0 onDismissOverlay;
    public final Function0 metadata;
    public final Function0 onReload;
    public final Function0 onClearCache;
    public final int $$changed;
    public final int $$changed1;

    public CompactGuideProgramLambda(Channel channel, Program program, String title, long duration,
                                       Function0 metadata, Function0 onClose, Function0 channelIndex, String label,
                                       Function0 onPrevious, Function0 onNext, Function0 onDismissOverlay,
                                       Function0 onClearCache, int changed, int changed1) {
        // Constructor arguments five to twelve are stored by position: the fifth goes to
        // onPrevious, the sixth to onNext, and so on. This matches the order invoke passes them
        // on, so a parameter's position, not its name, decides which dialog slot it fills.
        this.channel = channel;
        this.program = program;
        this.title = title;
        this.durationHours = duration;
        this.onPrevious = metadata;
        this.onNext = onClose;
        this.onSelect = channelIndex;
        this.onSelectChannel = label;
        this.onDismissOverlay = onPrevious;
        this.metadata = onNext;
        this.onReload = onDismissOverlay;
        this.onClearCache = onClearCache;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Adding bit 0 to the first mask forces the dialog to recompose instead of skipping. The
        // second mask goes through updateChangedFlags without that bit.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        CompactGuideDialogs.CompactGuideProgramDialog(this.channel, this.program, this.title, this.durationHours, this.onPrevious, this.onNext, this.onSelect, this.onSelectChannel, this.onDismissOverlay, this.metadata, this.onReload, this.onClearCache, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
