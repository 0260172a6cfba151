package app.ui.settings;

import com.bririro.domain.model.Provider;

import k8.a_2;

/**
 * Click action bound to one provider: kind 0 passes the provider itself to the callback, any other
 * kind passes only its id.
 */
public final class ProviderAction implements a_2 {
    public final int kind;
    public final k8.c_2 callback;
    public final Provider provider;

    public ProviderAction(k8.c_2 callback, Provider provider, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        Provider provider = this.provider;
        k8.c_2 callback = this.callback;
        switch (this.kind) {
            case 0:
                callback.invoke(provider);
                return V7.F_2.a;
            default:
                callback.invoke(provider.getId());
                return V7.F_2.a;
        }
    }
}
