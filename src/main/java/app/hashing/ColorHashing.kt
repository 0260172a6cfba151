package app.hashing

/** A packed colour's hash as Compose's Color gives it (its `hashCode-impl`), for the compiled ContextMenuColors. */
object ColorHashing {
    @JvmStatic
    fun hashOf(value: Long): Int = androidx.compose.ui.graphics.Color(value.toULong()).hashCode()
}
