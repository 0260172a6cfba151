/*
 * Coroutine body that shows a short toast with a given message and then replaces the guide view
 * model's UI state with a copy of itself built through copy$default. The replacement uses a
 * compare-and-set retry loop, so it works even when other writers update the same flow.
 */
package app.guide;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import android.content.Context;
import android.widget.Toast;

import com.bririro.app.ui.screens.epg.EpgViewModel;

public final class EpgToastLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $message;
    public final EpgViewModel $viewModel;

    public EpgToastLambda(Context context, String str, EpgViewModel epgViewModel, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$message = str;
        this.$viewModel = epgViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EpgToastLambda(this.$context, this.$message, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EpgToastLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.$context, this.$message, 0).show();
        EpgViewModel epgViewModel = this.$viewModel;
        MutableStateFlow s;
        Object value;
        // compareAndSet succeeds only if the state still equals the value just read. If another
        // writer changed it in between, the loop reads again and rebuilds the copy, so that other
        // update is not overwritten.
        do {
            s = epgViewModel.uiStateFlow;
        } while (!s.compareAndSet(value = s.getValue(),
                EpgUiState.copy$default((EpgUiState) value, null, null, null, null, null, 0L, null, false, null, null, 0, false,
                null, null, null, false, false, null, 0, 0, 0, null, false, 0L, 0L, 0L, null, null, false, 469762047)));
        return Unit.INSTANCE;
    }
}
