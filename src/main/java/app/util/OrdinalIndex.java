/*
 * Builds ORDINAL_MAP once at class load. The table is sized by the array ArrayFactory.create(9)
 * returns, with positions 0 to 8 set to 1 to 9 in a fixed order and any later positions left 0.
 */
package app.util;

import app.browse.filter.ArrayFactory;

public abstract class OrdinalIndex {
    public static final int[] ORDINAL_MAP;

    static {
        int length = ArrayFactory.create(9).length;
        int[] ordinals = new int[length];
        // Order example: position 6 gets 3, while positions 2 to 5 get 4 to 7. The table needs at
        // least nine entries; a shorter one throws ArrayIndexOutOfBoundsException, which these
        // handlers do not catch.
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[4] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[5] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        ORDINAL_MAP = ordinals;
    }
}
