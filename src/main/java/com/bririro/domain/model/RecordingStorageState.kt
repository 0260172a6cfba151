package com.bririro.domain.model

/** The recording storage settings with what is known of the directory they point at. */
data class RecordingStorageState(
    val treeUri: String? = null,
    val displayName: String? = null,
    val outputDirectory: String? = null,
    val availableBytes: Long? = null,
    val isWritable: Boolean = false,
    val fileNamePattern: String = DEFAULT_FILE_NAME_PATTERN,
    val retentionDays: Int? = null,
    val maxSimultaneousRecordings: Int = 1,
) {
    companion object {
        const val DEFAULT_FILE_NAME_PATTERN = "{channel}_{title}_{start}"
    }
}
