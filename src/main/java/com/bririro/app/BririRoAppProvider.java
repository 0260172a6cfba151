/*
 * Supplier whose id chooses what invoke returns. Id 0 builds MemoryCallbacks wired to two more
 * suppliers of this class with ids 1 and 2. Id 1 returns Coil's singleton image loader. Any other
 * id returns the app's startupHelper.
 */
package com.bririro.app;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

public final class BririRoAppProvider implements Function0 {
  public final int id;

  public final BririRoApp app;

  public BririRoAppProvider(BririRoApp app, int id) {
    this.app = app;
    this.id = id;
  }

  @Override
  public Object invoke() {
    switch (id) {
      case 0: {
        return new app.memory.MemoryCallbacks(app, new BririRoAppProvider(app, 1), new BririRoAppProvider(app, 2));
      }
      case 1: {
        // Failures while creating the instance yield null.
        Object it;
        try {
          it = coil3.SingletonImageLoader.get(app);
        } catch (Throwable t) {
          it = ResultKt.createFailure(t);
        }
        return it instanceof Result.Failure ? null : it;
      }
      default: {
        return app.startupHelper;
      }
    }
  }
}
