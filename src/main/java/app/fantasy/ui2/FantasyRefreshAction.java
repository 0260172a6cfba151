/*
 * A click or retry handler that clears the view model's error and then starts polling. Every
 * branch of the switch runs the same two calls in the same order, so the variant value does not
 * alter the effect. invoke returns Unit.
 */
package app.fantasy.ui2;

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel;

public final class FantasyRefreshAction implements kotlin.jvm.functions.Function0 {
    // Identifies the call site this action was created for; every variant behaves the same.
    public final int variant;
    /**
     * Each invocation acts on this same view model instance, and every click calls startPolling
     * again.
     */
    public final YahooFantasyViewModel viewModel;

    public FantasyRefreshAction(YahooFantasyViewModel yahooFantasyViewModel, int i) {
        this.variant = i;
        this.viewModel = yahooFantasyViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                YahooFantasyViewModel yahooFantasyViewModel = this.viewModel;
                // The error is cleared before polling starts, so this call does not wipe an error
                // reported by the new polling.
                yahooFantasyViewModel.clearError();
                yahooFantasyViewModel.startPolling();
                return kotlin.Unit.INSTANCE;
            case 1:
                YahooFantasyViewModel yahooFantasyViewModel2 = this.viewModel;
                yahooFantasyViewModel2.clearError();
                yahooFantasyViewModel2.startPolling();
                return kotlin.Unit.INSTANCE;
            case 2:
                YahooFantasyViewModel yahooFantasyViewModel3 = this.viewModel;
                yahooFantasyViewModel3.clearError();
                yahooFantasyViewModel3.startPolling();
                return kotlin.Unit.INSTANCE;
            case 3:
                YahooFantasyViewModel yahooFantasyViewModel4 = this.viewModel;
                yahooFantasyViewModel4.clearError();
                yahooFantasyViewModel4.startPolling();
                return kotlin.Unit.INSTANCE;
            case 4:
                YahooFantasyViewModel yahooFantasyViewModel5 = this.viewModel;
                yahooFantasyViewModel5.clearError();
                yahooFantasyViewModel5.startPolling();
                return kotlin.Unit.INSTANCE;
            case 5:
                YahooFantasyViewModel yahooFantasyViewModel6 = this.viewModel;
                yahooFantasyViewModel6.clearError();
                yahooFantasyViewModel6.startPolling();
                return kotlin.Unit.INSTANCE;
            default:
                YahooFantasyViewModel yahooFantasyViewModel7 = this.viewModel;
                yahooFantasyViewModel7.clearError();
                yahooFantasyViewModel7.startPolling();
                // Values above 5, and negative ones, land here with the same effect.
                return kotlin.Unit.INSTANCE;
        }
    }
}
