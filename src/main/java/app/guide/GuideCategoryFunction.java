/*
 * Adapts one of three composables to a three-argument function that takes a BoxScope, a Composer
 * and an int, carrying a category id, an authentication flag and a label. The constructor used
 * picks the variant. invoke then passes the scope, composer and flags, together with the captured
 * values, to the matching composable.
 */
package app.guide;

import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.runtime.Composer;
import app.ui.settings.GuideComposables;
import app.ui.settings.GuideFlowComposables;
import kotlin.jvm.functions.Function3;

public final class GuideCategoryFunction implements Function3 {
    /**
     * A value of 0 calls GuideRowFactory.buildRow and 1 calls GuideComposables.buildGuideHero; any
     * other value calls GuideFlowComposables.guideFlow.
     */
    public final int variant;
    public final long categoryId;
    public final boolean isAuthenticated;
    public final String label;

    /**
     * Only the parameter order tells the constructors apart: (long, boolean, String) selects
     * variant 2.
     */
    public GuideCategoryFunction(long categoryId, boolean isAuthenticated, String label) {
        this.variant = 2;
        this.categoryId = categoryId;
        this.isAuthenticated = isAuthenticated;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                BoxScope scope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                String str = this.label;
                boolean authenticated = this.isAuthenticated;
                return GuideRowFactory.buildRow(this.categoryId, authenticated, str, scope, composer, intValue);
            }
            case 1: {
                BoxScope scope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                String str = this.label;
                return GuideComposables.buildGuideHero(this.categoryId, this.isAuthenticated, str, scope, composer, intValue);
            }
            default: {
                BoxScope scope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                boolean authenticated = this.isAuthenticated;
                String str = this.label;
                return GuideFlowComposables.guideFlow(this.categoryId, authenticated, str, scope, composer, intValue);
            }
        }
    }

    /**
     * The order (boolean, long, String) selects variant 0.
     */
    public GuideCategoryFunction(boolean isAuthenticated, long categoryId, String label) {
        this.variant = 0;
        this.isAuthenticated = isAuthenticated;
        this.categoryId = categoryId;
        this.label = label;
    }

    /**
     * The order (boolean, String, long) selects variant 1.
     */
    public GuideCategoryFunction(boolean isAuthenticated, String label, long categoryId) {
        this.variant = 1;
        this.isAuthenticated = isAuthenticated;
        this.label = label;
        this.categoryId = categoryId;
    }
}
