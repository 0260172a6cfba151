/*
 * Captures five values plus a flag in generic Object slots and, when invoked with a BoxScope, a
 * Composer and an Integer changed mask, casts the slots back and calls one of three composables.
 * Each constructor fixes classId, and the casts in invoke rely on that pairing. The
 * Function0/FocusRequester constructor gives 0 and PlayerControlsOverlayKt.playerControlsOverlay,
 * the flag-first MutableState constructor gives 1 and
 * ProviderSetupDialogs.providerSetupDialogContent, and the all-String constructor gives 2 and
 * GameDetailSections.headerTeamSection. A slot holding the wrong type for its classId fails with
 * ClassCastException when invoked, not when constructed.
 */
package app.ui.player;

import app.sports.ui.GameDetailSections;
import app.ui.settings.ProviderSetupDialogs;

/**
 * Shared content lambda for three call sites; classId selects the target and how the slots are read.
 */
public final class DeferredScreenCall implements kotlin.jvm.functions.Function3 {
    /**
     * Set only by the constructors, and it decides both which target runs and how each Object slot
     * is cast; any value other than 0 and 1 takes the String branch.
     */
    public final int classId;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object focusOrLabel;
    public final Object otherFocusOrLabel;
    public final boolean flag;

    /**
     * In variant 0 the first action goes to primary, the two FocusRequesters go to focusOrLabel
     * and otherFocusOrLabel, and the last two actions go to secondary and tertiary. Invoke reads
     * them back in that same order, so the target sees this constructor's parameter order.
     */
    public DeferredScreenCall(kotlin.jvm.functions.Function0 action, androidx.compose.ui.focus.FocusRequester analytics, androidx.compose.ui.focus.FocusRequester analytics2, kotlin.jvm.functions.Function0 action2, kotlin.jvm.functions.Function0 action3, boolean flag) {
        this.classId = 0;
        this.primary = action;
        this.focusOrLabel = analytics;
        this.otherFocusOrLabel = analytics2;
        this.secondary = action2;
        this.tertiary = action3;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return PlayerControlsOverlayKt.playerControlsOverlay((kotlin.jvm.functions.Function0) this.primary, (androidx.compose.ui.focus.FocusRequester) this.focusOrLabel, (androidx.compose.ui.focus.FocusRequester) this.otherFocusOrLabel, (kotlin.jvm.functions.Function0) this.secondary, (kotlin.jvm.functions.Function0) this.tertiary, this.flag, scope, composer, intValue);
            // Here flag is passed first, and the slots are read as primary, secondary,
            // focusOrLabel, tertiary, otherFocusOrLabel, mirroring the parameter order of the
            // classId 1 constructor.
            case 1:
                androidx.compose.foundation.layout.BoxScope scope2 = (androidx.compose.foundation.layout.BoxScope) obj;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return ProviderSetupDialogs.providerSetupDialogContent(this.flag, (androidx.compose.runtime.MutableState) this.primary, (androidx.compose.ui.platform.SoftwareKeyboardController) this.secondary, (androidx.compose.ui.focus.FocusRequester) this.focusOrLabel, (androidx.compose.runtime.MutableState) this.tertiary, (androidx.compose.ui.focus.FocusRequester) this.otherFocusOrLabel, scope2, composer2, intValue2);
            default:
                androidx.compose.foundation.layout.BoxScope scope3 = (androidx.compose.foundation.layout.BoxScope) obj;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return GameDetailSections.headerTeamSection((String) this.primary, (String) this.secondary, (String) this.tertiary, (String) this.focusOrLabel, (String) this.otherFocusOrLabel, this.flag, scope3, composer3, intValue3);
        }
    }

    /**
     * The five strings fill the slots in declaration order, so headerTeamSection receives them
     * exactly as they are passed here, followed by flag.
     */
    public DeferredScreenCall(String str, String str2, String str3, String str4, String str5, boolean flag) {
        this.classId = 2;
        this.primary = str;
        this.secondary = str2;
        this.tertiary = str3;
        this.focusOrLabel = str4;
        this.otherFocusOrLabel = str5;
        this.flag = flag;
    }

    /**
     * The MutableState, SoftwareKeyboardController and FocusRequester values are spread over the
     * shared slots. The second MutableState goes to tertiary rather than secondary, and invoke's
     * cast order in case 1 depends on that.
     */
    public DeferredScreenCall(boolean flag, androidx.compose.runtime.MutableState mutableState, androidx.compose.ui.platform.SoftwareKeyboardController providerRepositoryRef, androidx.compose.ui.focus.FocusRequester analytics, androidx.compose.runtime.MutableState mutableState2, androidx.compose.ui.focus.FocusRequester analytics2) {
        this.classId = 1;
        this.flag = flag;
        this.primary = mutableState;
        this.secondary = providerRepositoryRef;
        this.focusOrLabel = analytics;
        this.tertiary = mutableState2;
        this.otherFocusOrLabel = analytics2;
    }
}
