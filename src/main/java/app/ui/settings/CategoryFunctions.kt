/*
 * Provides three one-argument functions chosen by label. Label 0 casts its argument to a KeyEvent
 * and returns true, label 1 returns a category's type ordinal, and any other label returns its
 * name in lowercase.
 */
package app.ui.settings

import com.bririro.domain.model.Category
import java.util.Locale

class Tabs(
    private val label: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (label) {
            0 -> {
                p1 as androidx.compose.ui.input.key.KeyEvent
                true
            }
            1 -> {
                val category = p1 as Category
                category.type.ordinal
            }
            else -> {
                val category = p1 as Category
                // Locale.ROOT keeps the result the same on every device locale.
                category.name.lowercase(Locale.ROOT)
            }
        }
    }

    companion object {
        val ALL_FILTER = Tabs(0)

        val TYPE_FILTER = Tabs(1)

        val NAME_FILTER = Tabs(2)
    }
}
