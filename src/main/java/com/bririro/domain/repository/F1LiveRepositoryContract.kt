package com.bririro.domain.repository

import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.F1LiveTiming

/** Live Formula 1 timing (OpenF1). */
interface F1LiveRepositoryContract {
    suspend fun fetchLiveTiming(): Result<F1LiveTiming>

    /** The current timing, or null when it can't be had. */
    suspend fun getLiveTiming(): F1LiveTiming? = (fetchLiveTiming() as? Result.Success)?.data
}
