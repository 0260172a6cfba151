/*
 * A three-parameter composable lambda that draws one row of the advanced provider options for the
 * stored state and action. Kind 0 draws the toggle row.
 */
package app.ui.provider;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.BoxScope;
public final class ProviderSetupRunner implements Function3 {

    public final int kind;
    public final ProviderSetupState state;

    public final Function0 onAction;

    public ProviderSetupRunner(ProviderSetupState providerState, Function0 onAction, int i) {
        this.kind = i;
        this.state = providerState;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {

            case 0: {
                return ProviderSetupComponents.advancedProviderOptionsToggleRow(this.state, this.onAction, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            }

            // Any kind value other than 0 draws the text row; both rows receive the state and
            // callback, then the BoxScope, Composer and Integer.
            default: {
                return ProviderSetupComponents.advancedProviderOptionsTextRow(this.state, this.onAction, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            }
        }
    }
}
