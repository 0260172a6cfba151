/*
 * A three-argument suspend function that combines a guide seed and a number into a Pair and
 * returns it at once. invoke casts its inputs, copies them onto a fresh instance with the same
 * mode and calls invokeSuspend on that instance, which builds the pair.
 */
package app.guide;

import kotlin.Pair;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Pairs a seed with an int index into a Pair. The two modes behave the same.
 */
public final class SeedIndexSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int mode;
    public GuideSelectionSeed seed;
    public int index;
    /**
     * The arity is set by the caller; invoke always builds copies with arity 3, matching seed,
     * number and continuation.
     */
    public SeedIndexSuspend(int arity, int mode, Continuation continuation) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0: {
                // A non-seed first argument throws ClassCastException, while null passes the cast
                // and ends up in the pair.
                GuideSelectionSeed guideSelectionSeed = (GuideSelectionSeed) obj;
                // Any Number is accepted and narrowed with intValue, so a Long 5 becomes 5 and a
                // Double 2.7 becomes 2.
                int intValue = ((java.lang.Number) obj2).intValue();
                Continuation continuation = (Continuation) obj3;
                // invoke never writes the receiver's fields; each call's values live on this new
                // instance.
                SeedIndexSuspend seedIndexSuspend = new SeedIndexSuspend(3, 0, continuation);
                seedIndexSuspend.seed = guideSelectionSeed;
                seedIndexSuspend.index = intValue;
                return seedIndexSuspend.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                GuideSelectionSeed guideSelectionSeed = (GuideSelectionSeed) obj;
                int intValue = ((java.lang.Number) obj2).intValue();
                Continuation continuation = (Continuation) obj3;
                SeedIndexSuspend seedIndexSuspend = new SeedIndexSuspend(3, 1, continuation);
                seedIndexSuspend.seed = guideSelectionSeed;
                seedIndexSuspend.index = intValue;
                return seedIndexSuspend.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    /**
     * Never suspends: ResultKt.throwOnFailure is applied to the incoming result, then the pair (seed, index) is
     * returned. The seed may be whatever was passed in, including null.
     */
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        switch (this.mode) {
            case 0: {
                app.guide.GuideSelectionSeed guideSelectionSeed = this.seed;
                int index = this.index;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The index is boxed into a new Integer as the pair's second element.
                return new Pair(guideSelectionSeed, new java.lang.Integer(index));
            }
            default: {
                app.guide.GuideSelectionSeed guideSelectionSeed = this.seed;
                int index = this.index;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return new Pair(guideSelectionSeed, new java.lang.Integer(index));
            }
        }
    }
}
