package app.ui.theme;

import app.ui.LazyFactory;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class AppShapes {
    /**
     * Created once per class load, with factory id 27 choosing what the factory produces.
     */
    public static final StaticProvidableCompositionLocal DefaultShape = new StaticProvidableCompositionLocal(new LazyFactory(27));

    /**
     * A focus border of [width] (dp) around [shape] in the primary colour, as the compiled chips take it
     * (app/guide/ChannelItemRenderer.java).
     */
    public static androidx.tv.material3.Border shapeFor(androidx.compose.foundation.shape.RoundedCornerShape shape, float width) {
        return ThemeBorders.focusBorder(shape, width);
    }
}
