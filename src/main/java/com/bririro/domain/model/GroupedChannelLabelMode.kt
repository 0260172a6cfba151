package com.bririro.domain.model

/** [storageValue] is what the settings store keeps. */
enum class GroupedChannelLabelMode(val storageValue: String) {
    CANONICAL("canonical"),
    ORIGINAL_PROVIDER_LABEL("original_provider_label"),
    HYBRID("hybrid");

    companion object {
        fun fromStorage(value: String?): GroupedChannelLabelMode? = entries.firstOrNull { it.storageValue == value || it.name == value }
    }
}
