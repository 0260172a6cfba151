package app.guide;

import V7.F_2;

/**
 * Accepts an int array and ignores it, finishing with the unit value.
 */
public final class IntArrayConsumer implements y8.i_2 {
    @Override
    public final Object a(Object obj, Z7.c_2 continuation) {
        int[] values = (int[]) obj;
        return F_2.a;
    }
}
