package app.ui.series;

import com.bririro.app.ui.screens.series.SeriesViewModel;
import com.bririro.domain.model.Provider;

import Z7.c_2;
import b8.i_2;
import k8.e_2;
import l4.u_2;
import v8.x_2;
import v8.z_2;
import V7.F_2;

public final class SeriesProviderCollector extends i_2 implements e_2 {
    public Object provider;
    public final x_2 scope;
    public final SeriesViewModel viewModel;

    public SeriesProviderCollector(x_2 scope, SeriesViewModel viewModel, c_2 continuation) {
        super(2, continuation);
        this.scope = scope;
        this.viewModel = viewModel;
    }

    /**
     * A fresh collector is built for each emitted provider, so runs never share a stored provider.
     */
    @Override
    public final c_2 create(Object provider, c_2 continuation) {
        SeriesProviderCollector collector = new SeriesProviderCollector(scope, viewModel, continuation);
        collector.provider = provider;
        return collector;
    }

    @Override
    public final Object invoke(Object provider, Object continuation) {
        // The unit value passed here is the resumed result that invokeSuspend hands to u_2.X.
        return ((SeriesProviderCollector) create((Provider) provider, (c_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object providerObj) {
        // Reads the provider stored by create, not the resumed argument.
        Provider provider = (Provider) this.provider;
        u_2.X(providerObj);
        // Starts the series load in the given scope and returns at once without waiting for it.
        z_2.y(scope, null, null, new ProviderSeriesLoadAction(viewModel, provider, null), 3);
        return F_2.a;
    }
}
