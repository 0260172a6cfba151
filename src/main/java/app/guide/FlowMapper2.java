/*
 * Flow that wraps its upstream. On each collect it builds a collector around the downstream
 * FlowCollector and lets upstream emit into it; the variant picks the collector. Variants 0 to 3
 * use FlowTransformCollector with codes 7, 10, 20 and 22. Any other variant uses
 * ForwardingCollector with code 4.
 */
package app.guide;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.sync.FlowTransformCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.preferences.ForwardingCollector;



public final class FlowMapper2 implements Flow {
    public final int variant;
    public final Flow upstream;

    public FlowMapper2(Flow flow, int i) {
        this.variant = i;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.variant) {
            case 0:
                        // A new wrapper is built per collect call, so two collections running at
                        // once never share a collector instance.
                        FlowTransformCollector streamMapDeduplicateOperator = new FlowTransformCollector(flowCollector, 7);
        Object objCollect = this.upstream.collect(streamMapDeduplicateOperator, continuation);
        // If upstream collection suspended, the COROUTINE_SUSPENDED marker is passed up so the
        // caller suspends too. A collection that completed returns Unit instead.
        return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
            case 1:
                        FlowTransformCollector streamMapDeduplicateOperator2 = new FlowTransformCollector(flowCollector, 10);
        Object objCollect2 = this.upstream.collect(streamMapDeduplicateOperator2, continuation);
        return objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect2;
            case 2:
                        FlowTransformCollector streamMapDeduplicateOperator3 = new FlowTransformCollector(flowCollector, 20);
        Object objCollect3 = this.upstream.collect(streamMapDeduplicateOperator3, continuation);
        return objCollect3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect3;
            case 3:
                        FlowTransformCollector streamMapDeduplicateOperator4 = new FlowTransformCollector(flowCollector, 22);
        Object objCollect4 = this.upstream.collect(streamMapDeduplicateOperator4, continuation);
        return objCollect4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect4;
            default:
                        // Variant numbers outside 0 to 3, negatives included, take this branch.
                        ForwardingCollector forwardingCollector = new ForwardingCollector(flowCollector, 4);
        Object objCollect5 = this.upstream.collect(forwardingCollector, continuation);
        return objCollect5 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect5;
        }
    }
}
