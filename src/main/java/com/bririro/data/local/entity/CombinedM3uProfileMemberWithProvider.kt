package com.bririro.data.local.entity

/**
 * A combined-profile member with its provider's name.
 */
data class CombinedM3uProfileMemberWithProvider(
    val id: Long = 0,
    val profileId: Long,
    val providerId: Long,
    val priority: Int = 0,
    val enabled: Boolean = true,
    val providerName: String = "",
)
