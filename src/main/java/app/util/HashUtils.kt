package app.util

import app.hashing.ColorHashing

/** The steps of a compiled data class's hashCode and toString over packed colours (ContextMenuColors). */
object HashUtils {
    /** The running [hash] with [color]'s hash added, times [multiplier]. */
    @JvmStatic
    fun combine(hash: Int, multiplier: Int, color: Long): Int = (hash + ColorHashing.hashOf(color)) * multiplier

    /** Appends [color] as Color prints it, then [label] (the next field's name). */
    @JvmStatic
    fun appendField(color: Long, label: String, builder: StringBuilder): StringBuilder =
        builder.append(app.hashing.Color.colorToString(color)).append(label)
}
