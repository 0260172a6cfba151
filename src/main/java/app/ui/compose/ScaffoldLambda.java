/*
 * A Compose restart lambda that re-invokes VodScreenComponents.AppScreenScaffold with the thirteen
 * captured values, in the order the constructor takes them. flags gets bit 0 and is normalized
 * with updateChangedFlags. changedFlags is normalized without that bit, and defaultFlags is passed
 * through as the third int.
 */
package app.ui.compose;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class ScaffoldLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final String route;
    public final Function1 content;
    public final PreferenceKeys navigation;
    public final boolean showBar;
    public final boolean showTopBar;
    public final boolean showBottomBar;
    public final kotlin.jvm.functions.Function3 onBack;
    public final PaddingValues insets;
    public final Brush padding;
    public final kotlin.jvm.functions.Function3 onAction;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;
    public final int flags;
    public final int defaultFlags;

    /**
     * The parameter order matches the argument order of AppScreenScaffold rather than the field
     * order, with content second and modifier fifth. The last three ints become flags,
     * changedFlags and defaultFlags.
     */
    public ScaffoldLambda(
            String string,
            Function1 function1,
            String string2,
            String string3,
            androidx.compose.ui.Modifier modifier,
            PreferenceKeys preferenceKeys,
            boolean bl2,
            boolean bl3,
            boolean bl4,
            kotlin.jvm.functions.Function3 function3,
            PaddingValues insets,
            Brush p_22,
            kotlin.jvm.functions.Function3 function32,
            int value0,
            int value1,
            int value2) {
        this.title = string;
        this.content = function1;
        this.subtitle = string2;
        this.route = string3;
        this.modifier = modifier;
        this.navigation = preferenceKeys;
        this.showBar = bl2;
        this.showTopBar = bl3;
        this.showBottomBar = bl4;
        this.onBack = function3;
        this.insets = insets;
        this.padding = p_22;
        this.onAction = function32;
        this.flags = value0;
        this.changedFlags = value1;
        this.defaultFlags = value2;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        ((Integer) object1).intValue();
        // A flags of 0 goes into updateChangedFlags as 1.
        int n2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // changedFlags gets no extra bit, so a captured 0 goes into updateChangedFlags as 0.
        int n3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
        // The captured values go out in constructor order, which differs from field order: content
        // is second and subtitle third.
        VodScreenComponents.AppScreenScaffold(this.title, this.content, this.subtitle, this.route, this.modifier, this.navigation, this.showBar, this.showTopBar, this.showBottomBar, this.onBack, this.insets, this.padding, this.onAction, composer, n2, n3, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
