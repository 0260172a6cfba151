/*
 * Writes the captured provider's id into a Compose MutableState when invoked, so the state gets
 * the Long that provider.getId() returns at call time rather than at construction. Both caseId
 * branches do exactly this, so caseId does not change the result.
 */
package app.ui.settings;

import com.bririro.domain.model.Provider;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ProviderIdStateSetter implements Function0 {
    public final int caseId;
    public final Provider provider;
    public final MutableState providerIdState;

    public ProviderIdStateSetter(Provider provider, MutableState mutableState, int caseId) {
        this.caseId = caseId;
        this.provider = provider;
        this.providerIdState = mutableState;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                Long id = this.provider.getId();
                this.providerIdState.setValue(id);
                return Unit.INSTANCE;
            }
            default: {
                Long id = this.provider.getId();
                this.providerIdState.setValue(id);
                return Unit.INSTANCE;
            }
        }
    }
}
