package app.toggle.listener

/** Told of a toggle's new checked state (UiActionHandler's kind 3). */
fun interface ToggleListener {
    fun onChanged(checked: Boolean)
}
