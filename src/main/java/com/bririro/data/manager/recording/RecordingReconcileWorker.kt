package com.bririro.data.manager.recording

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.recording.RecordingManager
import com.bririro.domain.model.Result as Outcome
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/** Every 6 hours (BririRoApp schedules it): brings the recordings' state in line with the clock. */
class RecordingReconcileWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /** What the worker takes from the application graph. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Dependencies {
        fun recordingManager(): RecordingManager
    }

    override suspend fun doWork(): Result {
        val recordingManager = EntryPointAccessors.fromApplication(applicationContext, Dependencies::class.java).recordingManager()
        return when (recordingManager.reconcileRecordings()) {
            is Outcome.Error -> Result.retry()
            else -> Result.success()
        }
    }
}
