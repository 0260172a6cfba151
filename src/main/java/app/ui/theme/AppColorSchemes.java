/*
 * Exposes one static composition local, DefaultColorScheme, whose default comes from a LazyFactory
 * built with 28.
 */
package app.ui.theme;

import app.ui.LazyFactory;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class AppColorSchemes {
    public static final StaticProvidableCompositionLocal DefaultColorScheme = new StaticProvidableCompositionLocal(new LazyFactory(28));
}
