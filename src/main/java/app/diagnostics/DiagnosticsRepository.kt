package app.diagnostics

import android.content.Context

/**
 * The app's diagnostics binding (ProviderFactory2 case 29 builds it with the application context;
 * BririRoApp starts it with [initialize] on the application scope at launch).
 */
class DiagnosticsRepository(
    private val context: Context,
) {
    /**
     * Start hook called once per process. Crash capture and the analytics upload are set up by
     * BririRoApp itself (CrashReporter, AnalyticsClient), so nothing more is started here.
     */
    suspend fun initialize() {
    }
}
