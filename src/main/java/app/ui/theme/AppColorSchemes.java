package app.ui.theme;

import app.ui.LazyFactory;
import k0.q1_2;

public abstract class AppColorSchemes {
    public static final q1_2 DefaultColorScheme = new q1_2(new LazyFactory(28));
}
