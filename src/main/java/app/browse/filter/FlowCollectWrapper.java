/*
 * Wraps an upstream flow so that collecting it routes every upstream value through an adapter
 * collector built around the real downstream collector. The kind chosen at construction picks the
 * adapter class (FlowTransformCollector, StageCollector or SettingsValueMapper) and the index it
 * is built with. Each case then collects upstream through that adapter and turns the outcome into
 * the usual suspend result.
 */
package app.browse.filter;

import app.sync.FlowTransformCollector;

import app.player.coroutines.StageCollector;

import app.settings.SettingsValueMapper;

/**
 * Implements Flow directly, so the wrapper fits anywhere a Flow is expected, and each call to
 * collect runs a separate upstream collection.
 */
public final class FlowCollectWrapper implements kotlinx.coroutines.flow.Flow {
    /**
     * Selects adapter and index. The mapping is not one uniform offset, so a new or renumbered
     * kind must be checked against every case; values outside 0..28 all land in the default case.
     */
    public final int kind;
    /**
     * Collected once per call to collect, with a new adapter each time.
     */
    public final kotlinx.coroutines.flow.Flow upstream;

    /**
     * Stores the upstream and kind only; nothing is collected until collect runs, and an
     * out-of-range kind is not rejected here.
     */
    public FlowCollectWrapper(kotlinx.coroutines.flow.Flow upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            // Kinds 0, 1 and 2 use FlowTransformCollector with indices 3, 6 and 19 in turn.
            case 0: {
                Object result = this.upstream.collect(new FlowTransformCollector(flowCollector, 3), continuation);
                // The identity check against the COROUTINE_SUSPENDED singleton lets a suspended
                // upstream keep the caller suspended; returning Unit there instead would make the
                // caller treat collection as done.
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 1: {
                Object result = this.upstream.collect(new FlowTransformCollector(flowCollector, 6), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            // Index 19 also appears for StageCollector at kind 9, but this is a different adapter
            // class.
            case 2: {
                Object result = this.upstream.collect(new FlowTransformCollector(flowCollector, 19), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            // Kinds 3 to 8 use StageCollector with index kind + 17, so kind 5 gets 22.
            case 3: {
                Object result = this.upstream.collect(new StageCollector(flowCollector, 20), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 4: {
                Object result = this.upstream.collect(new StageCollector(flowCollector, 21), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 5: {
                Object result = this.upstream.collect(new StageCollector(flowCollector, 22), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 6: {
                Object result = this.upstream.collect(new StageCollector(flowCollector, 23), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 7: {
                Object result = this.upstream.collect(new StageCollector(flowCollector, 24), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 8: {
                Object result = this.upstream.collect(new StageCollector(flowCollector, 25), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            // Kind 9 breaks that pattern: StageCollector 19 rather than 26, which kind 10 takes.
            case 9: {
                Object result = this.upstream.collect(new StageCollector(flowCollector, 19), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            // Kinds 10 to 13 use StageCollector with index kind + 16, for example kind 12 to 28.
            case 10: {
                Object result = this.upstream.collect(new StageCollector(flowCollector, 26), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 11: {
                Object result = this.upstream.collect(new StageCollector(flowCollector, 27), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 12: {
                Object result = this.upstream.collect(new StageCollector(flowCollector, 28), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 13: {
                Object result = this.upstream.collect(new StageCollector(flowCollector, 29), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            // Kinds 14 to 18 use SettingsValueMapper with index kind - 14, so kind 16 gets 2.
            case 14: {
                Object result = this.upstream.collect(new SettingsValueMapper(flowCollector, 0), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 15: {
                Object result = this.upstream.collect(new SettingsValueMapper(flowCollector, 1), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 16: {
                Object result = this.upstream.collect(new SettingsValueMapper(flowCollector, 2), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 17: {
                Object result = this.upstream.collect(new SettingsValueMapper(flowCollector, 3), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 18: {
                Object result = this.upstream.collect(new SettingsValueMapper(flowCollector, 4), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            // Kind 19 switches back to StageCollector, with index 18.
            case 19: {
                Object result = this.upstream.collect(new StageCollector(flowCollector, 18), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            // Kinds 20 to 28 resume SettingsValueMapper at kind - 14, kind 20 to 6 and kind 28 to
            // 14.
            case 20: {
                Object result = this.upstream.collect(new SettingsValueMapper(flowCollector, 6), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 21: {
                Object result = this.upstream.collect(new SettingsValueMapper(flowCollector, 7), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 22: {
                Object result = this.upstream.collect(new SettingsValueMapper(flowCollector, 8), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 23: {
                Object result = this.upstream.collect(new SettingsValueMapper(flowCollector, 9), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 24: {
                Object result = this.upstream.collect(new SettingsValueMapper(flowCollector, 10), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 25: {
                Object result = this.upstream.collect(new SettingsValueMapper(flowCollector, 11), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 26: {
                Object result = this.upstream.collect(new SettingsValueMapper(flowCollector, 12), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 27: {
                Object result = this.upstream.collect(new SettingsValueMapper(flowCollector, 13), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 28: {
                Object result = this.upstream.collect(new SettingsValueMapper(flowCollector, 14), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            // Kind 29 and any other unmatched value, negatives included, get SettingsValueMapper
            // 15, which equals kind - 14 only for 29.
            default: {
                Object result = this.upstream.collect(new SettingsValueMapper(flowCollector, 15), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
        }
    }
}
