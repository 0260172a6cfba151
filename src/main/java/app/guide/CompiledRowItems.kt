package app.guide

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** [LazyListScope.item] with the content as a compiled item lambda (scope, composer, changed), as LazyRowContent hands it. */
internal fun LazyListScope.item(content: Function3<LazyItemScope, Composer, Int, Any?>) =
    item(null, null) { content.invoke(this, currentComposer, 0) }
