/*
 * Builds a DeviceInfo snapshot from four sources: an install ID kept in shared preferences, a
 * device class, the Build model and manufacturer, and the default locale's region.
 */
package app.analytics

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import java.util.Locale
import java.util.UUID

internal object DeviceInfoProvider {
    fun create(context: Context): DeviceInfo {
        val appContext = context.applicationContext
        val prefs = appContext.getSharedPreferences("ducktv_analytics", Context.MODE_PRIVATE)
        // On the first run a random ID is generated and stored. If storing fails, the ID lasts
        // only for this call and the next create makes a new one.
        val installId = prefs.getString("install_id", null) ?: UUID.randomUUID().toString().also {
            try {
                prefs.edit().putString("install_id", it).apply()
            } catch (_: Throwable) {}
        }

        val uiMode = appContext.resources.configuration.uiMode
        val device = if ((uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
            "AndroidTV"
        } else {
            val smallestWidthDp = try { appContext.resources.configuration.smallestScreenWidthDp } catch (_: Throwable) { 0 }
            // Example: a smallest width of 720 dp gives Tablet and 411 dp gives Phone; a failed
            // read yields 0, so Phone.
            if (smallestWidthDp >= 600) "Tablet" else "Phone"
        }

        val model = try { Build.MODEL ?: "unknown" } catch (_: Throwable) { "unknown" }
        val manufacturer = try { Build.MANUFACTURER ?: "unknown" } catch (_: Throwable) { "unknown" }
        // Upper-cased with Locale.US so the default locale's casing rules don't apply. A locale
        // with no country, such as a language-only one, yields ZZ.
        val region = try { Locale.getDefault().country?.uppercase(Locale.US)?.takeIf { it.isNotBlank() } ?: "ZZ" } catch (_: Throwable) { "ZZ" }

        return DeviceInfo(
            installId = installId,
            device = device,
            model = model,
            manufacturer = manufacturer,
            region = region,
        )
    }
}
