/*
 * Flow that wraps its upstream on each collection. Variant 0 lets upstream emit into a
 * FlowTransformCollector built with code 11 around the downstream collector. Every other variant
 * uses a ForwardingCollector built with code 7.
 */
package app.guide;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;


import app.sync.FlowTransformCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.preferences.ForwardingCollector;

public final class TransformingFlow implements Flow {
    public final int variant;
    public final Flow upstream;

    public TransformingFlow(Flow flow, int i) {
        this.variant = i;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.variant) {
            case 0:
                        FlowTransformCollector streamMapDeduplicateOperator = new FlowTransformCollector(flowCollector, 11);
        Object objCollect = this.upstream.collect(streamMapDeduplicateOperator, continuation);
        // When upstream collection suspends, the COROUTINE_SUSPENDED marker is passed up the
        // chain; otherwise Unit is returned after completion.
        return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
            default:
                        // Any variant other than 0, negatives included, takes this branch.
                        ForwardingCollector forwardingCollector = new ForwardingCollector(flowCollector, 7);
        Object objCollect2 = this.upstream.collect(forwardingCollector, continuation);
        return objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect2;
        }
    }
}
