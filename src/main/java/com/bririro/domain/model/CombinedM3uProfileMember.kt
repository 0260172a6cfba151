package com.bririro.domain.model

/** A provider in a [CombinedM3uProfile]; lower [priority] comes first. */
data class CombinedM3uProfileMember(
    val id: Long = 0L,
    val profileId: Long,
    val providerId: Long,
    val providerName: String = "",
    val priority: Int = 0,
    val enabled: Boolean = true,
)
