package app.toggle

/** A host whose enabled state a toggle sets (UiActionHandler's last kind). */
interface ToggleHost {
    fun setEnabledState(enabled: Boolean)
}
