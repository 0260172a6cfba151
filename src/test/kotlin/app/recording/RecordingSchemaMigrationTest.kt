package app.recording

import android.database.sqlite.SQLiteDatabase
import com.bririro.app.di.DatabaseModule
import com.bririro.data.local.BririRoDatabase
import com.bririro.domain.model.RecordingStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A database of schema version 1 is migrated, not wiped, and its runs take the columns of version 2. */
@RunWith(RobolectricTestRunner::class)
class RecordingSchemaMigrationTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aVersionOneDatabaseKeepsItsRunsAndTakesTheNewColumns() = runBlocking {
        context.deleteDatabase(BririRoDatabase.DATABASE_NAME)
        val file = context.getDatabasePath(BririRoDatabase.DATABASE_NAME).apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `recording_runs` (`id` TEXT NOT NULL PRIMARY KEY, `schedule_id` INTEGER NOT NULL, `provider_id` INTEGER NOT NULL, `channel_id` INTEGER NOT NULL, `channel_name` TEXT NOT NULL, `stream_url` TEXT NOT NULL, `program_title` TEXT, `scheduled_start_ms` INTEGER NOT NULL, `scheduled_end_ms` INTEGER NOT NULL, `recurrence` TEXT NOT NULL, `recurring_rule_id` TEXT, `status` TEXT NOT NULL, `source_type` TEXT NOT NULL, `resolved_url` TEXT, `headers_json` TEXT NOT NULL, `user_agent` TEXT, `expiration_time` INTEGER, `provider_label` TEXT, `output_uri` TEXT, `output_display_path` TEXT, `bytes_written` INTEGER NOT NULL, `average_throughput_bps` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL, `last_progress_at_ms` INTEGER, `failure_category` TEXT NOT NULL, `failure_reason` TEXT, `terminal_at_ms` INTEGER, `started_at_ms` INTEGER, `ended_at_ms` INTEGER, `schedule_enabled` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `alarm_start_at_ms` INTEGER, `alarm_stop_at_ms` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)")
            old.execSQL("INSERT INTO `recording_runs` VALUES ('kept', 1, 1, 1001, 'Demo News', 'http://x/1001.ts', 'News', 1000, 2000, 'NONE', NULL, 'SCHEDULED', 'UNKNOWN', NULL, '{}', NULL, NULL, NULL, NULL, NULL, 0, 0, 0, NULL, 'NONE', NULL, NULL, NULL, NULL, 1, 0, 1000, 2000, 1, 1)")
            old.version = 1
        }
        val database = DatabaseModule.provideDatabase(context)
        val runs = DatabaseModule.provideRecordingRunDao(database)
        val kept = runs.getById("kept")!!
        assertEquals(true, kept.isActive)
        runs.update(kept.copy(status = RecordingStatus.CANCELLED, errorMessage = "Skipped by user", cancelledAt = 5L, isActive = false))
        val read = runs.getById("kept")!!
        assertEquals(listOf<Any?>("Skipped by user", 5L, false), listOf(read.errorMessage, read.cancelledAt, read.isActive))
        database.close()
    }
}
