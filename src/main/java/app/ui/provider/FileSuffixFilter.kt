package app.ui.provider

import java.io.File
import java.io.FileFilter

/** One file filter class whose kind picks the files, as RequestQueue names it: kind 3 takes the queue's ".json" files. */
class FileSuffixFilter(private val kind: Int) : FileFilter {
    override fun accept(file: File): Boolean = when (kind) {
        3 -> file.name.endsWith(".json")
        else -> error("no file filter of kind $kind")
    }
}
