package app.guide

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

// Java cannot name Compose's Updater.set (compiled as set-impl); the decompiled Box layout in
// EpgChannelRow sets its node properties through this.
object LayoutNodeUpdater {
    @JvmStatic
    fun <V> set(composer: Composer, value: V, block: ComposeUiNode.(V) -> Unit) =
        Updater<ComposeUiNode>(composer).set(value, block)
}
