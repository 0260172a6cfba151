/*
 * Composes one item of a lazy list of strings: each title is drawn as text inside a surface with a
 * rounded shape and a slate container colour at 64% opacity. The item is skipped when the scope
 * and index flags both report unchanged and the composer allows skipping.
 */
package app.browse.filter;

import app.ui.settings.ComposableLambdas;
import app.ui.compose2.SurfaceComponent;
import androidx.tv.material3.SurfaceDefaults;
import app.ui.shape.ShapeDefaults;
import app.ui.theme.AppColors;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;

import java.util.List;

public final class TitleListContent implements kotlin.jvm.functions.Function4 {
    public final List titles;

    public TitleListContent(List list) {
        this.titles = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope) obj, ((Number) obj2).intValue(), (androidx.compose.runtime.Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope lazyItemScope, int i, androidx.compose.runtime.Composer composer, int i2) {
        // Starts as the unchanged marker 2 and becomes 4 only if the scope changed; this step is
        // bypassed when the caller already set bits in 6.
        int i3 = 2;
        if ((i2 & 6) == 0) {
            if (((androidx.compose.runtime.ComposerImpl) composer).changed(lazyItemScope)) {
                i3 = 4;
            }
            i2 |= i3;
        }
        if ((i2 & 48) == 0) {
            i2 |= ((androidx.compose.runtime.ComposerImpl) composer).changed(i) ? 32 : 16;
        }
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // Inverted form of the skip test: returns early after skipToGroupEnd when the masked flags
        // are exactly 146.
        if (!((i2 & 147) != 146 || !composerImpl.getSkipping())) {
            composerImpl.skipToGroupEnd();
            return;
        }
        String str = (String) this.titles.get(i);
        composerImpl.startReplaceGroup(-58465797);
        // TextSurfaceContent renders the string inside the surface; the trailing integers are
        // fixed flags passed through to Surface.
        SurfaceComponent.Surface_jfnsLPA(null, 0.0f, ShapeDefaults.rounded(999), SurfaceDefaults.INSTANCE.colors_dgg9oW8(app.ui.util.ColorAlphaUtils.withAlpha(0.64f, AppColors.slate()), 0L, composerImpl, 6, 2), null, null, ComposableLambdas.rememberComposableLambda(836612471, true, new TextSurfaceContent(str), composerImpl, 54), composerImpl, 1572864, 51);
        composerImpl.endReplaceGroup();
    }
}
