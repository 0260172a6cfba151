package app.memory

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import coil3.ImageLoader
import coil3.SingletonImageLoader

/**
 * Frees the image loader's memory cache when the system runs low on memory: all of it on a low
 * memory call or a trim at or above TRIM_MEMORY_BACKGROUND, half of it on lighter trims while the
 * app runs.
 */
class MemoryCallbacks(
    private val context: Context,
    /** The app's image loader, or null when it can't be created (BririRoApp's provider, kind 1). */
    private val imageLoaderProvider: () -> Any? = { runCatching { SingletonImageLoader.get(context) }.getOrNull() },
    /** What the start holds (BririRoApp's provider, kind 2). */
    private val startupHelperProvider: () -> Any? = { null },
) : ComponentCallbacks2 {

    /** The app's image loader; a failure to create it counts as none. */
    private fun imageLoader(): ImageLoader? = imageLoaderProvider() as? ImageLoader

    fun register() {
        context.registerComponentCallbacks(this)
    }

    fun unregister() {
        context.unregisterComponentCallbacks(this)
    }

    override fun onTrimMemory(level: Int) {
        val cache = imageLoader()?.memoryCache ?: return
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            cache.clear()
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            cache.trimToSize(cache.size / 2)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
        imageLoader()?.memoryCache?.clear()
    }

    override fun onConfigurationChanged(newConfig: Configuration) = Unit
}
