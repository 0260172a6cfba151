/*
 * Coroutine body that, when a visibility flag is true and the favorites list is not empty,
 * requests focus on the captured FocusRequester and then sets the flag to false. create builds a
 * fresh instance per run. invoke builds one and runs invokeSuspend directly; that body never
 * suspends.
 */
package app.guide;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class FavoriteChannelsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $favorites;
    public final FocusRequester $state;
    public final MutableState $visibilityFlag;

    public FavoriteChannelsUpdater(List list, FocusRequester analytics, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$favorites = list;
        this.$state = analytics;
        this.$visibilityFlag = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FocusRequester analytics = this.$state;
        MutableState mutableState = this.$visibilityFlag;
        return new FavoriteChannelsUpdater(this.$favorites, analytics, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FavoriteChannelsUpdater favoriteChannelsUpdater = (FavoriteChannelsUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped; because the body cannot suspend, returning Unit
        // is correct.
        favoriteChannelsUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any state is touched.
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.$visibilityFlag;
        // Both conditions are needed: with an empty list the flag stays true, so a later run with
        // favorites present can still request focus.
        if (((Boolean) mutableState.getValue()).booleanValue() && !this.$favorites.isEmpty()) {
            app.compose.focus.FocusRequests.requestFocus(this.$state);
            // Clearing the flag after the request means focus moves only once each time the flag
            // is set to true.
            mutableState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
