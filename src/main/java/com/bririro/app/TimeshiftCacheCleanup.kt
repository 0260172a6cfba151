package com.bririro.app

import java.io.File

/**
 * Deletes leftover timeshift files from the cache directory.
 */
internal fun BririRoApp.cleanOldTimeshiftCache() {
    // listFiles returns null when the directory is missing, and then nothing is deleted.
    File(applicationContext.cacheDir, "timeshift").listFiles()?.forEach { it?.deleteRecursively() }
}
