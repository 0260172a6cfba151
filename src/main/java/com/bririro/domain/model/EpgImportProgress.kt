package com.bririro.domain.model

/** Progress of an XMLTV import: bytes while downloading, programmes while building. */
data class EpgImportProgress(
    val phase: EpgImportPhase,
    val bytesDownloaded: Long = 0L,
    val insertedCount: Int = 0,
)
