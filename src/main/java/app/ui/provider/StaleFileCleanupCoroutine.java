package app.ui.provider;

import coroutines.Continuation;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import java.io.File;
import java.util.Set;

import lambdas.SuspendLambda;

import lang.Unit;

import scopes.CoroutineScope;

import util.ResultUtils;

/**
 * Deletes cached files in the given directory, using the given set of file names still in use.
 */
public final class StaleFileCleanupCoroutine extends SuspendLambda implements Function2 {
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
        return new StaleFileCleanupCoroutine(this.$cacheDir, this.$knownFileNames, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The rule for which files go is in pruneCacheFiles; this block only passes the directory
        // and the name set.
        ProviderSetupComponents.pruneCacheFiles(this.$cacheDir, this.$knownFileNames);
        return Unit.INSTANCE;
    }
}
