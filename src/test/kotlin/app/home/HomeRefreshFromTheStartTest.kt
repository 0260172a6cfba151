package app.home

import androidx.lifecycle.ViewModelProvider
import app.settings.ContentSettingsRepository
import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home's refresh from the program's start runs through the given HomeRefreshLambda (the graph's HomeViewModel
 * starts it): a refresh request loads the home again, which opens on the category remembered last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class HomeRefreshFromTheStartTest : HomeFromTheStart() {
    @Test
    fun aRefreshLoadsTheHomeAgain() {
        val providerId = start()
        waitFor { texts().any { it.endsWith("Demo News") } }
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        waitFor { home.uiState.value.selectedCategory?.name == "News" && home.uiState.value.channels.any { it.name == "Demo News" } }
        val sports = home.uiState.value.categories.first { it.name == "Sports" }
        val settings = graph.contentSettingsRepositoryProvider.get() as ContentSettingsRepository
        runBlocking { settings.setLastLiveCategoryId(providerId, sports.id) }
        home.refreshHome()
        waitFor { home.uiState.value.selectedCategory?.name == "Sports" && home.uiState.value.channels.map { it.name } == listOf("Demo Sports 1") }
    }
}
