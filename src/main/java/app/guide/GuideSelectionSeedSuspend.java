/*
 * A six-argument suspend function that builds a GuideSelectionSeed from its inputs and returns it
 * at once without suspending. invoke reads the arguments, puts them on a fresh instance with the
 * same mode and runs that instance's invokeSuspend, which builds the seed; the receiver itself is
 * left unchanged. Both modes do the same work.
 */
package app.guide;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

public final class GuideSelectionSeedSuspend extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public final int mode;
    public long anchorTime;
    public java.lang.Long categoryId;
    public boolean favoritesOnly;
    public long windowStart;
    /**
     * The arity passed up is 6, matching the five inputs plus the continuation.
     */
    public GuideSelectionSeedSuspend(int mode, Continuation continuation) {
        super(6, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        // Argument order is a long, a nullable Long category, a second long, a boolean, an int
        // that is unboxed and dropped, then the continuation; a wrong type in any slot throws
        // ClassCastException.
        switch (this.mode) {
            case 0: {
                long anchorTime = ((java.lang.Number) obj).longValue();
                java.lang.Long categoryId = (java.lang.Long) obj2;
                long windowStart = ((java.lang.Number) obj3).longValue();
                boolean favoritesOnly = ((java.lang.Boolean) obj4).booleanValue();
                ((java.lang.Number) obj5).intValue();
                Continuation continuation = (Continuation) obj6;
                // A new instance is made per call, so one call's values never overwrite fields on
                // the receiver.
                GuideSelectionSeedSuspend guideSelectionSeedSuspend = new GuideSelectionSeedSuspend(0, continuation);
                guideSelectionSeedSuspend.anchorTime = anchorTime;
                guideSelectionSeedSuspend.categoryId = categoryId;
                guideSelectionSeedSuspend.windowStart = windowStart;
                guideSelectionSeedSuspend.favoritesOnly = favoritesOnly;
                return guideSelectionSeedSuspend.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                long anchorTime = ((java.lang.Number) obj).longValue();
                java.lang.Long categoryId = (java.lang.Long) obj2;
                long windowStart = ((java.lang.Number) obj3).longValue();
                boolean favoritesOnly = ((java.lang.Boolean) obj4).booleanValue();
                ((java.lang.Number) obj5).intValue();
                Continuation continuation = (Continuation) obj6;
                GuideSelectionSeedSuspend guideSelectionSeedSuspend = new GuideSelectionSeedSuspend(1, continuation);
                guideSelectionSeedSuspend.anchorTime = anchorTime;
                guideSelectionSeedSuspend.categoryId = categoryId;
                guideSelectionSeedSuspend.windowStart = windowStart;
                guideSelectionSeedSuspend.favoritesOnly = favoritesOnly;
                return guideSelectionSeedSuspend.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        switch (this.mode) {
            case 0: {
                java.lang.Long categoryId = this.categoryId;
                // With a category present, the seed gets it as requestedCategoryId and
                // isStartupSelection is true; with null, the first argument is used as
                // requestedCategoryId and the flag is false. The seed's anchorTime always comes
                // from the third argument. Example: (100, null, 200, true) gives seed(100, 200,
                // true, false), and (100, 7, 200, false) gives seed(7, 200, false, true).
                app.guide.GuideSelectionSeed guideSelectionSeed = new app.guide.GuideSelectionSeed(categoryId != null ? categoryId.longValue() : this.anchorTime, this.windowStart, this.favoritesOnly, categoryId != null);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // ResultKt.throwOnFailure is applied to the incoming result before the seed is returned. The
                // function never suspends.
                ResultKt.throwOnFailure(obj);
                return guideSelectionSeed;
            }
            default: {
                java.lang.Long categoryId = this.categoryId;
                app.guide.GuideSelectionSeed guideSelectionSeed = new app.guide.GuideSelectionSeed(categoryId != null ? categoryId.longValue() : this.anchorTime, this.windowStart, this.favoritesOnly, categoryId != null);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return guideSelectionSeed;
            }
        }
    }
}
