package com.bririro.app.ui.screens.dvr

import app.dvr.DvrUiState
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingStatus

/** Splits the recordings by status: running newest first, scheduled soonest first, finished latest first. */
fun List<RecordingItem>.toDvrUiState(): DvrUiState = DvrUiState(
    activeRecordings = filter { it.status == RecordingStatus.RECORDING }.sortedByDescending { it.scheduledStartMs },
    upcomingRecordings = filter { it.status == RecordingStatus.SCHEDULED }.sortedBy { it.scheduledStartMs },
    completedRecordings = filter { it.status == RecordingStatus.COMPLETED || it.status == RecordingStatus.FAILED || it.status == RecordingStatus.CANCELLED }
        .sortedByDescending { it.terminalAtMs ?: it.scheduledEndMs },
)
