package app.home.flow;

import com.bririro.app.ui.screens.home.HomeViewModel;

/**
 * Opens multi-view: resets the selection state, prepares the view model, then navigates.
 */
public final class MultiViewToggle implements k8.a_2 {
    public final k8.c_2 onNavigate;
    public final k8.c_2 setSelected;
    public final HomeViewModel viewModel;
    public final int mode;

    public MultiViewToggle(k8.c_2 setSelected, HomeViewModel homeViewModel, k8.c_2 onNavigate, int mode) {
        this.mode = mode;
        this.setSelected = setSelected;
        this.viewModel = homeViewModel;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Mode 0 sets the selection to false; other modes set it to null and also close
                // the channel dialog.
                this.setSelected.invoke(Boolean.FALSE);
        // The view model is prepared before navigating so the multi-view screen starts from that
        // state.
        this.viewModel.prepareMultiView();
        this.onNavigate.invoke("multi_view");
        return V7.F_2.a;
            default:
                this.setSelected.invoke(null);
        this.viewModel.dismissChannelDialog();
        this.viewModel.prepareMultiView();
        this.onNavigate.invoke("multi_view");
        return V7.F_2.a;
        }
    }
}
