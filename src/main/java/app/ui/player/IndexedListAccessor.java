/*
 * Reads one element of a stored list at a position given as any Number; the kind chosen at
 * construction decides what comes back. Kind 3 returns the element as an Integer and kind 5 as a
 * Float. Every other kind fetches the element and returns null. The list is kept by reference and
 * is only read, never modified.
 */
package app.ui.player;

import java.util.List;

/**
 * Used as a one-argument function whose argument is the position, not the element.
 */
public final class IndexedListAccessor implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final List items;

    public IndexedListAccessor(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object position) {
        // The position is truncated by Number.intValue, so 2.9 reads index 2 and a Long beyond the
        // int range wraps. In every branch, an index outside the list throws
        // IndexOutOfBoundsException from List.get.
        switch (kind) {
            case 0:
                // The element is fetched, so a bad position still throws, but the value itself is
                // dropped and null is returned.
                this.items.get(((Number) position).intValue());
                return null;
            case 1:
                this.items.get(((Number) position).intValue());
                return null;
            case 2:
                this.items.get(((Number) position).intValue());
                return null;
            case 3:
                {
                    // The cast to Integer throws ClassCastException for any other element type,
                    // and the unboxing that follows throws NullPointerException for a null
                    // element. Only non-null Integers are returned.
                    int index = ((Number) position).intValue();
                    Integer value = (Integer) this.items.get(index);
                    value.intValue();
                    return value;
                }
            case 4:
                this.items.get(((Number) position).intValue());
                return null;
            case 5:
                {
                    int index = ((Number) position).intValue();
                    // The same rule as kind 3, applied to Float. A number stored as a Double, such
                    // as 1.5, is rejected with ClassCastException rather than converted.
                    Float value = (Float) this.items.get(index);
                    value.floatValue();
                    return value;
                }
            case 6:
                this.items.get(((Number) position).intValue());
                return null;
            case 7:
                this.items.get(((Number) position).intValue());
                return null;
            case 8:
                this.items.get(((Number) position).intValue());
                return null;
            case 9:
                this.items.get(((Number) position).intValue());
                return null;
            case 10:
                this.items.get(((Number) position).intValue());
                return null;
            case 11:
                this.items.get(((Number) position).intValue());
                return null;
            case 12:
                this.items.get(((Number) position).intValue());
                return null;
            case 13:
                this.items.get(((Number) position).intValue());
                return null;
            case 14:
                this.items.get(((Number) position).intValue());
                return null;
            case 15:
                this.items.get(((Number) position).intValue());
                return null;
            case 16:
                this.items.get(((Number) position).intValue());
                return null;
            case 17:
                this.items.get(((Number) position).intValue());
                return null;
            case 18:
                this.items.get(((Number) position).intValue());
                return null;
            case 19:
                this.items.get(((Number) position).intValue());
                return null;
            case 20:
                this.items.get(((Number) position).intValue());
                return null;
            case 21:
                this.items.get(((Number) position).intValue());
                return null;
            case 22:
                this.items.get(((Number) position).intValue());
                return null;
            case 23:
                this.items.get(((Number) position).intValue());
                return null;
            case 24:
                this.items.get(((Number) position).intValue());
                return null;
            case 25:
                this.items.get(((Number) position).intValue());
                return null;
            case 26:
                this.items.get(((Number) position).intValue());
                return null;
            case 27:
                this.items.get(((Number) position).intValue());
                return null;
            case 28:
                this.items.get(((Number) position).intValue());
                return null;
            // Values above 28 and below 0 behave like the null-returning kinds.
            default:
                this.items.get(((Number) position).intValue());
                return null;
        }
    }

    /**
     * Sets kind and items the same way as the two-argument constructor.
     */
    public IndexedListAccessor(int kind, List items, kotlin.jvm.functions.Function1 transform) {
        this.kind = kind;
        this.items = items;
    }
}
