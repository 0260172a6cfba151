/*
 * Prunes stale and orphaned rows through the owner's DAOs, using cutoffs computed from the fixed
 * now timestamp, then reads page statistics. It VACUUMs only when those statistics pass the size
 * thresholds and the sync manager's runIfIdle gate allows it. It then gathers fresh statistics and
 * nine table row counts into a MaintenanceResult.
 */
package app.sync

import android.util.Log

class DbMaintenanceTask(

    private val now: Long,
    private val owner: DatabaseStats,

) { suspend fun run(): MaintenanceResult {
            val cacheCutoff = now - owner.getCacheRetentionMillis()
            // 90 days is 7,776,000,000 ms and 24 hours below is 86,400,000 ms, both subtracted
            // from now.
            val recentCutoff = now - (90L * 24 * 60 * 60 * 1000)
            val programmeCutoff = now - (24L * 60 * 60 * 1000)

            owner.recentDao.trimRecentEntries(recentCutoff)
            val removedNotifications = owner.epgDao.purgeExpiredNotifications(programmeCutoff)

            val removedChannels = owner.categoryDao.pruneOrphanedChannels(cacheCutoff)

            val removedMovies = owner.streamDao.deleteOldUncategorizedMovies(cacheCutoff)

            val removedEpisodes = owner.episodeDao.deleteOrphans()

            // The favorites total sums the orphaned channel, movie and series deletions.
            var removedFavorites = owner.favoriteDao.deleteOrphanedChannels()
            removedFavorites += owner.favoriteDao.deleteOrphanedMovies()
            removedFavorites += owner.favoriteDao.deleteOrphanedSeries()

            // These stats are read after every deletion, so the freelist includes pages those
            // deletions freed; they are also returned as the before-VACUUM figures.
            val stats = owner.readDatabaseStats()
            // For example, 10,240 free pages of 4,096 bytes give 40 MiB; with a 200 MiB database
            // the check below passes, since 40*100 = 4000 equals 200*20.
            val reclaimableBytes = stats.freelistCount * stats.pageSize
            // Vacuum only when at least 32 MiB can be reclaimed, the database is at least 128 MiB
            // and the reclaimable space is at least 20 percent of it
            val shouldVacuum = reclaimableBytes >= 33_554_432L &&
                stats.totalDatabaseBytes >= 134_217_728L &&
                reclaimableBytes * 100 >= stats.totalDatabaseBytes * 20L
            var didVacuum = false
            if (shouldVacuum) {
                // didVacuum takes runIfIdle's result; a false result is logged and leaves the flag
                // false.
                didVacuum = owner.syncManager.runIfIdle(ActiveSyncCheck(owner)::run)
                if (!didVacuum) {
                    Log.i("DbMaintenance", "VACUUM skipped: a provider sync is currently active")
                }
            }

            // Re-read after the optional VACUUM so the result carries both sets of page
            // statistics.
            val statsAfter = owner.readDatabaseStats()
            // Row counts go through the Room open helper's writable database handle.
            val cfg = owner.database.openHelper.writableDatabase
            val rowCountsAfter = TableNames(
                channels = owner.countRows(cfg, "channels"),
                movies = owner.countRows(cfg, "movies"),
                series = owner.countRows(cfg, "series"),
                episodes = owner.countRows(cfg, "episodes"),
                epgPrograms = owner.countRows(cfg, "programs"),
                epgProgrammes = owner.countRows(cfg, "epg_programmes"),
                playbackHistory = owner.countRows(cfg, "playback_history"),
                favorites = owner.countRows(cfg, "favorites"),
                programReminders = owner.countRows(cfg, "program_reminders"),
            )

            return MaintenanceResult(
                removedNotifications,
                removedChannels,
                removedMovies,
                removedEpisodes,
                removedFavorites,
                didVacuum,
                stats,
                statsAfter,
                rowCountsAfter,
            )
        } }
