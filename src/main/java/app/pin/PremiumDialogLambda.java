/*
 * Holds the captured arguments of either the premium dialog (branch 0) or a Compose Image (branch
 * 1) in one shared set of untyped fields, and invoke casts them back for the matching call. The
 * constructor that ran decides the branch and therefore what each field holds. The casts in invoke
 * hold only for the layout written by that constructor.
 */
package app.pin;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PremiumDialogLambda implements Function2 {
    /**
     * Set to 0 by the dialog constructor and to 1 by the painter constructor. invoke treats every
     * value other than 0 as the image layout.
     */
    public final int branch;
    public final String text;
    /**
     * Holds the Painter in branch 1 and the String label in branch 0.
     */
    public final Object label;
    public final Modifier modifier;
    /**
     * Image alpha in branch 1, dialog elevation in branch 0.
     */
    public final float elevation;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Alignment in branch 1, the dismiss Function0 in branch 0.
     */
    public final Object accent;
    /**
     * ContentScale in branch 1, the confirm Function3 in branch 0.
     */
    public final Object confirmAction;
    /**
     * ColorFilter in branch 1, the dismiss-action Function3 in branch 0.
     */
    public final Object dismissAction;

    /**
     * Image layout: the painter goes into label, and alignment, content scale, alpha and color
     * filter go into accent, confirmAction, elevation and dismissAction.
     */
    public PremiumDialogLambda(Painter painter, String text, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int changedFlags, int defaultFlags) {
        this.branch = 1;
        this.label = painter;
        this.text = text;
        this.modifier = modifier;
        this.accent = alignment;
        this.confirmAction = contentScale;
        this.elevation = alpha;
        this.dismissAction = colorFilter;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Dialog layout: onDismiss is stored in accent, while the two Function3 values keep their own
     * fields.
     */
    public PremiumDialogLambda(String text, String label, Function0 onDismiss, Modifier modifier, float elevation, Function3 confirmAction, Function3 dismissAction, int changedFlags, int defaultFlags) {
        this.branch = 0;
        this.text = text;
        this.label = label;
        this.accent = onDismiss;
        this.modifier = modifier;
        this.elevation = elevation;
        this.confirmAction = confirmAction;
        this.dismissAction = dismissAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object accent) {
        switch (branch) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) accent).intValue();
                // Bit 0 is set before androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags, for example 2 becomes 3.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The String cast on label and the Function0 cast on accent hold only because the
                // dialog constructor stored those types there.
                ChannelOverlayState.PremiumDialog(this.text, (String) this.label, (Function0) this.accent, this.modifier, this.elevation, (Function3) this.confirmAction, (Function3) this.dismissAction, composer2, changed, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) accent).intValue();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Arguments follow Image's parameter order: painter, content description,
                // modifier, alignment, content scale, alpha and color filter, then the Composer
                // and both flag words.
                androidx.compose.foundation.ImageKt.Image((Painter) this.label, this.text, this.modifier, (Alignment) this.accent, (ContentScale) this.confirmAction, this.elevation, (ColorFilter) this.dismissAction, composer3, changed2, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
