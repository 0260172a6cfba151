/*
 * An immutable set of fifteen spacing values held as raw floats, filled once by the no-argument
 * constructor. Six base steps are read from SettingsDividerSpacing, four are fixed literals, and
 * five copy earlier fields, so several fields always share a value. Equality, hashing and the
 * string form walk all fifteen fields in declaration order, and all three must be updated together
 * when a field is added.
 */
package app.ui.theme;

import app.data.dao.DaoOperationsKt;
import app.futures.DrawingHelpersKt;
import androidx.compose.ui.unit.Dp;

public final class AppSpacing {
    public final float xxs;
    public final float xs;
    public final float sm;
    public final float md;
    public final float lg;
    public final float xl;
    public final float xxl;
    public final float screenGutter;
    public final float railWidth;
    public final float sectionGap;
    public final float cardGap;
    public final float chipGap;
    public final float safeTop;
    public final float safeBottom;
    public final float safeHoriz;

    /**
     * The constructor takes no arguments, so every instance gets the same values as long as the
     * six SettingsDividerSpacing fields it reads hold the same values.
     */
    public AppSpacing() {
        float f = SettingsDividerSpacing.a;
        float xs = SettingsDividerSpacing.b;
        float sm = SettingsDividerSpacing.c;
        float md = SettingsDividerSpacing.d;
        float lg = SettingsDividerSpacing.e;
        float xl = SettingsDividerSpacing.f;
        this.xxs = f;
        this.xs = xs;
        this.sm = sm;
        this.md = md;
        this.lg = lg;
        this.xl = xl;
        this.xxl = 40;
        this.screenGutter = 56;
        this.railWidth = 124;
        // The derived fields copy fields assigned above, so these assignments must stay after xl,
        // md and screenGutter. Traced through: sectionGap, safeTop and safeBottom all end up equal
        // to xl, cardGap equals md, and safeHoriz is 56, the screenGutter literal.
        this.sectionGap = this.xl;
        this.cardGap = this.md;
        this.chipGap = 10;
        this.safeTop = this.sectionGap;
        this.safeBottom = this.sectionGap;
        this.safeHoriz = this.screenGutter;
    }

    /**
     * Compares all fifteen fields through Dp.c. Any field added to the class must be added here
     * and to hashCode.
     */
    public final boolean equals(Object o) {
        // An identity check runs first, then a type check, so null or any non-AppSpacing object
        // returns false. After that, the first differing field ends the comparison.
        if (this == o) return true;
        if (!(o instanceof AppSpacing)) return false;
        AppSpacing spacing = (AppSpacing) o;
        if (!Dp.c(this.xxs, spacing.xxs) || !Dp.c(this.xs, spacing.xs)) return false;
        float sm = this.sm;
        float otherSm = spacing.sm;
        if (!Dp.c(sm, otherSm) || !Dp.c(this.md, spacing.md) || !Dp.c(this.lg, spacing.lg) || !Dp.c(this.xl, spacing.xl) || !Dp.c(this.xxl, spacing.xxl) || !Dp.c(this.screenGutter, spacing.screenGutter) || !Dp.c(this.railWidth, spacing.railWidth) || !Dp.c(this.sectionGap, spacing.sectionGap) || !Dp.c(this.cardGap, spacing.cardGap) || !Dp.c(this.chipGap, spacing.chipGap) || !Dp.c(this.safeTop, spacing.safeTop) || !Dp.c(this.safeBottom, spacing.safeBottom) || !Dp.c(this.safeHoriz, spacing.safeHoriz)) return false;
        return true;
    }

    public final int hashCode() {
        // Seeds the hash with the raw bits of xxs times 31, then folds the thirteen middle fields
        // through computeHash, passing the running value and 31 each time.
        int h = Float.floatToIntBits(this.xxs) * 31;
        h = DaoOperationsKt.computeHash(this.xs, h, 31);
        h = DaoOperationsKt.computeHash(this.sm, h, 31);
        h = DaoOperationsKt.computeHash(this.md, h, 31);
        h = DaoOperationsKt.computeHash(this.lg, h, 31);
        h = DaoOperationsKt.computeHash(this.xl, h, 31);
        h = DaoOperationsKt.computeHash(this.xxl, h, 31);
        h = DaoOperationsKt.computeHash(this.screenGutter, h, 31);
        h = DaoOperationsKt.computeHash(this.railWidth, h, 31);
        h = DaoOperationsKt.computeHash(this.sectionGap, h, 31);
        h = DaoOperationsKt.computeHash(this.cardGap, h, 31);
        h = DaoOperationsKt.computeHash(this.chipGap, h, 31);
        h = DaoOperationsKt.computeHash(this.safeTop, h, 31);
        h = DaoOperationsKt.computeHash(this.safeBottom, h, 31);
        // safeHoriz is added to the running value without a further multiply, which ends the
        // chain.
        return Float.floatToIntBits(this.safeHoriz) + h;
    }

    /**
     * Prints every field in declaration order, formatting each one with Dp.d.
     */
    public final String toString() {
        String xxs = Dp.d(this.xxs);
        String xs = Dp.d(this.xs);
        String sm = Dp.d(this.sm);
        String md = Dp.d(this.md);
        String lg = Dp.d(this.lg);
        String xl = Dp.d(this.xl);
        String xxl = Dp.d(this.xxl);
        String screenGutter = Dp.d(this.screenGutter);
        String railWidth = Dp.d(this.railWidth);
        String sectionGap = Dp.d(this.sectionGap);
        String cardGap = Dp.d(this.cardGap);
        String chipGap = Dp.d(this.chipGap);
        String safeTop = Dp.d(this.safeTop);
        String safeBottom = Dp.d(this.safeBottom);
        String safeHoriz = Dp.d(this.safeHoriz);
        // buildFiveStrings opens the builder with the class prefix and the first two values. Each
        // appendFourStrings call then adds a value, its label, the next value and the following
        // label, so labels and values must stay in this alternating order.
        StringBuilder sb = DaoOperationsKt.buildFiveStrings("AppSpacing(xxs=", xxs, ", xs=", xs, ", sm=");
        DrawingHelpersKt.appendFourStrings(sb, sm, ", md=", md, ", lg=");
        DrawingHelpersKt.appendFourStrings(sb, lg, ", xl=", xl, ", xxl=");
        DrawingHelpersKt.appendFourStrings(sb, xxl, ", screenGutter=", screenGutter, ", railWidth=");
        DrawingHelpersKt.appendFourStrings(sb, railWidth, ", sectionGap=", sectionGap, ", cardGap=");
        DrawingHelpersKt.appendFourStrings(sb, cardGap, ", chipGap=", chipGap, ", safeTop=");
        DrawingHelpersKt.appendFourStrings(sb, safeTop, ", safeBottom=", safeBottom, ", safeHoriz=");
        // The last value and the closing parenthesis are appended directly, since no label follows
        // them.
        return sb.append(safeHoriz).append(")").toString();
    }
}
