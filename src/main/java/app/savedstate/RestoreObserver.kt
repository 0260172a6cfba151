package app.savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the owner's lifecycle for a SavedStateController attached during its initialization: at
 * the owner's creation the controller's registry is ready ([SavedStateController.enabled]) and the
 * observer stops watching. [kind] 0 is the controller's restore.
 */
class RestoreObserver(private val kind: Int, private val controller: SavedStateController) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (kind == 0 && event == Lifecycle.Event.ON_CREATE) {
            source.lifecycle.removeObserver(this)
            controller.enabled = true
        }
    }
}
