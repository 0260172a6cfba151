/*
 * Holds the arguments of one button call and, when invoked with a Composer, passes them to either
 * GuideRowFactory.GuideToolbarButton or PlayerOverlays.OverlayButton. The constructor that is used
 * fixes variant, and variant alone picks the target, so one class serves both buttons. Each call
 * passes the stored change flags, with the lowest bit set and run through updateChangedFlags,
 * together with the stored default flags unchanged.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.player.PlayerOverlays;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GuideToolbarLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changedFlags;
    public final int defaultFlags;
    // 0 renders the guide toolbar button, otherwise the player overlay button
    public final int variant;

    /**
     * Parameter order matches GuideToolbarButton and sets variant 0; i becomes changedFlags and i2
     * defaultFlags.
     */
    public GuideToolbarLambda(String label, Modifier modifier, Function0 onClick, Function0 onLongClick, int i, int i2) {
        super();
        this.variant = 0;
        this.label = label;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Parameter order matches OverlayButton, with modifier last, and sets variant 1; Java tells
     * the two constructors apart by the parameter type at each position.
     */
    public GuideToolbarLambda(String label, Function0 onClick, Function0 onLongClick, Modifier modifier, int i, int i2) {
        super();
        this.variant = 1;
        this.label = label;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        if (this.variant != 0) {
            String labelText = this.label;
            Function0 clickAction = this.onClick;
            Function0 longClickAction = this.onLongClick;
            Modifier overlayModifier = this.modifier;
            final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            final int defaults = this.defaultFlags;
            // The overlay branch applies the same update to the stored flags as the toolbar
            // branch.
            PlayerOverlays.OverlayButton(labelText, clickAction, longClickAction, overlayModifier, (Composer) obj, changed, defaults);
            return Unit.INSTANCE;
        }
        String labelText = this.label;
        Modifier buttonModifier = this.modifier;
        Function0 clickAction = this.onClick;
        Function0 longClickAction = this.onLongClick;
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        final int defaults = this.defaultFlags;
        GuideRowFactory.GuideToolbarButton(labelText, buttonModifier, clickAction, longClickAction, (Composer) obj, changed, defaults);
        return Unit.INSTANCE;
    }
}
