package app.platform

import android.content.Context
import android.os.Build

/** How this app was installed: [source] is the installing package (null when it was side-loaded or is unknown). */
data class InstallInfo(val source: String?)

fun readInstallInfo(context: Context): InstallInfo {
    val packageManager = context.packageManager
    val source = runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName(context.packageName)
        }
    }.getOrNull()
    return InstallInfo(source)
}
