package com.bririro.domain.model

/** An external XMLTV guide source. */
data class EpgSource(
    val id: Long = 0L,
    val name: String,
    val url: String,
    val enabled: Boolean = true,
    val lastRefreshAt: Long = 0L,
    val lastSuccessAt: Long = 0L,
    val lastError: String? = null,
    val priority: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
)
