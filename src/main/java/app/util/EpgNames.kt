package app.util

/** A guide channel's name as channels are matched by it: lower case, letters and digits only. */
fun String.normalizeEpgName(): String = lowercase().filter { it.isLetterOrDigit() }
