package com.bririro.domain.model

/**
 * A live channel of a provider. [variants] holds the raw provider channels grouped under this
 * logical channel (same [logicalGroupId]); [id] is the raw id of the variant shown.
 */
data class Channel(
    val id: Long = 0L,
    val streamId: Long = 0L,
    val name: String = "",
    val logoUrl: String? = null,
    val groupTitle: String? = null,
    val categoryId: Long? = null,
    val categoryName: String? = null,
    val streamUrl: String = "",
    val epgChannelId: String? = null,
    val number: Int = 0,
    val catchUpSupported: Boolean = false,
    val catchUpDays: Int = 0,
    val catchUpSource: String? = null,
    val providerId: Long = 0L,
    val isAdult: Boolean = false,
    val isUserProtected: Boolean = false,
    val logicalGroupId: String = "",
    val canonicalName: String = name,
    val errorCount: Int = 0,
    val isFavorite: Boolean = false,
    val currentProgram: Program? = null,
    val nextProgram: Program? = null,
    val alternativeStreams: List<String> = emptyList(),
    val qualityOptions: List<ChannelQualityOption> = emptyList(),
    val variants: List<LiveChannelVariant> = emptyList(),
    val selectedVariantId: Long? = null,
) {
    /** The variant playing now: the selected one, else the one with this channel's id. */
    val currentVariant: LiveChannelVariant?
        get() = variants.firstOrNull { it.rawChannelId == (selectedVariantId ?: id) }
            ?: variants.firstOrNull()

    /** The raw channel ids this channel stands for: its own and every variant's. */
    fun allVariantRawIds(): List<Long> = (listOf(id) + variants.map { it.rawChannelId }).distinct()
}
