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
