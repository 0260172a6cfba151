package com.bririro.data.local.entity

/**
 * Channel row without the quality options and fingerprint, as the browse queries select it.
 */
data class ChannelBrowseEntity(
    val id: Long = 0,
    val streamId: Long,
    val name: String,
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
    val providerId: Long,
    val isAdult: Boolean = false,
    val isUserProtected: Boolean = false,
    val logicalGroupId: String = "",
    val errorCount: Int = 0,
)
