/*
 * Replays RedZoneComposables.updateTeamLogo with the captured title, subtitle and weight on the
 * given Composer; the int field color, OR'd with 1 and run through updateChangedFlags, is the
 * changed word.
 */
package app.sports.redzone;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RedZoneHeaderContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final float weight;
    public final int color;

    public RedZoneHeaderContent(String str, String str2, float f, int i) {
        this.title = str;
        this.subtitle = str2;
        this.weight = f;
        this.color = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        RedZoneComposables.updateTeamLogo(this.title, this.subtitle, this.weight, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.color | 1));
        return Unit.INSTANCE;
    }
}
