package app.guide;

import V7.F_2;

import android.content.Context;
import android.widget.Toast;

import com.bririro.app.ui.screens.epg.EpgViewModel;

/**
 * Shows a toast, then updates the UI state of the view model.
 */
public final class EpgToastLambda extends b8.i_2 implements k8.e_2 {
    public final Context $context;
    public final String $message;
    public final EpgViewModel $viewModel;

    public EpgToastLambda(Context context, String str, EpgViewModel epgViewModel, Z7.c_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$message = str;
        this.$viewModel = epgViewModel;
    }

    @Override
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        return new EpgToastLambda(this.$context, this.$message, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EpgToastLambda) create((v8.x_2) obj, (Z7.c_2) obj2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a8.a_2 coroutineSuspended = a8.a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        Toast.makeText(this.$context, this.$message, 0).show();
        EpgViewModel epgViewModel = this.$viewModel;
        y8.p0_2 s;
        Object value;
        // Compare-and-set loop: retries until no other writer changed the state between read and
        // write.
        do {
            s = epgViewModel.uiStateFlow;
        } while (!s.k(value = s.getValue(),
                EpgUiState.copy$default((EpgUiState) value, null, null, null, null, null, 0L, null, false, null, null, 0, false,
                null, null, null, false, false, null, 0, 0, 0, null, false, 0L, 0L, 0L, null, null, false, 469762047)));
        return F_2.a;
    }
}
