package com.bririro.domain.model

/** When the live TV quick filters are shown. */
enum class ChannelViewOptions(val key: String) {
    ALWAYS_VISIBLE("always_visible"),
    ON_FOCUS("on_focus"),
    HIDDEN("hidden"),
}
