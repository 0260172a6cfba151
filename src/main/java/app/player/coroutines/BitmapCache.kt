package app.player.coroutines

import android.graphics.Bitmap
import android.util.LruCache

// Entry sizes are counted in kilobytes
internal class BitmapCache(maxSizeKb: Int) : LruCache<String, Bitmap>(maxSizeKb) {
    /**
     * Integer division rounds down, so a bitmap under 1,024 bytes counts as 0 and does not use up
     * the budget.
     */
    override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
}
