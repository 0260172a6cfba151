package app.render

import app.navigation.ActionFactory

/** Sets a value on a target. */
fun interface NodeSetter {
    fun set(target: ActionFactory)
}

/** Sets a keyed value on a target. */
fun interface KeyedNodeSetter {
    fun set(target: ActionFactory, key: Int)
}
