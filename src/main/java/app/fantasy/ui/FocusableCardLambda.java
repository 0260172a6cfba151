/*
 * Re-runs CardsKt.FocusableCard_TxD2sAc with the arguments captured from an earlier call, as a
 * Function2 that takes a Composer and an Integer.
 */
package app.fantasy.ui;

import androidx.compose.ui.Modifier;

public final class FocusableCardLambda implements kotlin.jvm.functions.Function2 {
    public final float $height;
    /**
     * A four-argument content lambda that is passed on as the card's icon and is not called here.
     */
    public final kotlin.jvm.functions.Function4 $icon;
    public final boolean $respectProfileAnimation;
    public final boolean $selected;
    public final String $subtitle;
    public final String $title;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final kotlin.jvm.functions.Function0 $onLongClick;
    public final float $width;

    /**
     * The first float is width and the second is height. The two booleans are selected then
     * respectProfileAnimation, and the two strings are title then subtitle; swapping them compiles
     * but changes the card.
     */
    public FocusableCardLambda(kotlin.jvm.functions.Function0 function0, Modifier modifier, kotlin.jvm.functions.Function0 function02, float f, float f2, boolean z, boolean z2, String str, String str2, kotlin.jvm.functions.Function4 icon, int i, int i2) {
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$onLongClick = function02;
        this.$width = f;
        this.$height = f2;
        this.$selected = z;
        this.$respectProfileAnimation = z2;
        this.$title = str;
        this.$subtitle = str2;
        this.$icon = icon;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the saved changed mask before updateChangedFlags. The default
        // mask goes through as stored, so defaulted parameters stay defaulted on the re-run.
        CardsKt.FocusableCard_TxD2sAc(this.$onClick, this.$modifier, this.$onLongClick, this.$width, this.$height, this.$selected, this.$respectProfileAnimation, this.$title, this.$subtitle, this.$icon, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
