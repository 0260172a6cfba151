package app.guide

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

// Java cannot name Compose's Updater.set (compiled as set-impl); the decompiled Box layout in
// EpgChannelRow sets its node properties (ComposeUiNode setters) through this.
object LayoutNodeUpdater {
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) =
        Updater<T>(composer).set(value, block)

    @JvmStatic
    fun <T> reconcile(composer: Composer, block: T.() -> Unit) =
        Updater<T>(composer).reconcile(block)
}
