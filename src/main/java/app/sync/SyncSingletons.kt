package app.sync

import app.data.query.ChannelDao
import app.data.query.EpisodeDao
import app.data.query.EpgProgrammeDao
import app.data.query.FavoriteDao
import app.data.query.ProgramDao
import app.data.query.ProgramReminderDao
import app.data.query.SearchHistoryDao
import com.bririro.data.local.BririRoDatabase

/** Removes a provider's data: the database and the DAOs of what a provider owns, with the sync manager. */
class ProviderDataCleaner(
    val database: BririRoDatabase,
    val channelDao: ChannelDao,
    val programDao: ProgramDao,
    val epgProgrammeDao: EpgProgrammeDao,
    val episodeDao: EpisodeDao,
    val favoriteDao: FavoriteDao,
    val programReminderDao: ProgramReminderDao,
    val searchHistoryDao: SearchHistoryDao,
    val syncManager: SyncManager,
)

/** Schedules syncs through the sync manager. */
class SyncScheduler(val syncManager: SyncManager)
