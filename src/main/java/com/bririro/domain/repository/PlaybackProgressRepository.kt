package com.bririro.domain.repository

import app.data.query.ProgramDao
import app.data.query.ProgramStageDao

/**
 * Programme counts of a provider's guide: the programmes promoted to the guide, and those together
 * with the rows still waiting in the import stage.
 */
class PlaybackProgressRepository(
    private val programDao: ProgramDao,
    private val programStageDao: ProgramStageDao,
) {
    /** Programmes of the provider that the guide shows. */
    suspend fun getProgramCount(providerId: Long): Int = programDao.getByProvider(providerId).size

    /** Guide programmes plus the staged rows not yet promoted. */
    suspend fun countAllPrograms(providerId: Long): Int =
        getProgramCount(providerId) + programStageDao.getByProvider(providerId).size
}
