package com.bririro.domain.model

/** Which live TV screen the app opens (the "live TV channel mode" setting). */
enum class ChannelOrderOptions {
    PRO,
    CLASSIC,
}
