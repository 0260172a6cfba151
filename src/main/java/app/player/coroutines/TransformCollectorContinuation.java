/*
 * Continuation for FlowTransformCollector.emit. It saves the resume result, sets the sign bit of
 * label and re-enters emit on the owning collector with itself.
 */
package app.player.coroutines;

import app.sync.FlowTransformCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformCollectorContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final FlowTransformCollector outer;

  public TransformCollectorContinuation(FlowTransformCollector outer, Continuation continuation) {
    super(continuation);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.outer.emit(null, this);
  }
}
