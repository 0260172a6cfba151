/*
 * Wraps a composable call as a two-argument function so it can be rerun with the same view model
 * and flags. caseId picks the target: 0 draws DuckTrackConnectCard and any other value draws
 * recomposeAddEpgSourceCard, and both forward the stored flags with the low bit forced on.
 */
package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ConnectActionInvoker implements Function2 {
    public final int caseId;
    public final SettingsViewModel viewModel;
    /**
     * Flags recorded at construction; for example 4 is ORed to 4 | 1 = 5 before it goes to
     * updateChangedFlags.
     */
    public final int flags;

    public ConnectActionInvoker(SettingsViewModel settingsViewModel, int flags, int caseId) {
        this.caseId = caseId;
        this.viewModel = settingsViewModel;
        this.flags = flags;
    }

    /**
     * The changed argument is only unboxed, so anything other than an Integer fails with
     * ClassCastException, and its value never reaches the callee.
     */
    @Override // Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseId) {
            case 0: {
                ((Integer) changed).intValue();
                // This branch sets bit 1 in flags and passes it through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags, as the other
                // branch does.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DuckTrackSettingsKt.DuckTrackConnectCard(this.viewModel, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changed).intValue();
                EpgSettingsKt.recomposeAddEpgSourceCard(this.viewModel, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
