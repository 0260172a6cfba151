package com.bririro.domain.model

/** How the movie and series screens lay out their library (the "VOD view mode" setting). */
enum class ChannelFilterOptions(val id: String) {
    CLASSIC("classic"),
    MODERN("modern"),
}
