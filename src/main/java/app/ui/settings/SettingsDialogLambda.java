/*
 * Holds every argument of one SettingsScreenDialogs call so that the call can be made again with
 * the same values; it is a Function2 that Compose calls with a Composer and an int. The
 * constructor stores the settings UI state, view model, Context and coroutine scope, a long run of
 * boolean and Function1 pairs, a few optional values and eleven int flag words. invoke refreshes
 * those words with updateChangedFlags and passes everything back in the same order.
 */
package app.ui.settings;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bririro.app.ui.screens.settings.SettingsViewModel;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Every field is final and set once, so each invoke replays exactly the values captured at
 * construction, however many times Compose calls it.
 */
public final class SettingsDialogLambda implements Function2 {
    /**
     * Holds the SettingsUiState given as the constructor's first argument, which is passed first
     * to SettingsScreenDialogs.
     */
    public final SettingsUiState settingsRepository;
    public final SettingsViewModel settingsViewModel;
    public final Context context;
    /**
     * Forwarded as the fourth argument; this class launches nothing on it.
     */
    public final CoroutineScope scopeState;
    /**
     * From flag0 to callback27, each boolean is followed by a Function1, and the callee takes them
     * in that alternating order. Same-typed neighbours, such as flag0 and flag1, could be swapped
     * without a compile error. The order must therefore be kept by hand in the fields, the
     * constructor and the invoke call.
     */
    public final boolean flag0;
    public final Function1 callback0;
    public final boolean flag1;
    public final Function1 callback1;
    public final boolean flag2;
    public final Function1 callback2;
    public final boolean flag3;
    public final Function1 callback3;
    public final boolean flag4;
    public final Function1 callback4;
    public final boolean flag5;
    public final Function1 callback5;
    public final boolean flag6;
    public final Function1 callback6;
    public final boolean flag7;
    public final Function1 callback7;
    public final boolean flag8;
    public final Function1 callback8;
    public final boolean flag9;
    public final Function1 callback9;
    public final boolean flag10;
    public final Function1 callback10;
    public final boolean flag11;
    public final Function1 callback11;
    public final boolean flag12;
    public final Function1 callback12;
    public final boolean flag13;
    public final Function1 callback13;
    public final boolean flag14;
    public final Function1 callback14;
    public final boolean flag15;
    public final Function1 callback15;
    public final boolean flag16;
    public final Function1 callback16;
    public final boolean flag17;
    public final Function1 callback17;
    public final boolean flag18;
    public final Function1 callback18;
    public final boolean flag19;
    public final Function1 callback19;
    public final boolean flag20;
    public final Function1 callback20;
    public final boolean flag21;
    public final Function1 callback21;
    public final boolean flag22;
    public final Function1 callback22;
    public final boolean flag23;
    public final Function1 callback23;
    public final boolean flag24;
    public final Function1 callback24;
    public final boolean flag25;
    public final Function1 callback25;
    public final boolean flag26;
    public final Function1 callback26;
    public final boolean flag27;
    public final Function1 callback27;
    /**
     * From here on, not every pair is a boolean: labelText0, labelText1, dialogState, choiceValue,
     * timeoutMs and durationMs also sit before callbacks, and timeoutMs is followed by flag40
     * rather than by a callback.
     */
    public final String labelText0;
    public final Function1 callback28;
    public final boolean flag28;
    public final Function1 callback29;
    public final boolean flag29;
    public final Function1 callback30;
    public final String labelText1;
    public final Function1 callback31;
    /**
     * A SettingsChangeLevel value rather than a boolean, paired with callback32.
     */
    public final SettingsChangeLevel dialogState;
    public final Function1 callback32;
    /**
     * Boxed and never unboxed here, so a null reaches the callee as null.
     */
    public final Integer choiceValue;
    public final Function1 callback33;
    public final boolean flag30;
    public final Function1 callback34;
    public final boolean flag31;
    public final Function1 callback35;
    public final boolean flag32;
    public final Function1 callback36;
    public final boolean flag33;
    public final Function1 callback37;
    public final boolean flag34;
    public final Function1 callback38;
    public final boolean flag35;
    public final Function1 callback39;
    public final boolean flag36;
    public final Function1 callback40;
    public final boolean flag37;
    public final Function1 callback41;
    public final boolean flag38;
    public final Function1 callback42;
    public final boolean flag39;
    public final Function1 callback43;
    /**
     * A nullable Long forwarded unchanged; no conversion happens in this class.
     */
    public final Long timeoutMs;
    public final boolean flag40;
    public final Function1 callback44;
    public final boolean flag41;
    public final Function1 callback45;
    /**
     * Forwarded with the same nullability as timeoutMs.
     */
    public final Long durationMs;
    public final Function1 callback46;
    /**
     * The Set reference is forwarded as stored; invoke makes no copy.
     */
    public final Set selectedIds;
    public final Function1 callback47;
    /**
     * The first of eleven Compose changed-flag words captured from the call being replayed. invoke
     * recomputes each one before passing it on, and the callee expects exactly eleven of them
     * after the Composer.
     */
    public final int intParam0;
    public final int intParam1;
    public final int intParam2;
    public final int intParam3;
    public final int intParam4;
    public final int intParam5;
    public final int intParam6;
    public final int intParam7;
    public final int intParam8;
    public final int intParam9;
    /**
     * The last flag word; together with intParam0, it brackets the eleven words that the callee
     * receives in order.
     */
    public final int intParam10;

    /**
     * Assigns each argument to its field with no checks, so null callbacks or values are stored as
     * given. The order of the parameters and fields matches the invoke call.
     */
    public SettingsDialogLambda(SettingsUiState settingsUiState, SettingsViewModel settingsViewModel, Context context, CoroutineScope coroutineScope, boolean flag0, Function1 callback0, boolean flag1, Function1 callback1, boolean flag2, Function1 callback2, boolean flag3, Function1 callback3, boolean flag4, Function1 callback4, boolean flag5, Function1 callback5, boolean flag6, Function1 callback6, boolean flag7, Function1 callback7, boolean flag8, Function1 callback8, boolean flag9, Function1 callback9, boolean flag10, Function1 callback10, boolean flag11, Function1 callback11, boolean flag12, Function1 callback12, boolean flag13, Function1 callback13, boolean flag14, Function1 callback14, boolean flag15, Function1 callback15, boolean flag16, Function1 callback16, boolean flag17, Function1 callback17, boolean flag18, Function1 callback18, boolean flag19, Function1 callback19, boolean flag20, Function1 callback20, boolean flag21, Function1 callback21, boolean flag22, Function1 callback22, boolean flag23, Function1 callback23, boolean flag24, Function1 callback24, boolean flag25, Function1 callback25, boolean flag26, Function1 callback26, boolean flag27, Function1 callback27, String labelText0, Function1 callback28, boolean flag28, Function1 callback29, boolean flag29, Function1 callback30, String labelText1, Function1 callback31, SettingsChangeLevel dialogState, Function1 callback32, Integer choiceValue, Function1 callback33, boolean flag30, Function1 callback34, boolean flag31, Function1 callback35, boolean flag32, Function1 callback36, boolean flag33, Function1 callback37, boolean flag34, Function1 callback38, boolean flag35, Function1 callback39, boolean flag36, Function1 callback40, boolean flag37, Function1 callback41, boolean flag38, Function1 callback42, boolean flag39, Function1 callback43, Long timeoutMs, boolean flag40, Function1 callback44, boolean flag41, Function1 callback45, Long durationMs, Function1 callback46, Set selectedIds, Function1 callback47, int intParam0, int intParam1, int intParam2, int intParam3, int intParam4, int intParam5, int intParam6, int intParam7, int intParam8, int intParam9, int intParam10) {
        this.settingsRepository = settingsUiState;
        this.settingsViewModel = settingsViewModel;
        this.context = context;
        this.scopeState = coroutineScope;
        this.flag0 = flag0;
        this.callback0 = callback0;
        this.flag1 = flag1;
        this.callback1 = callback1;
        this.flag2 = flag2;
        this.callback2 = callback2;
        this.flag3 = flag3;
        this.callback3 = callback3;
        this.flag4 = flag4;
        this.callback4 = callback4;
        this.flag5 = flag5;
        this.callback5 = callback5;
        this.flag6 = flag6;
        this.callback6 = callback6;
        this.flag7 = flag7;
        this.callback7 = callback7;
        this.flag8 = flag8;
        this.callback8 = callback8;
        this.flag9 = flag9;
        this.callback9 = callback9;
        this.flag10 = flag10;
        this.callback10 = callback10;
        this.flag11 = flag11;
        this.callback11 = callback11;
        this.flag12 = flag12;
        this.callback12 = callback12;
        this.flag13 = flag13;
        this.callback13 = callback13;
        this.flag14 = flag14;
        this.callback14 = callback14;
        this.flag15 = flag15;
        this.callback15 = callback15;
        this.flag16 = flag16;
        this.callback16 = callback16;
        this.flag17 = flag17;
        this.callback17 = callback17;
        this.flag18 = flag18;
        this.callback18 = callback18;
        this.flag19 = flag19;
        this.callback19 = callback19;
        this.flag20 = flag20;
        this.callback20 = callback20;
        this.flag21 = flag21;
        this.callback21 = callback21;
        this.flag22 = flag22;
        this.callback22 = callback22;
        this.flag23 = flag23;
        this.callback23 = callback23;
        this.flag24 = flag24;
        this.callback24 = callback24;
        this.flag25 = flag25;
        this.callback25 = callback25;
        this.flag26 = flag26;
        this.callback26 = callback26;
        this.flag27 = flag27;
        this.callback27 = callback27;
        this.labelText0 = labelText0;
        this.callback28 = callback28;
        this.flag28 = flag28;
        this.callback29 = callback29;
        this.flag29 = flag29;
        this.callback30 = callback30;
        this.labelText1 = labelText1;
        this.callback31 = callback31;
        this.dialogState = dialogState;
        this.callback32 = callback32;
        this.choiceValue = choiceValue;
        this.callback33 = callback33;
        this.flag30 = flag30;
        this.callback34 = callback34;
        this.flag31 = flag31;
        this.callback35 = callback35;
        this.flag32 = flag32;
        this.callback36 = callback36;
        this.flag33 = flag33;
        this.callback37 = callback37;
        this.flag34 = flag34;
        this.callback38 = callback38;
        this.flag35 = flag35;
        this.callback39 = callback39;
        this.flag36 = flag36;
        this.callback40 = callback40;
        this.flag37 = flag37;
        this.callback41 = callback41;
        this.flag38 = flag38;
        this.callback42 = callback42;
        this.flag39 = flag39;
        this.callback43 = callback43;
        this.timeoutMs = timeoutMs;
        this.flag40 = flag40;
        this.callback44 = callback44;
        this.flag41 = flag41;
        this.callback45 = callback45;
        this.durationMs = durationMs;
        this.callback46 = callback46;
        this.selectedIds = selectedIds;
        this.callback47 = callback47;
        this.intParam0 = intParam0;
        this.intParam1 = intParam1;
        this.intParam2 = intParam2;
        this.intParam3 = intParam3;
        this.intParam4 = intParam4;
        this.intParam5 = intParam5;
        this.intParam6 = intParam6;
        this.intParam7 = intParam7;
        this.intParam8 = intParam8;
        this.intParam9 = intParam9;
        this.intParam10 = intParam10;
    }

    /**
     * Compose calls this with the Composer of the current composition and its own changed int.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed int is unboxed and then discarded; the flag words passed on come
        // from the stored fields. A null or non-Integer value would still throw at that unboxing.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first word has bit 0 ORed in, which in Compose's flag layout marks the call as
        // forced. updateChangedFlags then recomputes the stored change bits for this restart, so a
        // stored 4, for example, is sent as updateChangedFlags(5).
        int changed0 = RecomposeScopeImplKt.updateChangedFlags(this.intParam0 | 1);
        // The other ten words go through updateChangedFlags without the extra bit, so the force
        // bit appears in the first word only.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.intParam1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.intParam2);
        int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.intParam3);
        int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.intParam4);
        int changed5 = RecomposeScopeImplKt.updateChangedFlags(this.intParam5);
        int changed6 = RecomposeScopeImplKt.updateChangedFlags(this.intParam6);
        int changed7 = RecomposeScopeImplKt.updateChangedFlags(this.intParam7);
        int changed8 = RecomposeScopeImplKt.updateChangedFlags(this.intParam8);
        int changed9 = RecomposeScopeImplKt.updateChangedFlags(this.intParam9);
        int changed10 = RecomposeScopeImplKt.updateChangedFlags(this.intParam10);
        // Arguments follow the constructor's order field by field, then comes the Composer, then
        // the eleven refreshed words. Changing the parameters of SettingsScreenDialogs means
        // changing the constructor, the fields and this call together.
        SettingsScreenDialogsKt.SettingsScreenDialogs(this.settingsRepository, this.settingsViewModel, this.context, this.scopeState, this.flag0, this.callback0, this.flag1, this.callback1, this.flag2, this.callback2, this.flag3, this.callback3, this.flag4, this.callback4, this.flag5, this.callback5, this.flag6, this.callback6, this.flag7, this.callback7, this.flag8, this.callback8, this.flag9, this.callback9, this.flag10, this.callback10, this.flag11, this.callback11, this.flag12, this.callback12, this.flag13, this.callback13, this.flag14, this.callback14, this.flag15, this.callback15, this.flag16, this.callback16, this.flag17, this.callback17, this.flag18, this.callback18, this.flag19, this.callback19, this.flag20, this.callback20, this.flag21, this.callback21, this.flag22, this.callback22, this.flag23, this.callback23, this.flag24, this.callback24, this.flag25, this.callback25, this.flag26, this.callback26, this.flag27, this.callback27, this.labelText0, this.callback28, this.flag28, this.callback29, this.flag29, this.callback30, this.labelText1, this.callback31, this.dialogState, this.callback32, this.choiceValue, this.callback33, this.flag30, this.callback34, this.flag31, this.callback35, this.flag32, this.callback36, this.flag33, this.callback37, this.flag34, this.callback38, this.flag35, this.callback39, this.flag36, this.callback40, this.flag37, this.callback41, this.flag38, this.callback42, this.flag39, this.callback43, this.timeoutMs, this.flag40, this.callback44, this.flag41, this.callback45, this.durationMs, this.callback46, this.selectedIds, this.callback47, composer, changed0, changed1, changed2, changed3, changed4, changed5, changed6, changed7, changed8, changed9, changed10);
        // The result is Unit regardless of what the call returns.
        return Unit.INSTANCE;
    }
}
