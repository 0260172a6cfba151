/*
 * Room table holding channel rows grouped by sync session and provider. The composite key allows
 * one row per stream in each session and provider pair. The index on session, provider and name
 * serves lookups by name within one session and provider.
 */
package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.Index

/**
 * Staging rows for channels written during a sync session.
 */
@Entity(
    tableName = "channels_import_stage",
    primaryKeys = ["sessionId", "providerId", "streamId"],
    indices = [Index(value = ["sessionId", "providerId", "name"])]
)
/**
 * A second row with the same sessionId, providerId and streamId collides on the primary key.
 * Fields left unset default to empty strings, zeros, false or null.
 */
data class ChannelImportStageEntity(
    val sessionId: Long,
    val providerId: Long,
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
    val isAdult: Boolean = false,
    val logicalGroupId: String = "",
    val errorCount: Int = 0,
    val syncFingerprint: String = ""
)
