/*
 * Adapts one upstream Flow so that each collection runs through a wrapper collector picked by a
 * fixed kind. collect builds a new LoadCompletionHandler or LoadingCallback around the downstream
 * collector, using a variant number derived from kind. It then collects the delegate through that
 * wrapper and reports either suspension or Unit. kind and delegate are set once in the
 * constructor, so every collection of one adapter uses the same wrapper variant.
 */
package app.library.browse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorAdapter implements Flow {
    /**
     * Chooses the wrapper in collect. Kinds 0 to 9 go to LoadCompletionHandler; 10 to 14 and every
     * other value go to LoadingCallback.
     */
    public final int kind;
    /**
     * The upstream flow. It is collected once per call to collect, through a fresh wrapper each
     * time.
     */
    public final kotlinx.coroutines.flow.Flow delegate;

    public FlowCollectorAdapter(kotlinx.coroutines.flow.Flow delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Each kind wraps the downstream collector with its own handler variant
        switch (kind) {
            // Kind 0 maps to variant 5. Kinds 1 to 7 map to 8 through 14, which is kind plus 7, so
            // kind 3 gives LoadCompletionHandler variant 10.
            case 0:
                Object collect = delegate.collect(new LoadCompletionHandler(collector, 5), continuation);
                // An identity comparison against the singleton marker tells a suspension apart
                // from a completed collection.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            case 1:
                Object collect2 = delegate.collect(new LoadCompletionHandler(collector, 8), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return Unit.INSTANCE;
            case 2:
                Object collect3 = delegate.collect(new LoadCompletionHandler(collector, 9), continuation);
                if (collect3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return Unit.INSTANCE;
            case 3:
                Object collect4 = delegate.collect(new LoadCompletionHandler(collector, 10), continuation);
                if (collect4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect4;
                }
                return Unit.INSTANCE;
            case 4:
                Object collect5 = delegate.collect(new LoadCompletionHandler(collector, 11), continuation);
                if (collect5 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect5;
                }
                return Unit.INSTANCE;
            case 5:
                Object collect6 = delegate.collect(new LoadCompletionHandler(collector, 12), continuation);
                if (collect6 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect6;
                }
                return Unit.INSTANCE;
            case 6:
                Object collect7 = delegate.collect(new LoadCompletionHandler(collector, 13), continuation);
                if (collect7 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect7;
                }
                return Unit.INSTANCE;
            case 7:
                Object collect8 = delegate.collect(new LoadCompletionHandler(collector, 14), continuation);
                if (collect8 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect8;
                }
                return Unit.INSTANCE;
            // Kinds 8 and 9 break the kind-plus-7 pattern and map to variants 28 and 29.
            case 8:
                Object collect9 = delegate.collect(new LoadCompletionHandler(collector, 28), continuation);
                if (collect9 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect9;
                }
                return Unit.INSTANCE;
            case 9:
                Object collect10 = delegate.collect(new LoadCompletionHandler(collector, 29), continuation);
                if (collect10 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect10;
                }
                return Unit.INSTANCE;
            // Kinds 10 to 14 map to LoadingCallback variants 1 to 5, which is kind minus 9, so
            // kind 12 gives variant 3.
            case 10:
                Object collect11 = delegate.collect(new LoadingCallback(collector, 1), continuation);
                if (collect11 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect11;
                }
                return Unit.INSTANCE;
            case 11:
                Object collect12 = delegate.collect(new LoadingCallback(collector, 2), continuation);
                if (collect12 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect12;
                }
                return Unit.INSTANCE;
            case 12:
                Object collect13 = delegate.collect(new LoadingCallback(collector, 3), continuation);
                if (collect13 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect13;
                }
                return Unit.INSTANCE;
            case 13:
                Object collect14 = delegate.collect(new LoadingCallback(collector, 4), continuation);
                if (collect14 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect14;
                }
                return Unit.INSTANCE;
            case 14:
                Object collect15 = delegate.collect(new LoadingCallback(collector, 5), continuation);
                if (collect15 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect15;
                }
                return Unit.INSTANCE;
            // Any kind outside 0 to 14, negative values included, falls here and gets
            // LoadingCallback variant 6.
            default:
                Object collect16 = delegate.collect(new LoadingCallback(collector, 6), continuation);
                if (collect16 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect16;
                }
                return Unit.INSTANCE;
        }
    }
}
