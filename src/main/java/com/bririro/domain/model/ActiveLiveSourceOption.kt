package com.bririro.domain.model

/** One entry of the live source switcher. */
data class ActiveLiveSourceOption(
    val source: ActiveLiveSource,
    val title: String,
    val subtitle: String,
    val isAvailable: Boolean = true,
)
