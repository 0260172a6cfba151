/*
 * Holds two strings and a flag and, when invoked as a three-argument content lambda with a
 * BoxScope, a Composer and an Integer changed mask, forwards them to one of three composable
 * functions chosen by classId. A classId of 0 goes to PlayerOverlays.textOverlay, 1 goes to
 * GuideFlowComposables.guideFlowContent, and any other value goes to
 * VpnSettingsKt.providerRowContent. Every target gets the same argument order: text, flag,
 * secondaryText, then scope, composer and mask.
 */
package app.ui.player;

import app.ui.settings.GuideFlowComposables;
import app.ui.settings.VpnSettingsKt;

public final class ArgumentDispatchCall implements kotlin.jvm.functions.Function3 {
    public final int classId;
    public final boolean flag;
    public final String text;
    public final String secondaryText;

    /**
     * Takes the variant explicitly, and flag comes last here even though every target receives it
     * second.
     */
    public ArgumentDispatchCall(int classId, String text, String secondaryText, boolean flag) {
        this.classId = classId;
        this.flag = flag;
        this.text = text;
        this.secondaryText = secondaryText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj3 must be a non-null Integer because it is unboxed with intValue, and a scope or
        // composer of the wrong type fails with ClassCastException.
        switch (this.classId) {
            case 0:
                androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return PlayerOverlays.textOverlay(this.text, this.flag, this.secondaryText, scope, composer, intValue);
            case 1:
                androidx.compose.foundation.layout.BoxScope scope2 = (androidx.compose.foundation.layout.BoxScope) obj;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return GuideFlowComposables.guideFlowContent(this.text, this.flag, this.secondaryText, scope2, composer2, intValue2);
            default:
                androidx.compose.foundation.layout.BoxScope scope3 = (androidx.compose.foundation.layout.BoxScope) obj;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return VpnSettingsKt.providerRowContent(this.text, this.flag, this.secondaryText, scope3, composer3, intValue3);
        }
    }

    /**
     * Fixes classId at 1, so an instance built here always routes to guideFlowContent.
     */
    public ArgumentDispatchCall(String text, String secondaryText, boolean flag) {
        this.classId = 1;
        this.text = text;
        this.flag = flag;
        this.secondaryText = secondaryText;
    }
}
