@file:JvmName("GuideFlowComposables")
@file:JvmMultifileClass

package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import com.bririro.domain.model.ActiveLiveSource
import androidx.compose.ui.unit.dp

// moviesA: the guide's content as the given app.ui.movies.ScreenContentBuilder (kind 2) composes it.

/**
 * The guide's content in its box: each of [items] drawn by [itemContent] (a composable of the item), then [footer].
 * The other values are the guide's: the live source and the live channel's id, an item chosen ([onSelect]), a load
 * ([onLoad]), four item actions, the categories and a second item composable.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun guideContent(
    items: List<*>, source: ActiveLiveSource?, liveId: Long?, onSelect: (Any?) -> Unit, onLoad: () -> Unit,
    onAction1: (Any?) -> Unit, onAction2: (Any?) -> Unit, onAction3: (Any?) -> Unit, onAction4: (Any?) -> Unit,
    categories: List<*>, itemContent: Function3<*, *, *, *>, categoryContent: Function3<*, *, *, *>, footer: Function2<*, *, *>,
    scope: BoxScope, composer: Composer, changed: Int,
): Any = app.ui.movies.contentGroup(composer) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val composerNow = androidx.compose.runtime.currentComposer
        items.forEach { item -> (itemContent as (Any?, Composer, Int) -> Unit).invoke(item, composerNow, 0) }
        (footer as (Composer, Int) -> Unit).invoke(composerNow, 0)
    }
}
