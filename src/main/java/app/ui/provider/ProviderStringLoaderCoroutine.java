/*
 * A suspend lambda that loads one string resource from the captured Context and stores it in a
 * MutableState. It runs once per launch and never suspends, so the state is set before
 * invokeSuspend returns.
 */
package app.ui.provider;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
public final class ProviderStringLoaderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resources are looked up through this context, so the text follows that context's
     * configuration at run time.
     */
    public final Context $appContext;
    public final MutableState $selectedBouquetMessage$delegate;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProviderStringLoaderCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ProviderStringLoaderCoroutine(Context context, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$appContext = context;
        this.$selectedBouquetMessage$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProviderStringLoaderCoroutine(this.$appContext, this.$selectedBouquetMessage$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Load the localized message into the state
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // If no resource has this id, getString throws Resources.NotFoundException and the state
        // is not set.
        this.$selectedBouquetMessage$delegate.setValue(this.$appContext.getString(2131756668));
        return Unit.INSTANCE;
    }
}
