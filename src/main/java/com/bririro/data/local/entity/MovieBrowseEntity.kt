/*
 * Holds one movie row for browsing, joining stream and catalogue fields with watch progress and
 * protection flags. Only name lacks a default, so a row can be built from partial data.
 */
package com.bririro.data.local.entity

/**
 * Equality and hashCode cover all twenty fields, so two copies that differ only in watchProgress
 * or lastWatchedAt compare unequal.
 */
data class MovieBrowseEntity(
    val id: Long = 0,
    val streamId: Long = 0,
    val name: String,
    val posterUrl: String? = null,
    val categoryId: Long? = null,
    val categoryName: String? = null,
    val streamUrl: String = "",
    val containerExtension: String? = null,
    val genre: String? = null,
    val releaseDate: String? = null,
    val durationSeconds: Int = 0,
    val rating: Float = 0f,
    val year: String? = null,
    val tmdbId: Long? = null,
    val providerId: Long = 0L,
    val watchProgress: Long = 0,
    val lastWatchedAt: Long = 0,
    val isAdult: Boolean = false,
    val isUserProtected: Boolean = false,
    val addedAt: Long = 0
)
