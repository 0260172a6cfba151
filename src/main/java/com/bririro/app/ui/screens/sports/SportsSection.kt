package com.bririro.app.ui.screens.sports

/** A section of the sports screen's lists; [key] names it among its siblings. */
interface SportsSection {
    fun key(): Any
}
