/*
 * Calls the immersive guide hero composable again with eleven captured arguments, in the
 * (Composer, int) form. Each field holds one argument of the earlier call, and invoke passes them
 * back with adjusted change flags.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImmersiveGuideHeroComposable implements Function2 {
    public final GuideHeroData background;
    public final String endTime;
    public final String channelLogoUrl;
    public final boolean currentHasCatchup;
    public final int position;
    public final int currentChannelSize;
    public final Long currentDurationMs;
    public final boolean currentArchive;
    public final Modifier modifier;
    /**
     * Change flags of the earlier call. Only this value is adjusted before reuse; $changed1 is
     * passed through as is.
     */
    public final int $changed;
    public final int $changed1;

    public ImmersiveGuideHeroComposable(GuideHeroData background, String endTime, String channelLogoUrl, boolean currentHasCatchup, int position, int currentChannelSize, Long currentDurationMs, boolean currentArchive, Modifier modifier, int changed, int changed1) {
        this.background = background;
        this.endTime = endTime;
        this.channelLogoUrl = channelLogoUrl;
        this.currentHasCatchup = currentHasCatchup;
        this.position = position;
        this.currentChannelSize = currentChannelSize;
        this.currentDurationMs = currentDurationMs;
        this.currentArchive = currentArchive;
        this.modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object p0) {
        Composer composer = (Composer) obj;
        ((Integer) p0).intValue();
        // Sets the lowest bit of the stored flags before passing them through updateChangedFlags;
        // for example, a stored value of 4 becomes 5 first.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        GuideRowFactory.ImmersiveGuideHero(this.background, this.endTime, this.channelLogoUrl, this.currentHasCatchup, this.position, this.currentChannelSize, this.currentDurationMs, this.currentArchive, this.modifier, composer, updatedChangedFlags, this.$changed1);
        return Unit.INSTANCE;
    }
}
