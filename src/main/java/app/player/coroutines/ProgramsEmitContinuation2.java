/*
 * Continuation for ProgramsByChannelFlow.emit. invokeSuspend records the resume result and calls
 * emit again on the owning flow with this object.
 */
package app.player.coroutines;

import app.browse.filter.ProgramsByChannelFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgramsEmitContinuation2 extends ContinuationImpl {
  public Object result;

  public int label;

  public final ProgramsByChannelFlow outer;

  public ProgramsEmitContinuation2(ProgramsByChannelFlow outer, Continuation continuation) {
    super(continuation);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit of label marks this call to emit as a resumption.
    this.label |= Integer.MIN_VALUE;
    return this.outer.emit(null, this);
  }
}
