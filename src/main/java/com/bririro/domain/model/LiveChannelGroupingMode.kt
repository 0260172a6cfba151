package com.bririro.domain.model

/** [storageValue] is what the settings store keeps. */
enum class LiveChannelGroupingMode(val storageValue: String) {
    GROUPED("grouped"),
    RAW_VARIANTS("raw_variants");

    companion object {
        fun fromStorage(value: String?): LiveChannelGroupingMode? = entries.firstOrNull { it.storageValue == value || it.name == value }
    }
}
