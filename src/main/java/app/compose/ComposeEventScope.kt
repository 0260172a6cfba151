package app.compose

import app.ui.UiElement

/** An element's scale: scaled gives the element at this scale times a factor. */
class ComposeEventScope(val scale: Float = 1.0f) {
    fun scaled(factor: Float, keepAspect: Boolean): UiElement = UiElement(scale * factor, keepAspect)
}
