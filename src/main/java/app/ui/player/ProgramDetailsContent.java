/*
 * Holds every argument of one ProgramDetailsContentKt.ProgramDetailsContent call and repeats that
 * call each time it is invoked with a composer. The constructor copies 58 content values, six
 * changed words and two defaults words into final fields without checking them, and invoke passes
 * them back in the same order. It has the (Composer, Int) shape Compose uses to run a composable
 * again, so every run reuses the values captured at construction rather than newer ones.
 */
package app.ui.player;

import app.player.coroutines.PlayerTimeshiftUiState;
import app.player.coroutines.SleepTimerUiState;

import com.bririro.domain.model.Program;
import com.bririro.domain.model.RecordingStatus;

import java.util.List;

public final class ProgramDetailsContent implements kotlin.jvm.functions.Function2 {
    /**
     * The fields follow the target's parameter order. Adding or moving one means changing the
     * constructor, its assignments and the call in invoke together; many neighbours share a type,
     * so a shifted argument would still compile and silently swap meanings.
     */
    public final boolean flag1;
    public final Program program;
    public final String text1;
    public final int number1;
    public final String text2;
    public final List list1;
    public final List list2;
    /**
     * The first of three Function1 values; listener2 and listener3 sit after callback27 in the
     * same list.
     */
    public final kotlin.jvm.functions.Function1 listener1;
    public final String text3;
    public final int number2;
    public final int number3;
    public final int number4;
    /**
     * recordingStatus, sleepTimerUiState and playerTimeshiftUiState are the objects captured at
     * construction; invoke passes these same objects again and reads no fresher state.
     */
    public final RecordingStatus recordingStatus;
    public final boolean flag2;
    public final String text4;
    public final SleepTimerUiState sleepTimerUiState;
    public final PlayerTimeshiftUiState playerTimeshiftUiState;
    public final androidx.compose.ui.focus.FocusRequester focusRequester1;
    public final androidx.compose.ui.focus.FocusRequester focusRequester2;
    /**
     * callback1 to callback30 are all Function0 and so are interchangeable to the type checker;
     * only their position ties each one to its slot in the target.
     */
    public final kotlin.jvm.functions.Function0 callback1;
    public final kotlin.jvm.functions.Function0 callback2;
    public final kotlin.jvm.functions.Function0 callback3;
    public final kotlin.jvm.functions.Function0 callback4;
    public final kotlin.jvm.functions.Function0 callback5;
    public final kotlin.jvm.functions.Function0 callback6;
    public final kotlin.jvm.functions.Function0 callback7;
    public final kotlin.jvm.functions.Function0 callback8;
    public final kotlin.jvm.functions.Function0 callback9;
    public final kotlin.jvm.functions.Function0 callback10;
    public final kotlin.jvm.functions.Function0 callback11;
    public final kotlin.jvm.functions.Function0 callback12;
    public final kotlin.jvm.functions.Function0 callback13;
    public final kotlin.jvm.functions.Function0 callback14;
    public final kotlin.jvm.functions.Function0 callback15;
    public final kotlin.jvm.functions.Function0 callback16;
    public final kotlin.jvm.functions.Function0 callback17;
    public final kotlin.jvm.functions.Function0 callback18;
    /**
     * flag3, flag4 and flag5 are placed between callbacks to keep the target's interleaving of
     * booleans and actions.
     */
    public final boolean flag3;
    public final kotlin.jvm.functions.Function0 callback19;
    public final kotlin.jvm.functions.Function0 callback20;
    public final boolean flag4;
    public final kotlin.jvm.functions.Function0 callback21;
    public final boolean flag5;
    public final kotlin.jvm.functions.Function0 callback22;
    public final kotlin.jvm.functions.Function0 callback23;
    public final kotlin.jvm.functions.Function0 callback24;
    public final kotlin.jvm.functions.Function0 callback25;
    public final kotlin.jvm.functions.Function0 callback26;
    public final kotlin.jvm.functions.Function0 callback27;
    public final kotlin.jvm.functions.Function1 listener2;
    public final kotlin.jvm.functions.Function1 listener3;
    public final boolean flag6;
    public final kotlin.jvm.functions.Function0 callback28;
    public final boolean flag7;
    public final boolean flag8;
    public final kotlin.jvm.functions.Function0 callback29;
    public final boolean flag9;
    public final kotlin.jvm.functions.Function0 callback30;
    /**
     * The changed and defaults words are Compose's per-parameter bit masks; they are passed on (the
     * changed words through updateChangedFlags, the first with its force bit) and must line up
     * with the parameter order of the target call.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    public final int changed5;
    public final int defaults;
    public final int defaults1;

    /**
     * Stores each argument exactly as given; nulls and any numbers are accepted here, and a bad
     * value only shows when the target reads it.
     */
    public ProgramDetailsContent(boolean flag1, Program program, String text1, int number1, String text2, List list1, List list2, kotlin.jvm.functions.Function1 listener1, String text3, int number2, int number3, int number4, RecordingStatus recordingStatus, boolean flag2, String text4, SleepTimerUiState sleepTimerUiState, PlayerTimeshiftUiState playerTimeshiftUiState, androidx.compose.ui.focus.FocusRequester focusRequester1, androidx.compose.ui.focus.FocusRequester focusRequester2, kotlin.jvm.functions.Function0 callback1, kotlin.jvm.functions.Function0 callback2, kotlin.jvm.functions.Function0 callback3, kotlin.jvm.functions.Function0 callback4, kotlin.jvm.functions.Function0 callback5, kotlin.jvm.functions.Function0 callback6, kotlin.jvm.functions.Function0 callback7, kotlin.jvm.functions.Function0 callback8, kotlin.jvm.functions.Function0 callback9, kotlin.jvm.functions.Function0 callback10, kotlin.jvm.functions.Function0 callback11, kotlin.jvm.functions.Function0 callback12, kotlin.jvm.functions.Function0 callback13, kotlin.jvm.functions.Function0 callback14, kotlin.jvm.functions.Function0 callback15, kotlin.jvm.functions.Function0 callback16, kotlin.jvm.functions.Function0 callback17, kotlin.jvm.functions.Function0 callback18, boolean flag3, kotlin.jvm.functions.Function0 callback19, kotlin.jvm.functions.Function0 callback20, boolean flag4, kotlin.jvm.functions.Function0 callback21, boolean flag5, kotlin.jvm.functions.Function0 callback22, kotlin.jvm.functions.Function0 callback23, kotlin.jvm.functions.Function0 callback24, kotlin.jvm.functions.Function0 callback25, kotlin.jvm.functions.Function0 callback26, kotlin.jvm.functions.Function0 callback27, kotlin.jvm.functions.Function1 listener2, kotlin.jvm.functions.Function1 listener3, boolean flag6, kotlin.jvm.functions.Function0 callback28, boolean flag7, boolean flag8, kotlin.jvm.functions.Function0 callback29, boolean flag9, kotlin.jvm.functions.Function0 callback30, int changed, int changed1, int changed2, int changed3, int changed4, int changed5, int defaults, int defaults1) {
        this.flag1 = flag1;
        this.program = program;
        this.text1 = text1;
        this.number1 = number1;
        this.text2 = text2;
        this.list1 = list1;
        this.list2 = list2;
        this.listener1 = listener1;
        this.text3 = text3;
        this.number2 = number2;
        this.number3 = number3;
        this.number4 = number4;
        this.recordingStatus = recordingStatus;
        this.flag2 = flag2;
        this.text4 = text4;
        this.sleepTimerUiState = sleepTimerUiState;
        this.playerTimeshiftUiState = playerTimeshiftUiState;
        this.focusRequester1 = focusRequester1;
        this.focusRequester2 = focusRequester2;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.callback3 = callback3;
        this.callback4 = callback4;
        this.callback5 = callback5;
        this.callback6 = callback6;
        this.callback7 = callback7;
        this.callback8 = callback8;
        this.callback9 = callback9;
        this.callback10 = callback10;
        this.callback11 = callback11;
        this.callback12 = callback12;
        this.callback13 = callback13;
        this.callback14 = callback14;
        this.callback15 = callback15;
        this.callback16 = callback16;
        this.callback17 = callback17;
        this.callback18 = callback18;
        this.flag3 = flag3;
        this.callback19 = callback19;
        this.callback20 = callback20;
        this.flag4 = flag4;
        this.callback21 = callback21;
        this.flag5 = flag5;
        this.callback22 = callback22;
        this.callback23 = callback23;
        this.callback24 = callback24;
        this.callback25 = callback25;
        this.callback26 = callback26;
        this.callback27 = callback27;
        this.listener2 = listener2;
        this.listener3 = listener3;
        this.flag6 = flag6;
        this.callback28 = callback28;
        this.flag7 = flag7;
        this.flag8 = flag8;
        this.callback29 = callback29;
        this.flag9 = flag9;
        this.callback30 = callback30;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
        this.changed5 = changed5;
        this.defaults = defaults;
        this.defaults1 = defaults1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The caller's changed value arrives in obj2; it is cast and unboxed, so a non-Integer
        // throws, but the captured changed words are used in its place.
        Integer i = (Integer)obj2;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)obj;
        i.intValue();
        int defaults = this.defaults;
        int defaults1 = this.defaults1;
        // The composer goes after callback30 and before the eight flag words. Only the first
        // changed word is ORed with 1, so a stored 0x12 becomes 0x13. The other five words pass
        // through updateChangedFlags as stored, and defaults and defaults1 go through untouched.
        ProgramDetailsContentKt.ProgramDetailsContent(this.flag1, this.program, this.text1, this.number1, this.text2, this.list1, this.list2, this.listener1, this.text3, this.number2, this.number3, this.number4, this.recordingStatus, this.flag2, this.text4, this.sleepTimerUiState, this.playerTimeshiftUiState, this.focusRequester1, this.focusRequester2, this.callback1, this.callback2, this.callback3, this.callback4, this.callback5, this.callback6, this.callback7, this.callback8, this.callback9, this.callback10, this.callback11, this.callback12, this.callback13, this.callback14, this.callback15, this.callback16, this.callback17, this.callback18, this.flag3, this.callback19, this.callback20, this.flag4, this.callback21, this.flag5, this.callback22, this.callback23, this.callback24, this.callback25, this.callback26, this.callback27, this.listener2, this.listener3, this.flag6, this.callback28, this.flag7, this.flag8, this.callback29, this.flag9, this.callback30, composerImpl, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed2), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed3), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed4), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed5), defaults, defaults1);
        return kotlin.Unit.INSTANCE;
    }
}
