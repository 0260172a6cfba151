package app.device

import android.app.ActivityManager
import android.content.Context
import android.os.Build

/** Device checks; moved here from DeviceUtils.kt, whose autofill helpers need a newer Compose. */
object DeviceUtils {
    @JvmStatic
    fun isOreoOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= 26
    }

    @JvmStatic
    fun isLowRamDevice(context: Context): Boolean {
        val activityManager = context.getSystemService("activity") as? ActivityManager ?: return false
        return try {
            if (activityManager.isLowRamDevice) return true
            val memInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memInfo)
            // 1048576 bytes per MB, so 2147483648 bytes gives 2048.
            val totalRamMB = memInfo.totalMem / 1048576
            // Zero is excluded, so an unreported total never counts as low RAM.
            totalRamMB in 1..1400
        } catch (e: Throwable) {
            false
        }
    }
}
