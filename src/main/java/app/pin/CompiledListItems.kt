package app.pin

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * [LazyListScope.items] with the item content as a compiled composable lambda (scope, index, composer, changed),
 * as the compiled list builders of app/pin hand it (ProgramListBuilder).
 */
internal fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType) { index -> itemContent.invoke(this, index, currentComposer, 0) }

/** [LazyListScope.item] with the content as a compiled composable lambda (scope, composer, changed), as ChannelListBuilder hands it. */
internal fun LazyListScope.item(key: Any?, content: ComposableLambda) =
    item(key) { content.invoke(this, currentComposer, 0) }
