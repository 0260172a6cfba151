package app.ui

/** An element drawn at [scale]; [keepAspect] keeps its aspect ratio. */
data class UiElement(val scale: Float, val keepAspect: Boolean)
