/*
 * Provides two no-argument home-screen actions, selected by the constructor used. Mode 0 marks a
 * state as active, moves focus and keyboard handling to a view and scrolls a requester into view.
 * Mode 1 dismisses open UI state one level per call, using MutableState flags and the home view
 * model. The shared Object fields hold different types in each mode, so each branch casts them
 * according to what its own constructor stored.
 */
package app.guide;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.home.flow.HomeUiState;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class HomeActionHandler implements Function0 {
    public final int mode;
    /**
     * A CoroutineScope in mode 0; the HomeUiState State in mode 1.
     */
    public final Object uiState;
    public final MutableState focusState;
    /**
     * Holds the FocusRequester in mode 0 and the HomeViewModel in mode 1.
     */
    public final Object viewModel;
    public final Object onDone;
    public final Object searchView;
    public final Object searchState;
    public final Object channelState;
    /**
     * An Int counter in mode 0; a Boolean flag in mode 1.
     */
    public final MutableState countState;
    public final Object inputManager;
    /**
     * In mode 0 it picks between the full focus path and the counter path. In mode 1 it allows
     * navigateBack when nothing else is open.
     */
    public final boolean keepOpen;

    /**
     * Builds mode 0. The Object fields receive the scope, focus requester, view, onDone callback,
     * keyboard controller, input method manager and bring-into-view requester.
     */
    public HomeActionHandler(boolean z, FocusRequester focusRequester, View view, Function0 function0, MutableState mutableState, SoftwareKeyboardController keyboardController, InputMethodManager inputMethodManager, CoroutineScope coroutineScope, BringIntoViewRequester bringIntoViewRequester, MutableState mutableState2) {
        this.mode = 0;
        this.keepOpen = z;
        this.viewModel = focusRequester;
        this.searchView = view;
        this.onDone = function0;
        this.focusState = mutableState;
        this.channelState = keyboardController;
        this.inputManager = inputMethodManager;
        this.uiState = coroutineScope;
        this.searchState = bringIntoViewRequester;
        this.countState = mutableState2;
    }

    /**
     * Builds mode 1. Every field except viewModel holds a state that invoke casts back to
     * MutableState, apart from uiState, which is a read-only State.
     */
    public HomeActionHandler(HomeViewModel homeViewModel, boolean z, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, State state, MutableState mutableState7) {
        this.mode = 1;
        this.viewModel = homeViewModel;
        this.keepOpen = z;
        this.focusState = mutableState;
        this.countState = mutableState2;
        this.searchView = mutableState3;
        this.onDone = mutableState4;
        this.channelState = mutableState5;
        this.inputManager = mutableState6;
        this.uiState = state;
        this.searchState = mutableState7;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                boolean z = this.keepOpen;
                Function0 function0 = (Function0) this.onDone;
                MutableState mutableState = this.focusState;
                CoroutineScope coroutineScope = (CoroutineScope) this.uiState;
                BringIntoViewRequester bringIntoViewRequester = (BringIntoViewRequester) this.searchState;
                // When keepOpen is false, focus is requested directly and the keyboard step is
                // queued on the view with post. The queued step therefore runs on a later pass of
                // the UI thread's message loop rather than inside this call.
                if (!z) {
                    mutableState.setValue(true);
                    app.compose.focus.FocusRequests.requestFocus((FocusRequester) this.viewModel);
                    SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) this.channelState;
                    InputMethodManager inputMethodManager = (InputMethodManager) this.inputManager;
                    View view = (View) this.searchView;
                    view.post(new FocusRequestRunnable(view, keyboardController, inputMethodManager, 0));
                    // onDone is optional and is skipped when null.
                    if (function0 != null) {
                        function0.invoke();
                    }
                    // The bring-into-view request is made twice, with delay arguments 0 and 180;
                    // the other branch makes only the first of these.
                    GuideControls.bringIntoViewDelayed(coroutineScope, bringIntoViewRequester, 0L);
                    GuideControls.bringIntoViewDelayed(coroutineScope, bringIntoViewRequester, 180L);
                } else {
                    mutableState.setValue(true);
                    MutableState mutableState2 = this.countState;
                    // This branch moves no focus and queues no keyboard work; it only bumps the
                    // counter, so 2 becomes 3.
                    mutableState2.setValue(((Number) mutableState2.getValue()).intValue() + 1);
                    if (function0 != null) {
                        function0.invoke();
                    }
                    GuideControls.bringIntoViewDelayed(coroutineScope, bringIntoViewRequester, 0L);
                }
                return Unit.INSTANCE;
            default:
                // Closes the innermost open layer first
                MutableState mutableState3 = this.focusState;
                // Each check runs only when all earlier ones found nothing open, so one call
                // clears at most one level. For example, with focusState false and countState
                // true, only countState and its three cleared states change, and any dialog is
                // left for the next call.
                if (((Boolean) mutableState3.getValue()).booleanValue()) {
                    mutableState3.setValue(false);
                } else {
                    MutableState mutableState4 = this.countState;
                    if (((Boolean) mutableState4.getValue()).booleanValue()) {
                        mutableState4.setValue(false);
                        ((MutableState) this.searchView).setValue(null);
                        ((MutableState) this.onDone).setValue(null);
                        ((MutableState) this.channelState).setValue(null);
                    } else {
                        MutableState mutableState5 = (MutableState) this.inputManager;
                        // This state holds a Channel, and a non-null one is cleared on its own.
                        if (((Channel) mutableState5.getValue()) != null) {
                            mutableState5.setValue(null);
                        } else {
                            State state = (State) this.uiState;
                            // The HomeUiState flags are tested in the order dialog, menu, pending
                            // action, overlay, and only the first match is dismissed through the
                            // view model.
                            if (((HomeUiState) state.getValue()).showDialog) {
                                HomeViewModel homeViewModel = (HomeViewModel) this.viewModel;
                                homeViewModel.dismissDialog();
                            } else if (((HomeUiState) state.getValue()).showMenu) {
                                HomeViewModel homeViewModel2 = (HomeViewModel) this.viewModel;
                                homeViewModel2.dismissMenu();
                            } else if (((HomeUiState) state.getValue()).pendingAction != null) {
                                HomeViewModel homeViewModel3 = (HomeViewModel) this.viewModel;
                                homeViewModel3.clearPendingAction();
                            } else if (((HomeUiState) state.getValue()).showOverlay) {
                                HomeViewModel homeViewModel4 = (HomeViewModel) this.viewModel;
                                homeViewModel4.dismissOverlay();
                            } else {
                                MutableState mutableState6 = (MutableState) this.searchState;
                                if (((Boolean) mutableState6.getValue()).booleanValue()) {
                                    mutableState6.setValue(false);
                                } else if (this.keepOpen) {
                                    HomeViewModel homeViewModel5 = (HomeViewModel) this.viewModel;
                                    homeViewModel5.navigateBack();
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
