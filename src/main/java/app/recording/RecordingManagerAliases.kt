package app.recording

import com.bririro.domain.model.RecordingItem
import kotlinx.coroutines.CoroutineScope

/** The recording manager under the name the home and settings screens cast it to. */
typealias RecordingManagerImpl = RecordingManager

/** loadOverlappingRuns as the block of a withContext call (the home screen's conflict lookup). */
class LoadOverlappingRunsJob(
    private val manager: RecordingManager,
    private val startMs: Long,
    private val endMs: Long,
) : suspend (CoroutineScope) -> List<RecordingItem> {
    override suspend fun invoke(scope: CoroutineScope): List<RecordingItem> = manager.loadOverlappingRuns(startMs, endMs)
}

/** The recording manager under the name the sync state collector and the manual-start code use. */
typealias RecordingRepository = RecordingManager
