package com.bririro.domain.model

/** A named set of M3U providers shown together as one live source. */
data class CombinedM3uProfile(
    val id: Long = 0L,
    val name: String,
    val enabled: Boolean = true,
    val members: List<CombinedM3uProfileMember> = emptyList(),
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
)
