package com.bririro.domain.model

/** [storageValue] is what the settings store keeps. */
enum class ChannelNumberingMode(val storageValue: String) {
    GROUP("group"),
    PROVIDER("provider"),
    HIDDEN("hidden");

    companion object {
        fun fromStorage(value: String?): ChannelNumberingMode? = entries.firstOrNull { it.storageValue == value || it.name == value }
    }
}
