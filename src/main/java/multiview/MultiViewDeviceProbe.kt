/*
 * Classifies the device into a DeviceTier, or fetches the PowerManager, through the view model's
 * context. The kind given at construction fixes which branch runs. Each call repeats the lookup,
 * and the result is Any?, so callers cast by kind.
 */
package multiview

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import com.bririro.app.ui.screens.multiview.MultiViewViewModel

// Device probes: kind 0 estimates the device tier, any other kind returns the PowerManager.
internal class MultiViewDeviceProbe(
    private val viewModel: MultiViewViewModel,
    private val kind: Int
) : () -> Any? {
    /**
     * Kind 0 always yields a DeviceTier and never null; other kinds yield a PowerManager, or null
     * when the service is not one.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            viewModel.context.getSystemService(Context.ACTIVITY_SERVICE)
                .let { it as? ActivityManager }
                .let { manager ->
                    val memoryClassMb = manager?.memoryClass ?: 256
                    // Without an ActivityManager the memory class falls back to 256 MB and low-RAM
                    // reads false, which yields MID.
                    val isLowRamDevice = manager?.isLowRamDevice == true
                    // Lowercased, and empty when absent, so the substring checks below ignore
                    // case.
                    val manufacturer = Build.MANUFACTURER?.lowercase().orEmpty()
                    val model = Build.MODEL?.lowercase().orEmpty()

                    when {
                        // Checked first, so a matching streaming box is HIGH even when flagged
                        // low-RAM.
                        isShieldLikeDevice(manufacturer, model) -> DeviceTier.HIGH
                        // For example, a memory class of 192 gives LOW, 256 gives MID and 384
                        // gives HIGH.
                        isLowRamDevice || memoryClassMb <= 192 -> DeviceTier.LOW
                        memoryClassMb <= 320 -> DeviceTier.MID
                        else -> DeviceTier.HIGH
                    }
                }
        }

        else -> {
            (viewModel.context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.let { it }
        }
    }
}

// Known streaming boxes that are treated as high-tier regardless of memory class.
private fun isShieldLikeDevice(manufacturer: String, model: String): Boolean =
    manufacturer.contains("nvidia") ||
        model.contains("shield") ||
        (manufacturer.contains("amazon") && model.contains("cube")) ||
        (manufacturer.contains("google") && (model.contains("chromecast") || model.contains("streamer")))
