package app.ui.compose;

import k0.n_2;

/**
 * Restart lambda for AppSectionHeader; lastUpdated is kept as a raw long value.
 */
public final class SectionHeaderLambda
        implements k8.e_2 {
    public final String title;
    public final String subtitle;
    public final y0.r_2 modifier;
    public final String badge;
    public final k8.a_2 onClick;
    public final long lastUpdated;
    public final int flags;
    public final int changedFlags;

    public SectionHeaderLambda(
            String string,
            String string2,
            y0.r_2 modifier,
            String string3,
            k8.a_2 function0,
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
        n_2 composer = (n_2) object0;
        ((Integer) object1).intValue();
        // Bit 1 forces recomposition of the header; changedFlags is forwarded as the second word
        // without normalization.
        int n2 = k0.t_2.o(this.flags | 1);
        VodScreenComponents.AppSectionHeader_V_9fs2A(this.title, this.subtitle, this.modifier, this.badge, this.onClick, this.lastUpdated, composer, n2, this.changedFlags);
        return V7.F_2.a;
    }
}
