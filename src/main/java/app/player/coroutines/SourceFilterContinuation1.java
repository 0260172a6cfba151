/*
 * Continuation for PlayerSourceFilter.filter. It stores the resume result and hands itself back to
 * filter.
 */
package app.player.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceFilterContinuation1 extends ContinuationImpl {
  public Object result;

  public int label;

  public final PlayerSourceFilter outer;

  public SourceFilterContinuation1(PlayerSourceFilter outer, Continuation continuation) {
    super(continuation);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit on label tells filter that it is being resumed.
    this.label |= Integer.MIN_VALUE;
    return this.outer.filter(null, this);
  }
}
