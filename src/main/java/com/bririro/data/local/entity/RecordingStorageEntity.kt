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
) {
    /** The given storage step's names: [rootPath] is the output directory, [writable] whether it can be written. */
    constructor(
        rootPath: String?,
        writable: Boolean,
        id: Long,
        treeUri: String?,
        displayName: String?,
        availableBytes: Long?,
        fileNamePattern: String,
        retentionDays: Int?,
        maxSimultaneousRecordings: Int,
        updatedAt: Long,
    ) : this(id, treeUri, displayName, rootPath, availableBytes, writable, fileNamePattern, retentionDays, maxSimultaneousRecordings, updatedAt)
}
