/*
 * Zero-argument callback that asks the PlayerViewModel to prepare its multi-view state and then,
 * when a navigation callback was supplied, navigates with the route string "multi_view".
 */
package app.player.coroutines;

import kotlin.Unit;

import com.bririro.app.ui.screens.player.PlayerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiViewAction implements Function0 {
    public final int caseIndex;
    public final PlayerViewModel viewModel;
    public final Function1 onNavigate;

    public MultiViewAction(PlayerViewModel viewModel, Function1 onNavigate, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        // Case 0 and every other index run the same two steps. The view model call comes first, so
        // it happens even when onNavigate is null, and a null viewModel throws before any
        // navigation.
        switch (this.caseIndex) {
            case 0:
                this.viewModel.prepareMultiView();
                Function1 function1 = this.onNavigate;
                if (function1 != null) {
                    function1.invoke("multi_view");
                }
                return Unit.INSTANCE;
            default:
                this.viewModel.prepareMultiView();
                Function1 function12 = this.onNavigate;
                if (function12 != null) {
                    function12.invoke("multi_view");
                }
                return Unit.INSTANCE;
        }
    }
}
