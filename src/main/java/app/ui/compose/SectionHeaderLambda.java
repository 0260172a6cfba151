/*
 * A Compose restart lambda that re-invokes VodScreenComponents.AppSectionHeader_V_9fs2A with the
 * captured title, subtitle, modifier, badge, click callback and long value, in that order. After
 * the Composer it passes two ints.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

public final class SectionHeaderLambda
        implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final androidx.compose.ui.Modifier modifier;
    public final String badge;
    public final kotlin.jvm.functions.Function0 onClick;
    public final long lastUpdated;
    public final int flags;
    public final int changedFlags;

    /**
     * value0 becomes flags and value1 becomes changedFlags, the same order in which they are
     * forwarded.
     */
    public SectionHeaderLambda(
            String string,
            String string2,
            androidx.compose.ui.Modifier modifier,
            String string3,
            kotlin.jvm.functions.Function0 function0,
            long l2,
            int value0,
            int value1) {
        this.title = string;
        this.subtitle = string2;
        this.modifier = modifier;
        this.badge = string3;
        this.onClick = function0;
        this.lastUpdated = l2;
        this.flags = value0;
        this.changedFlags = value1;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        ((Integer) object1).intValue();
        // flags gets bit 0 and goes through updateChangedFlags, so a captured 2 goes in as 3,
        // while changedFlags is passed untouched as the last int.
        int n2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        VodScreenComponents.AppSectionHeader_V_9fs2A(this.title, this.subtitle, this.modifier, this.badge, this.onClick, this.lastUpdated, composer, n2, this.changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
