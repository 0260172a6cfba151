/*
 * Opens the multi-view screen. It updates the selection through setSelected, has the view model
 * prepare multi-view, then navigates to the multi_view route. In both modes the preparation runs
 * before navigation.
 */
package app.home.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.bririro.app.ui.screens.home.HomeViewModel;

public final class MultiViewToggle implements Function0 {
    public final Function1 onNavigate;
    public final Function1 setSelected;
    public final HomeViewModel viewModel;
    public final int mode;

    public MultiViewToggle(Function1 setSelected, HomeViewModel homeViewModel, Function1 onNavigate, int mode) {
        this.mode = mode;
        this.setSelected = setSelected;
        this.viewModel = homeViewModel;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.setSelected.invoke(Boolean.FALSE);
        this.viewModel.prepareMultiView();
        this.onNavigate.invoke("multi_view");
        return Unit.INSTANCE;
            default:
                // Any non-zero mode passes null instead of false, and it closes the channel dialog
                // before preparing.
                this.setSelected.invoke(null);
        this.viewModel.dismissChannelDialog();
        this.viewModel.prepareMultiView();
        this.onNavigate.invoke("multi_view");
        return Unit.INSTANCE;
        }
    }
}
