package app.toggle

/** A toggle's switch with the listener told of its new state (UiActionHandler's kind 3). */
interface ToggleTarget {
    val toggleSwitch: Any?
    val listener: Any?
}
