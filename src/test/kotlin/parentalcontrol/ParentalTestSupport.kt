package parentalcontrol

import app.library.browse.CategoryRepositoryImpl
import app.settings.SettingsDatabaseFixture
import com.bririro.data.local.DatabaseTransactionRunner
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** A parental control test: the settings and the categories repository over the app's database, as the graph builds them. */
abstract class ParentalFixture : SettingsDatabaseFixture() {
    protected val categories = CategoryRepositoryImpl(database.categoryDao(), database.channelDao(), database.movieDao(), database.seriesDao(), DatabaseTransactionRunner(database))

    /** Whether the live category [name] of provider 1 is locked. */
    protected fun isProtected(name: String) = runBlocking { categories.getCategories(1L, ContentType.LIVE).first().first { it.name == name }.isUserProtected }
}
