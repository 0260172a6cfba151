/*
 * Adapts one two-argument delegate to three call shapes chosen by kind: composable content, a
 * channel-and-program callback returning Unit, or a saver that copies a list after checking each
 * element can be saved.
 */
package app.guide

import androidx.compose.runtime.Composer
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

class EpgListTransform(
    private val kind: Int,
    private val delegate: Function2<Any?, Any?, Any?>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> invokeContent(delegate, p1 as Composer, p2 as Int)
        1 -> {
            delegate.invoke(p1 as Channel, p2 as Program)
            Unit
        }
        else -> {
            val scope = p1 as androidx.compose.runtime.saveable.SaverScope
            val list = delegate.invoke(scope, p2) as List<*>
            for (i in list.indices) {
                // Null elements pass the check, and an empty list saves as null rather than as an
                // empty ArrayList.
                val item = list[i]; if (item != null && !scope.canBeSaved(item)) throw IllegalArgumentException("item at index $i can't be saved: $item")
            }; if (list.isNotEmpty()) ArrayList(list) else null
        }
    }
}
