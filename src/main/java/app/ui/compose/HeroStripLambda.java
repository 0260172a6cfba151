package app.ui.compose;

import k0.n_2;

import app.guide.EpgComposablesKt;
import app.ui.player.PlayerControlsOverlayKt;

/**
 * This class redraws three different composables, chosen by kind. The field names title, subtitle
 * and posterUrl only match their use in kind 0.
 */
public final class HeroStripLambda implements k8.e_2 {
    public final k8.a_2 $onClick;
    public final String $posterUrl;
    public final int $$changed;
    public final int $$default;
    public final int kind;
    public final y0.r_2 modifier;
    public final String subtitle;
    public final String title;

    public HeroStripLambda(String str, String str2, String str3, k8.a_2 function0, y0.r_2 modifier, int i, int i2, int i3) {
        // The kind value is taken as given. Any value other than 0 or 1 falls through to the
        // PlayerMessageCard branch.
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
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                int flags = k0.t_2.o(this.$$changed | 1);
                VodComponents.VodHeroStrip(this.title, this.subtitle, this.$posterUrl, this.$onClick, this.modifier, composer, flags, this.$$default);
                return V7.F_2.a;
            case 1:
                n_2 composer2 = (n_2) obj;
                ((Integer) obj2).intValue();
                int flags2 = k0.t_2.o(this.$$changed | 1);
                // The guide message takes the modifier first, so the second constructor exists to
                // keep that argument order. There, posterUrl and onClick just carry the third
                // String and the callback.
                EpgComposablesKt.GuideMessageState(this.modifier, this.title, this.subtitle, this.$posterUrl, this.$onClick, composer2, flags2, this.$$default);
                return V7.F_2.a;
            default:
                n_2 composer3 = (n_2) obj;
                ((Integer) obj2).intValue();
                // PlayerMessageCard receives changed without the | 1 adjustment, unlike the other
                // two branches.
                int i = this.$$changed;
                int i2 = this.$$default;
                PlayerControlsOverlayKt.PlayerMessageCard(this.title, this.subtitle, this.$posterUrl, this.$onClick, this.modifier, composer3, i, i2);
                return V7.F_2.a;
        }
    }

    public HeroStripLambda(y0.r_2 modifier, String str, String str2, String str3, k8.a_2 function0, int i, int i2) {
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
