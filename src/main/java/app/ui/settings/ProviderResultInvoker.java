/*
 * Turns a three-argument composable lambda into a call to one of two provider row functions,
 * passing the captured flag and provider along with the box scope, composer and changed bits it
 * receives. caseId 0 selects providerRowContent, any other value selects providerRow, and the
 * callee's return value is passed back.
 */
package app.ui.settings;

import com.bririro.domain.model.Provider;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class ProviderResultInvoker implements Function3 {
    public final int caseId;
    public final boolean flag;
    public final Provider provider;

    public ProviderResultInvoker(boolean flag, Provider provider, int caseId) {
        this.caseId = caseId;
        this.flag = flag;
        this.provider = provider;
    }

    @Override // Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Unboxed before the switch, so a changed argument that is not an Integer fails in every
        // case.
        int intValue = ((Integer) changed).intValue();
        switch (this.caseId) {
            case 0: {
                return GuideFlowComposables.providerRowContent(this.flag, this.provider, (androidx.compose.foundation.layout.BoxScope) scope, (Composer) composer, intValue);
            }
            default: {
                return GuideFlowComposables.providerRow(this.flag, this.provider, (androidx.compose.foundation.layout.BoxScope) scope, (Composer) composer, intValue);
            }
        }
    }
}
