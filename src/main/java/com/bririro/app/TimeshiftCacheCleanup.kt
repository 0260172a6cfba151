package com.bririro.app

import java.io.File

/**
 * Deletes leftover timeshift files from the cache directory.
 */
private fun BririRoApp.cleanOldTimeshiftCache() {
    // listFiles returns null when the directory is missing, and then nothing is deleted.
    File(applicationContext.cacheDir, "timeshift").listFiles()?.forEach { it?.deleteRecursively() }
}
