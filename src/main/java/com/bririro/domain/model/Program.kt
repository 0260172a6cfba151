package com.bririro.domain.model

/** One programme of a channel's guide; times are epoch milliseconds. */
data class Program(
    val id: Long = 0L,
    val channelId: String = "",
    val title: String = "",
    val description: String = "",
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val language: String? = null,
    val rating: String? = null,
    val imageUrl: String? = null,
    val genre: String? = null,
    val category: String? = null,
    val hasArchive: Boolean = false,
    val providerId: Long = 0L,
) {
    val lang: String? get() = language
}
