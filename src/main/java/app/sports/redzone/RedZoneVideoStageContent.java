/*
 * Defers a call to RedZoneVideoStageKt.RedZoneVideoStage_EUb7tLY with the captured modifier,
 * aspect ratio, live and muted flags and preview view model. Whatever kind holds, invoke makes the
 * same call with the Composer it receives; flags has bit 1 set and passes through
 * updateChangedFlags, while flags1 goes through unchanged.
 */
package app.sports.redzone;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel;
import kotlin.jvm.functions.Function2;

public final class RedZoneVideoStageContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final float aspectRatio;
    public final boolean isLive;
    public final boolean isMuted;
    public final SportsLivePreviewViewModel viewModel;
    public final int flags;
    public final int flags1;

    /**
     * The last constructor argument is kind; i and i2 fill flags and flags1.
     */
    public RedZoneVideoStageContent(Modifier modifier, float f, boolean z, boolean z2, SportsLivePreviewViewModel sportsLivePreviewViewModel, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.aspectRatio = f;
        this.isLive = z;
        this.isMuted = z2;
        this.viewModel = sportsLivePreviewViewModel;
        this.flags = i;
        this.flags1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be an Integer; its value does not change the call.
                int iIntValue = ((Integer) obj2).intValue();
                // For example flags 4 becomes 5 before updateChangedFlags.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RedZoneVideoStageKt.RedZoneVideoStage_EUb7tLY(this.modifier, this.aspectRatio, this.isLive, this.isMuted, this.viewModel, composer, iUpdateChangedFlags, this.flags1);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RedZoneVideoStageKt.RedZoneVideoStage_EUb7tLY(this.modifier, this.aspectRatio, this.isLive, this.isMuted, this.viewModel, composer2, iUpdateChangedFlags2, this.flags1);
                return Unit.INSTANCE;
        }
    }
}
