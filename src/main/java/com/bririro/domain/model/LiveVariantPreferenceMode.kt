package com.bririro.domain.model

enum class LiveVariantPreferenceMode {
    BEST_QUALITY,
    OBSERVED_ONLY,
    BALANCED,
    STABILITY_FIRST,
}
