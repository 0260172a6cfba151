/*
 * Box content lambda for the compact guide's program overlay. It carries sixteen values: the
 * program, channel and date format, the focus requester and button colors, and eight callbacks or
 * labels among them. On invoke it passes them, with the BoxScope, composer and change mask, to one
 * of two overlay functions. Variant 0 calls CompactGuideProgramOverlay and every other variant
 * calls CompactGuideProgramOverlayAlt.
 */
package app.guide;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Program;

import java.text.DateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ProgramOverlayLambda implements Function3 {
    public final int variant;
    public final Program program;
    public final String scrollState;
    public final long startTime;
    public final Channel channel;
    public final DateFormat dateFormat;
    public final MutableState state;
    public final FocusRequester requester;
    public final androidx.tv.material3.ButtonColors appearance;
    public final Function0 onPrevious;
    public final Function0 onNext;
    public final Function0 onSelect;
    public final String label;
    public final Function0 onDismissOverlay;
    public final Function0 metadata;
    public final Function0 onReload;
    public final Function0 onClearCache;

    /**
     * Arguments are stored in the order invoke forwards them, so a parameter's position decides
     * which overlay slot its value fills. The variant comes last.
     */
    public ProgramOverlayLambda(Program program, String scrollState, long startTime, Channel channel, DateFormat dateFormat, MutableState state, FocusRequester requester, androidx.tv.material3.ButtonColors appearance, Function0 onPrevious, Function0 onNext, Function0 onSelect, String label, Function0 onDismissOverlay, Function0 metadata, Function0 onReload, Function0 onClearCache, int variant) {
        this.variant = variant;
        this.program = program;
        this.scrollState = scrollState;
        this.startTime = startTime;
        this.channel = channel;
        this.dateFormat = dateFormat;
        this.state = state;
        this.requester = requester;
        this.appearance = appearance;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onSelect = onSelect;
        this.label = label;
        this.onDismissOverlay = onDismissOverlay;
        this.metadata = metadata;
        this.onReload = onReload;
        this.onClearCache = onClearCache;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The three arguments must be a BoxScope, a Composer and a boxed Integer mask, or the
        // casts throw.
        int i = this.variant;
        BoxScope scope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        switch (i) {
            case 0:
                {
                    // Unboxing a null mask throws NullPointerException before any overlay is
                    // composed.
                    int intValue = (Integer) obj3;
                    // The overlay's own return value is passed straight back rather than replaced
                    // by Unit.
                    return CompactGuideDialogs.CompactGuideProgramOverlay(this.program, this.scrollState, this.startTime, this.channel, this.dateFormat, this.state, this.requester, this.appearance, this.onPrevious, this.onNext, this.onSelect, this.label, this.onDismissOverlay, this.metadata, this.onReload, this.onClearCache, scope, composer, intValue);
                }
            default:
                {
                    int intValue = (Integer) obj3;
                    // Any variant other than 0 ends up here, with the same arguments in the same
                    // order.
                    return CompactGuideDialogs.CompactGuideProgramOverlayAlt(this.program, this.scrollState, this.startTime, this.channel, this.dateFormat, this.state, this.requester, this.appearance, this.onPrevious, this.onNext, this.onSelect, this.label, this.onDismissOverlay, this.metadata, this.onReload, this.onClearCache, scope, composer, intValue);
                }
        }
    }
}
