/*
 * Coroutine body that runs only when the app does not report a low-RAM device. In that case it
 * takes the Media3PlayerEngine held in the app's startupHelper, sets that engine's E field to true
 * and calls its d method.
 */
package com.bririro.app;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BririRoAppLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final BririRoApp this$0;

  public BririRoAppLambda(BririRoApp $this, Continuation $completion) {
    super(2, $completion);
    this.this$0 = $this;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new BririRoAppLambda(this$0, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Each invoke makes a fresh instance through create, bound to the same app, and runs its body
    // at once. p1 must be a CoroutineScope and p2 a Continuation, or the casts throw.
    BririRoAppLambda lambda = (BririRoAppLambda) create((CoroutineScope) p1, (Continuation) p2);
    lambda.invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    ResultKt.throwOnFailure($result);
    if (!app.device.DeviceUtils.isLowRamDevice(this$0)) {
      app.playback.Media3PlayerEngine engine = (app.playback.Media3PlayerEngine) this$0.startupHelper.a;
      engine.E = Boolean.TRUE;
      engine.d();
    }
    return Unit.INSTANCE;
  }
}
