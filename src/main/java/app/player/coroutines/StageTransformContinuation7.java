/*
 * Continuation for StageCollector.transform. It records the result, marks label and calls
 * transform again.
 */
package app.player.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StageTransformContinuation7 extends ContinuationImpl {
  public Object result;

  public int label;

  public final StageCollector outer;

  public StageTransformContinuation7(StageCollector outer, Continuation continuation) {
    super(continuation);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit on label tells transform it is being resumed.
    this.label |= Integer.MIN_VALUE;
    return this.outer.transform(null, this);
  }
}
