/*
 * Holds up to five optional Function1 values and compares them by reference. A bit mask in the
 * constructor clears chosen slots to null, and f is a shared instance whose mask 63 sets all five
 * bits, so all five slots are null.
 */
package P;

public final class D0_2 {
    public static final D0_2 f = new D0_2(null, null, null, null, null, 63);
    public final kotlin.jvm.functions.Function1 a;
    public final kotlin.jvm.functions.Function1 b;
    public final kotlin.jvm.functions.Function1 c;
    public final kotlin.jvm.functions.Function1 d;
    public final kotlin.jvm.functions.Function1 e;

    /**
     * Bits 1, 2, 4, 0x10 and 0x20 null out the first to fifth argument, and bit 8 is not read. For
     * example, mask 6 keeps first, fourth and fifth and nulls second and third.
     */
    public D0_2(kotlin.jvm.functions.Function1 first, kotlin.jvm.functions.Function1 second, kotlin.jvm.functions.Function1 third, kotlin.jvm.functions.Function1 fourth, kotlin.jvm.functions.Function1 fifth, int mask) {
        kotlin.jvm.functions.Function1 resolvedFirst = (mask & 1) != 0 ? null : first;
        kotlin.jvm.functions.Function1 resolvedSecond = (mask & 2) != 0 ? null : second;
        kotlin.jvm.functions.Function1 resolvedThird = (mask & 4) != 0 ? null : third;
        kotlin.jvm.functions.Function1 resolvedFourth = (mask & 0x10) != 0 ? null : fourth;
        kotlin.jvm.functions.Function1 resolvedFifth = (mask & 0x20) != 0 ? null : fifth;
        a = resolvedFirst;
        b = resolvedSecond;
        c = resolvedThird;
        d = resolvedFourth;
        e = resolvedFifth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof D0_2) {
                D0_2 that = (D0_2) other;
                kotlin.jvm.functions.Function1 a = that.a;
                // Uses == on each slot, so two holders with distinct lambda objects are unequal
                // even if the lambdas behave the same.
                if (this.a == a && b == that.b && c == that.c && d == that.d && e == that.e) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        kotlin.jvm.functions.Function1 a = this.a;
        // A null slot hashes as 0. The third step multiplies by 961, which is 31 × 31, so the
        // result is what it would be if an extra null slot sat between c and d. Equal objects hold
        // identical references, so their hashes match.
        int result = (a != null ? a.hashCode() : 0) * 31;
        kotlin.jvm.functions.Function1 b = this.b;
        int withSecond = (result + (b != null ? b.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function1 c = this.c;
        int withThird = (withSecond + (c != null ? c.hashCode() : 0)) * 961;
        kotlin.jvm.functions.Function1 d = this.d;
        int withFourth = (withThird + (d != null ? d.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function1 e = this.e;
        return withFourth + (e != null ? e.hashCode() : 0);
    }
}
