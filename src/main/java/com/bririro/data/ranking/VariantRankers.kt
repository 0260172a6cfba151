package com.bririro.data.ranking

import com.bririro.domain.model.LiveChannelVariant
import com.bririro.domain.model.LiveVariantPreferenceMode
import com.bririro.domain.model.Movie

/**
 * Scores a live channel's variants for ChainedComparator's mode 4 (a higher score sorts first): the picture a
 * variant's attributes promise (resolution, HDR, frame rate) and the errors seen on it, weighed by the preference mode.
 */
class LiveVariantRanker {
    fun score(variant: LiveChannelVariant, mode: LiveVariantPreferenceMode): Int {
        val errors = variant.errorCount
        return when (mode) {
            LiveVariantPreferenceMode.BEST_QUALITY -> quality(variant)
            LiveVariantPreferenceMode.OBSERVED_ONLY -> -errors
            LiveVariantPreferenceMode.BALANCED -> quality(variant) - errors * 50
            LiveVariantPreferenceMode.STABILITY_FIRST -> -errors * 1000 + quality(variant)
        }
    }

    /** 100 a resolution step (SD, HD, FHD, UHD), 10 for HDR, 5 for 50 frames a second or more. */
    private fun quality(variant: LiveChannelVariant): Int {
        val attributes = variant.attributes
        val label = (attributes.resolutionLabel ?: "").uppercase()
        val resolution = when {
            "4K" in label || "UHD" in label || "2160" in label -> 4
            "FHD" in label || "1080" in label -> 3
            "HD" in label || "720" in label -> 2
            "SD" in label || "576" in label || "480" in label -> 1
            else -> 0
        }
        val frameRate = attributes.frameRate ?: 0
        return resolution * 100 + (if (attributes.isHdr) 10 else 0) + (if (frameRate >= 50) 5 else 0)
    }
}

/** Scores films for ChainedComparator's modes 5 and 6, where films that tie take the better rated first. */
class MovieRanker {
    fun score(movie: Movie): Int = (movie.rating * 10).toInt()
}
