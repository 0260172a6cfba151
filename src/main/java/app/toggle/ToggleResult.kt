package app.toggle

import app.toggle.event.ToggleEvent

/** What a toggle's effect returns (UiActionHandler): the event, the switch's target or host, and which path ran (0 switch, 1 host). */
data class ToggleResult(val event: ToggleEvent, val target: Any, val kind: Int)
