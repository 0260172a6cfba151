package app.ui.theme;

import app.ui.LazyFactory;
import k0.q1_2;

public abstract class AppShapes {
    /**
     * Created once per class load, with factory id 27 choosing what the factory produces.
     */
    public static final q1_2 DefaultShape = new q1_2(new LazyFactory(27));
}
