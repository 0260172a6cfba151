package com.bririro.data.local.entity

/**
 * Programme row as the browse queries select it.
 */
data class ProgramBrowseEntity(
    val id: Long = 0,
    val providerId: Long,
    val channelId: String,
    val title: String,
    val description: String = "",
    val startTime: Long,
    val endTime: Long,
    val lang: String = "",
    val rating: String? = null,
    val imageUrl: String? = null,
    val genre: String? = null,
    val category: String? = null,
    val hasArchive: Boolean = false,
)
