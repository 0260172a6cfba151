package app.defaults

import java.io.Serializable

// The shared empty defaults a SavedStateController starts from when it has no owner of its own
// (written from app/savedstate/SavedStateController, which reads each one's INSTANCE).

/** The shared registry: no saved entries. */
class DefaultRegistry private constructor() {
    companion object {
        @JvmField val INSTANCE: Map<String, Any?> = emptyMap()
    }
}

/** The shared list: no entries. */
class DefaultLists private constructor() {
    companion object {
        @JvmField val INSTANCE: List<Any?> = emptyList()
    }
}

/** The shared components: none. */
class DefaultComponents private constructor() {
    companion object {
        @JvmField val INSTANCE: Serializable = LinkedHashMap<Any?, Any?>()
    }
}
