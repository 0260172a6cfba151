package app.ui.theme;

import app.ui.LazyFactory;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class AppShapes {
    /**
     * Created once per class load, with factory id 27 choosing what the factory produces.
     */
    public static final StaticProvidableCompositionLocal DefaultShape = new StaticProvidableCompositionLocal(new LazyFactory(27));
}
