package app.library.browse

import com.bririro.data.local.entity.ProgramStageEntity
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * The guide import's consumer (EpgImportJob launches it on the IO dispatcher): the parsed batches are stored in
 * arrival order through the session's [ChannelSyncLoop] until the parser closes the channel. The last argument
 * (a continuation slot, always null) is unused.
 */
internal class ProgramBatchConsumer(
    private val channel: Channel<List<ProgramStageEntity>>,
    private val session: ContentSession,
    private val elapsedTotal: Ref.LongRef,
    private val processedCount: AtomicInteger,
    private val batchCounter: Ref.IntRef,
    private val progressStep: Ref.IntRef,
    private val onProgress: (String) -> Unit,
    private val bytesRead: AtomicLong,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ChannelSyncLoop(channel, session, elapsedTotal, processedCount, batchCounter, progressStep, onProgress, bytesRead).run()
    }
}
