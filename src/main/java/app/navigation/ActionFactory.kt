package app.navigation

import app.render.KeyedNodeSetter
import app.render.NodeSetter

/** The slots app/futures' targets are built in: the groups started, the flags pushed inside them and the value stored last. */
class ActionFactory {
    val groups: MutableList<Int> = mutableListOf()
    val flags: MutableList<Boolean> = mutableListOf()
    var value: Any? = null
        private set

    fun startGroup(key: Int) {
        groups.add(key)
    }

    fun pushFlag(flag: Boolean) {
        flags.add(flag)
    }

    fun updateValue(value: Any?) {
        this.value = value
    }
}

/** Runs a setter on the target it is given (with the key a keyed setter takes). */
object PinStateUtils {
    @JvmStatic
    fun setWithKey(target: ActionFactory, key: Int, setter: KeyedNodeSetter) {
        setter.set(target, key)
    }

    @JvmStatic
    fun set(target: ActionFactory, setter: NodeSetter) {
        setter.set(target)
    }
}
