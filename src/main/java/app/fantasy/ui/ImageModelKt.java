/*
 * Builds Coil ImageRequest objects for arbitrary image data and keeps them in the composition, so
 * a request is rebuilt only when its inputs change. Both functions read the local Context, compare
 * their inputs against the remembered slot and return the remembered request. They differ only in
 * whether crossfade follows the reduced-motion setting or is always off.
 */
package app.fantasy.ui;

import app.ui.motion.ReducedMotionKt;

import android.content.Context;

import coil3.request.ImageRequest;
import coil3.request.ImageRequestsKt;

public abstract class ImageModelKt {
    /**
     * Crossfade is on unless reduced motion is enabled, and a change in that setting rebuilds the
     * request.
     */
    public static final Object rememberCrossfadeImageModel(Object obj, androidx.compose.runtime.Composer composer, int i) {
        Context context = (Context) ((androidx.compose.runtime.ComposerImpl) composer).consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        boolean rememberReducedMotionEnabled = ReducedMotionKt.rememberReducedMotionEnabled(composerImpl, 0);
        // Uses | rather than || so every changed call runs, because each one also records its
        // value for the next comparison.
        boolean changed = composerImpl.changed(context) | composerImpl.changed(obj) | composerImpl.changed(rememberReducedMotionEnabled);
        Object cached = composerImpl.rememberedValue();
        // The Empty check separates first composition from a stored null. A null request is cached
        // too, so it must not force a rebuild on its own.
        if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            ImageRequest request = null;
            // Null data yields a null request without touching the builder, so callers get null
            // until data appears.
            if (obj != null) {
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(obj);
                ImageRequestsKt.crossfade(builder, !rememberReducedMotionEnabled);
                request = builder.build();
            }
            cached = request;
            composerImpl.updateRememberedValue(cached);
        }
        return (ImageRequest) cached;
    }

    /**
     * Caches the same way as the crossfade version, but reduced motion is not an input because
     * crossfade is always disabled.
     */
    public static final Object rememberInstantImageModel(Object obj, androidx.compose.runtime.Composer composer, int i) {
        Context context = (Context) ((androidx.compose.runtime.ComposerImpl) composer).consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        boolean changed = composerImpl.changed(context) | composerImpl.changed(obj);
        Object cached = composerImpl.rememberedValue();
        if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            ImageRequest request = null;
            if (obj != null) {
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(obj);
                ImageRequestsKt.crossfade(builder, false);
                request = builder.build();
            }
            cached = request;
            composerImpl.updateRememberedValue(cached);
        }
        return (ImageRequest) cached;
    }
}
