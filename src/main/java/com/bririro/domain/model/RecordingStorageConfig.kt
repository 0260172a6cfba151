package com.bririro.domain.model

/** Where and how recordings are stored, as the user set it. */
data class RecordingStorageConfig(
    val treeUri: String? = null,
    val displayName: String? = null,
    val fileNamePattern: String = RecordingStorageState.DEFAULT_FILE_NAME_PATTERN,
    val retentionDays: Int? = null,
    val maxSimultaneousRecordings: Int = 1,
    /** The storage limit and the recordings' subfolder that the settings' storage jobs pass (SaveStorageConfigJob, SaveRecordingStorageAction). */
    val storageLimitGb: Int? = null,
    val outputSubfolder: String? = null,
)
