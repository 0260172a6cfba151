package app.sports.redzone

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** [LazyListScope.item] with the content as a compiled item lambda (scope, composer, changed): the stats list's header router. */
internal fun LazyListScope.item(key: Any? = null, content: Function3<LazyItemScope, Composer, Int, Any?>) =
    item(key) { content.invoke(this, currentComposer, 0) }
