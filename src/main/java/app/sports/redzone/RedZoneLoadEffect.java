/*
 * Coroutine body that starts the channel load: each run wraps the preview view model in a
 * CaseDispatcher and launches a RedZoneChannelLoadJob in the RedZoneViewModel's viewModelScope,
 * then returns at once without waiting for it. create builds a fresh instance sharing the same two
 * view models, and invoke runs its body straight away. Because the job is launched in
 * viewModelScope rather than in the scope this lambda runs in, cancelling that calling scope does
 * not cancel the job.
 */
package app.sports.redzone;

import app.multiview.CaseDispatcher;
import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel;
import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class RedZoneLoadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RedZoneViewModel viewModel;
    public final SportsLivePreviewViewModel previewModel;

    public RedZoneLoadEffect(RedZoneViewModel redZoneViewModel, SportsLivePreviewViewModel sportsLivePreviewViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = redZoneViewModel;
        this.previewModel = sportsLivePreviewViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RedZoneLoadEffect(this.viewModel, this.previewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RedZoneLoadEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CaseDispatcher caseDispatcher = new CaseDispatcher(18, this.previewModel);
        RedZoneViewModel redZoneViewModel = this.viewModel;
        // EmptyCoroutineContext and CoroutineStart.DEFAULT schedule the job at once on the view
        // model scope's own context.
        BuildersKt.launch(ViewModelKt.getViewModelScope(redZoneViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RedZoneChannelLoadJob(redZoneViewModel, caseDispatcher, null));
        return Unit.INSTANCE;
    }
}
