package app.ui.movies

import androidx.datastore.preferences.core.edit
import app.library.browse.LibraryFromTheStart
import app.settings.dataStore
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.MovieEntity
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The movie category browsed last comes back when Movies opens (the given observeMovies over the settings' last content
 * type and category), and the category chosen there is saved as the last one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class MovieLastCategoryFromTheStartTest : LibraryFromTheStart() {
    private val store = RuntimeEnvironment.getApplication().dataStore

    @Test
    fun theLastMovieCategoryIsOpenedAgain() {
        start { providerId ->
            database.categoryDao().insertAll(listOf(
                CategoryEntity(categoryId = 10, name = "Drama", type = ContentType.MOVIE, providerId = providerId),
                CategoryEntity(categoryId = 11, name = "Comedy", type = ContentType.MOVIE, providerId = providerId),
            ))
            database.movieDao().insertAll(listOf(
                MovieEntity(streamId = 5001, name = "The Long Road (2019)", categoryId = 10, categoryName = "Drama", containerExtension = "mkv",
                    streamUrl = "${server.baseUrl}/movie/demo/demo/5001.mkv", providerId = providerId),
                MovieEntity(streamId = 5002, name = "Laugh Track (2021)", categoryId = 11, categoryName = "Comedy", containerExtension = "mp4",
                    streamUrl = "${server.baseUrl}/movie/demo/demo/5002.mp4", providerId = providerId),
            ))
            store.edit {
                it[StartupPrefsContainer.LAST_CONTENT_TYPE] = CONTENT_TYPE_MOVIES
                it[StartupPrefsContainer.LAST_CATEGORY_ID] = 11L
            }
        }
        waitFor { click { it == "Movies" } }
        waitFor { texts().any { it.contains("Laugh Track") } && texts().none { it.contains("The Long Road") } }

        waitFor { click { it == "Drama" } }
        waitFor { texts().any { it.contains("The Long Road") } && texts().none { it.contains("Laugh Track") } }
        waitFor { runBlocking { store.data.first()[StartupPrefsContainer.LAST_CATEGORY_ID] } == 10L }
    }
}
