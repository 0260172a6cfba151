package app.settings

import app.guide.EpgDensity

/** The guide's row density under the name the settings' flows give it. */
typealias LayoutDensity = EpgDensity

/** Turns a stored display-option value back into its option. */
fun interface DisplayOptionMapper {
    fun fromValue(value: String): Any?
}
