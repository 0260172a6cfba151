package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Where recordings are written (a single row, id 1).
 */
@Entity(tableName = "recording_storage")
data class RecordingStorageEntity(
    @PrimaryKey(autoGenerate = false) val id: Long = 1L,
    val treeUri: String? = null,
    val displayName: String? = null,
    val outputDirectory: String? = null,
    val availableBytes: Long? = null,
    val isWritable: Boolean = false,
    val fileNamePattern: String = "",
    val retentionDays: Int? = null,
    val maxSimultaneousRecordings: Int = 1,
    val updatedAt: Long = System.currentTimeMillis(),
)
