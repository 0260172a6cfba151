/*
 * Holds saved-state wiring for an owner in loosely typed fields that each constructor fills
 * differently. The ComponentOwner constructor stores the restore callback, a new
 * SavedStateRegistry and an empty component map. On such an instance, attach must be called once,
 * while the owner's lifecycle is still INITIALIZED; it runs the callback, then registers a
 * RestoreObserver. The no-argument and UUID constructors take shared defaults and set enabled
 * instead.
 */
package app.savedstate

import androidx.lifecycle.Lifecycle
import app.defaults.DefaultComponents
import app.defaults.DefaultLists
import app.defaults.DefaultRegistry
import app.ui.base.ComponentOwner
import java.io.Serializable
import java.util.LinkedHashMap
import java.util.UUID

class SavedStateController {
    var attached = false
    var bundle: Cloneable? = null
    var registry: Any? = null
    var enabled = false
    var components: Serializable? = null
    var owner: Any? = null
    var onRestore: Any? = null
    var active = false

    constructor(owner: ComponentOwner, onRestoreCallback: () -> Unit) {
        this.owner = owner
        onRestore = onRestoreCallback
        registry = SavedStateRegistry()
        components = LinkedHashMap<Any?, Any?>()
        active = true
    }

    @Suppress("UNCHECKED_CAST")
    fun attach() {
        // Only the ComponentOwner constructor stores a ComponentOwner here, so on other instances
        // this cast fails.
        val lifecycleOwner = owner as ComponentOwner
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner's initialization stage")
        }

        if (attached) {
            throw IllegalStateException("SavedStateRegistry was already attached.")
        }

        (onRestore as () -> Unit).invoke()

        lifecycleOwner.lifecycle.addObserver(RestoreObserver(0, this))

        // Set last, so a throw from the callback or observer leaves the controller unattached.
        attached = true
    }

    constructor(owner: UUID) : this() {
        this.owner = owner
    }

    constructor() {
        registry = DefaultRegistry.INSTANCE
        enabled = true
        val defaultList = DefaultLists.INSTANCE
        components = DefaultComponents.INSTANCE
    }

    /**
     * Leaves every field at its declared default.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int)
}
