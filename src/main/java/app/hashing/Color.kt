package app.hashing

/**
 * A packed colour's value members as the compiled code reached them on Compose's Color (its inline-class
 * `equals-impl0`, `toString-impl` and `$stable`, whose JVM names Java can't write): ContextMenuColors uses them.
 */
object Color {
    /** Color's stability marker, which the compiled hashCode reads first. */
    @JvmField
    val hashSeed: Int = 0

    /** Whether two packed colours are the same colour. */
    @JvmStatic
    fun colorsEqual(first: Long, second: Long): Boolean =
        androidx.compose.ui.graphics.Color(first.toULong()) == androidx.compose.ui.graphics.Color(second.toULong())

    /** A packed colour as Color prints it. */
    @JvmStatic
    fun colorToString(value: Long): String = androidx.compose.ui.graphics.Color(value.toULong()).toString()
}
