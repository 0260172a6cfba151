package com.bririro.app;

/**
 * Coroutine body that runs startup work when the check on the app returns false.
 */
public final class BririRoAppLambda extends b8.i_2 implements k8.e_2 {
  public final BririRoApp this$0;

  public BririRoAppLambda(BririRoApp $this, Z7.c_2 $completion) {
    super(2, $completion);
    this.this$0 = $this;
  }

  @Override
  public final Z7.c_2 create(Object value, Z7.c_2 completion) {
    return new BririRoAppLambda(this$0, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    BririRoAppLambda lambda = (BririRoAppLambda) create((v8.x_2) p1, (Z7.c_2) p2);
    // The body is run directly and its result discarded; invoke always returns the unit value.
    lambda.invokeSuspend(V7.F_2.a);
    return V7.F_2.a;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    l4.u_2.X($result);
    if (!u6.b_2.d(this$0)) {
      J7.x_2 engine = (J7.x_2) this$0.startupHelper.a;
      // The flag is set before the engine's d call so that call already sees it.
      engine.E = Boolean.TRUE;
      engine.d();
    }
    return V7.F_2.a;
  }
}
