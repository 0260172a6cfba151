/*
 * Replays one of three composables chosen by kind: 0 is VodHeroStrip, 1 is GuideMessageState, and
 * any other value is PlayerMessageCard. invoke ignores its Integer argument, sets bit 0 of the
 * stored changed mask and normalises it. It then calls the chosen composable with the stored
 * strings, click handler, modifier and default mask, so each replay redraws with the arguments
 * first captured.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import app.guide.EpgComposablesKt;
import app.ui.player.PlayerControlsOverlayKt;

public final class HeroStripLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onClick;
    public final String $posterUrl;
    public final int $$changed;
    public final int $$default;
    /**
     * Chooses the target in invoke. The first constructor takes it from the caller, and the second
     * always sets 1.
     */
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final String subtitle;
    /**
     * Passed as the first string to every target, whatever that target does with it.
     */
    public final String title;

    public HeroStripLambda(String str, String str2, String str3, kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.title = str;
        this.subtitle = str2;
        this.$posterUrl = str3;
        this.$onClick = function0;
        this.modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                VodComponents.VodHeroStrip(this.title, this.subtitle, this.$posterUrl, this.$onClick, this.modifier, composer, flags, this.$$default);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // GuideMessageState takes the modifier first, so this branch passes the same
                // fields in a different order. The second constructor mirrors that order.
                EpgComposablesKt.GuideMessageState(this.modifier, this.title, this.subtitle, this.$posterUrl, this.$onClick, composer2, flags2, this.$$default);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // PlayerMessageCard receives changed with the same | 1 adjustment as the other
                // two branches.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The default mask is forwarded unchanged in every branch, so parameters left at
                // their defaults stay defaulted on replay.
                int i2 = this.$$default;
                PlayerControlsOverlayKt.PlayerMessageCard(this.title, this.subtitle, this.$posterUrl, this.$onClick, this.modifier, composer3, i, i2);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Builds a kind 1 instance, taking its arguments in GuideMessageState's modifier-first order.
     */
    public HeroStripLambda(androidx.compose.ui.Modifier modifier, String str, String str2, String str3, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.kind = 1;
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.$posterUrl = str3;
        this.$onClick = function0;
        this.$$changed = i;
        this.$$default = i2;
    }
}
