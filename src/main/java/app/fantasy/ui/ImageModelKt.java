package app.fantasy.ui;

import app.ui.motion.ReducedMotionKt;

import android.content.Context;

import K4.g_2;
import K4.h_2;

public abstract class ImageModelKt {
    /**
     * Builds the image request once and reuses it until the context, the model or the
     * reduced-motion setting changes.
     */
    public static final Object rememberCrossfadeImageModel(Object obj, androidx.compose.runtime.Composer composer, int i) {
        Context context = (Context) ((androidx.compose.runtime.ComposerImpl) composer).l(Z0.O_2.b);
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        boolean rememberReducedMotionEnabled = ReducedMotionKt.rememberReducedMotionEnabled(composerImpl, 0);
        // Non-short-circuit | so each h/i call runs and records its argument on every pass.
        boolean changed = composerImpl.h(context) | composerImpl.h(obj) | composerImpl.i(rememberReducedMotionEnabled);
        Object cached = composerImpl.V();
        if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            g_2 request = null;
            // A null model caches a null request instead of building one.
            if (obj != null) {
                K4.d_2 builder = new K4.d_2(context);
                builder.c = obj;
                // The flag passed is the inverse of reduced motion, so the crossfade is off
                // whenever reduced motion is on.
                h_2.a(builder, !rememberReducedMotionEnabled);
                request = builder.a();
            }
            cached = request;
            composerImpl.u0(cached);
        }
        return (g_2) cached;
    }

    public static final Object rememberInstantImageModel(Object obj, androidx.compose.runtime.Composer composer, int i) {
        Context context = (Context) ((androidx.compose.runtime.ComposerImpl) composer).l(Z0.O_2.b);
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        boolean changed = composerImpl.h(context) | composerImpl.h(obj);
        Object cached = composerImpl.V();
        if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            g_2 request = null;
            if (obj != null) {
                K4.d_2 builder = new K4.d_2(context);
                builder.c = obj;
                // Always false here, so this request never crossfades regardless of the motion
                // setting.
                h_2.a(builder, false);
                request = builder.a();
            }
            cached = request;
            composerImpl.u0(cached);
        }
        return (g_2) cached;
    }
}
