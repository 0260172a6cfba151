package app.data.query

import com.bririro.data.local.TransactionRunner
import com.bririro.data.local.entity.ProgramEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Swaps a provider's imported guide in: in one transaction the programmes staged in program_stage replace
 * the provider's programmes, and the stage is emptied.
 */
class DataTransactionHelper(
    private val programDao: ProgramDao,
    private val programStageDao: ProgramStageDao,
    private val transactionRunner: TransactionRunner,
) {
    suspend fun replaceProviderInTransaction(providerId: Long) = transactionRunner {
        val staged = programStageDao.getByProvider(providerId)
        programDao.deleteByProvider(providerId)
        programDao.insertAll(staged.map {
            ProgramEntity(
                providerId = it.providerId, channelId = it.channelId, title = it.title, description = it.description,
                startTime = it.startTime, endTime = it.endTime, lang = it.lang, rating = it.rating, imageUrl = it.imageUrl,
                genre = it.genre, category = it.category, hasArchive = it.hasArchive,
            )
        })
        programStageDao.deleteByProvider(providerId)
    }

    companion object {
        /** [replaceProviderInTransaction] in its compiled form (EpgFetchContinuation resumes through it). */
        @JvmStatic
        fun replaceProviderInTransaction(owner: DataTransactionHelper, providerId: Long, continuation: Continuation<Any?>): Any? {
            val step: suspend () -> Any? = { owner.replaceProviderInTransaction(providerId) }
            return step.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
