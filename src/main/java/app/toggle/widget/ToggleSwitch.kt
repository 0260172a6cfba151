package app.toggle.widget

/** A switch whose checked state a toggle sets (UiActionHandler's kind 3). */
interface ToggleSwitch {
    fun setChecked(checked: Boolean)
}
