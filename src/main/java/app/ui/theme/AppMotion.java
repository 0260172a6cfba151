package app.ui.theme;

import x.O0_2;
import x.d_2;
import x.j0_2;

public abstract class AppMotion {
    /**
     * DefaultSpring is built once, when the class loads.
     */
    public static final j0_2 DefaultSpring;
    public static final O0_2 ProgressSpec;

    static {
        Float f = 0.001f;
        DefaultSpring = new j0_2(0.85f, 900.0f, f);
        ProgressSpec = d_2.o(160, 6, null);
    }

    /**
     * Builds a new spec on every call rather than returning the cached DefaultSpring field.
     */
    public static j0_2 getDefaultSpring() {
        return d_2.n(900.0f, null, 4);
    }
}
