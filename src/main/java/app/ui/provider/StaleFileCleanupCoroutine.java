/*
 * A suspend lambda that hands a cache directory and a set of names to
 * ProviderSetupComponents.pruneCacheFiles and returns Unit. It picks no dispatcher itself. The
 * file work therefore runs on whatever context launches it and holds that thread until the call
 * returns.
 */
package app.ui.provider;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;
import java.util.Set;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
public final class StaleFileCleanupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $cacheDir;
    public final Set $knownFileNames;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StaleFileCleanupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public StaleFileCleanupCoroutine(File file, Set set, Continuation continuation) {
        super(2, continuation);
        this.$cacheDir = file;
        this.$knownFileNames = set;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create passes the same directory and set to the copy, so each launch works on the same
        // captured values.
        return new StaleFileCleanupCoroutine(this.$cacheDir, this.$knownFileNames, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProviderSetupComponents.pruneCacheFiles(this.$cacheDir, this.$knownFileNames);
        return Unit.INSTANCE;
    }
}
