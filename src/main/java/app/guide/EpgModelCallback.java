/*
 * Two-argument composable entry that forwards a composer and flags, together with its view model,
 * to the guide screen. Mode 0 renders the guide content and any other mode the guide overlay.
 * Whatever that call returns is returned unchanged.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import com.bririro.app.ui.screens.epg.EpgViewModel;

public final class EpgModelCallback implements Function2 {
    public final int mode;
    public final EpgViewModel viewModel;

    public EpgModelCallback(EpgViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        switch (mode) {
            case 0:
                return EpgScreenKt.guideContentLambda(this.viewModel, composer, iIntValue);
            default:
                return EpgScreenKt.guideOverlayLambda(this.viewModel, composer, iIntValue);
        }
    }
}
