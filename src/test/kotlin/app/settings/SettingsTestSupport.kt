package app.settings

import android.app.Application
import com.bririro.app.di.DatabaseModule
import com.bririro.data.local.BririRoDatabase
import org.junit.After
import org.robolectric.RuntimeEnvironment

/** A test over the app's database and the settings repository on it, as the graph builds them; the database is closed after each test. */
abstract class SettingsDatabaseFixture {
    protected val context: Application = RuntimeEnvironment.getApplication()
    protected val database: BririRoDatabase = DatabaseModule.provideDatabase(context)
    protected val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())

    @After
    fun closeDatabase() = database.close()
}
