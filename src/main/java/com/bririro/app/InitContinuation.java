/*
 * Holds the suspended state of BririRoApp.notifyStartupUpdate: its result, its label and its saved
 * locals. On resume it sets the top bit of label and re-enters that method with itself as the
 * continuation.
 */
package com.bririro.app;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public int tmp1_index;

  public int tmp3_step;

  public final BririRoApp this$0;

  public BririRoApp tmp2;

  public InitContinuation(BririRoApp $this, Continuation $completion) {
    super($completion);
    this.this$0 = $this;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= 0x80000000;
    return BririRoApp.notifyStartupUpdate(this$0, this);
  }
}
