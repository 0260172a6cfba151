package com.bririro.app.ui.screens.sports

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.settings.ContentSettingsRepository
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.FantasyProviderModule
import com.bririro.app.di.SportsModule
import com.bririro.app.fantasy.yahoo.AwaitingUser
import com.bririro.app.fantasy.yahoo.LenientGson
import com.bririro.app.fantasy.yahoo.YahooClient
import com.bririro.app.fantasy.yahoo.YahooFantasyModule
import com.bririro.app.fantasy.yahoo.YahooFantasyProvider
import com.bririro.app.fantasy.yahoo.YahooFantasyUiState
import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel
import com.bririro.app.fantasy.yahoo.YahooSessionStore
import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel
import com.bririro.data.remote.espn.EspnConfig
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.ProviderRepository
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.time.Duration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import stubs.servers.espn.EspnStubData
import stubs.servers.espn.EspnStubServer
import stubs.servers.fantasyproxy.FantasyProxyStubServer
import stubs.servers.fantasyproxy.FantasyProxyStubServer.League

/** Runs the main looper (where viewModelScope works), its clock going 100 ms a step, until [done] holds, or fails after [timeoutMs]. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** A collaborator the tested path never reaches: any call fails the test. */
inline fun <reified T> untouched(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
    when (method.name) {
        "toString" -> T::class.java.simpleName
        // A screen's state holding it compares it as any value.
        "equals" -> proxy === args[0]
        "hashCode" -> System.identityHashCode(proxy)
        else -> error("${T::class.java.simpleName}.${method.name} is not on this path")
    }
} as T

/** A repository of an app with no provider set up: every lookup answers nothing (null). */
inline fun <reified T> empty(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
    if (method.name == "toString") T::class.java.simpleName else null
} as T

/** Collects [flow] on the main thread as a screen does (a WhileSubscribed state updates only while collected). */
fun observe(flow: Flow<*>): Job = CoroutineScope(Dispatchers.Main).launch { flow.collect {} }

/** The view models a test opens; close() clears them as leaving the screen does, so their loops stop before the stand-ins do. */
class OpenScreens {
    private val store = ViewModelStore()

    fun <T : ViewModel> open(viewModel: T): T = viewModel.also { store.put(it.toString(), it) }

    fun close() = store.clear()
}

/**
 * The stand-ins a sports test runs on: ESPN serving [games] and, given a [league], the fantasy proxy. start() starts them,
 * points the app at them and builds the graph on them; close() clears the screens opened through open() (so that their
 * loops stop first), stops the stand-ins and takes the settings back.
 */
class SportsStandIns(games: EspnStubData, league: League? = null) {
    private val espn = EspnStubServer(games)
    private val proxy = league?.let { FantasyProxyStubServer(it) }
    private val screens = OpenScreens()

    fun start(): SportsTestGraph {
        proxy?.let {
            it.start()
            System.setProperty(FANTASY_URL_PROPERTY, it.baseUrl())
        }
        espn.start("127.0.0.1", 0)
        System.setProperty(EspnConfig.BASE_URL_PROPERTY, espn.baseUrl())
        return SportsTestGraph()
    }

    fun <T : ViewModel> open(viewModel: T): T = screens.open(viewModel)

    /** Pairs [model] as the user does: the code the proxy gives, entered on its web side. Returns the state shown while the code waited. */
    fun pair(model: YahooFantasyViewModel): YahooFantasyUiState {
        model.beginPairing()
        idleUntil { model.state.value.connect is AwaitingUser }
        val awaiting = model.state.value
        val code = (awaiting.connect as AwaitingUser).pairing.userCode
        OkHttpClient().newCall(Request.Builder().url("${proxy!!.baseUrl()}v1/pair/approve")
            .post("""{"user_code": "$code"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        return awaiting
    }

    fun close() {
        screens.close()
        proxy?.close()
        espn.stop()
        System.clearProperty(FANTASY_URL_PROPERTY)
        System.clearProperty(EspnConfig.BASE_URL_PROPERTY)
    }

    private companion object {
        /** YahooFantasyModule's setting for the proxy's address. */
        const val FANTASY_URL_PROPERTY = "bririro.fantasy.baseUrl"
    }
}

/**
 * What the sports view models take, as the graph builds it, on the stand-ins the app is pointed at when it is made: the
 * database and the settings on it, the sports repository, and the Yahoo fantasy client with its session store.
 */
class SportsTestGraph {
    val context: Application = RuntimeEnvironment.getApplication()
    val database = DatabaseModule.provideDatabase(context)
    val okHttp = OkHttpClient()
    val json = Json { ignoreUnknownKeys = true }
    val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
    val sports = SportsModule.provideSportsRepository(SportsModule.provideEspnApiService(okHttp, json))
    val sessionStore = YahooSessionStore(context)
    val yahooClient = YahooClient(YahooFantasyModule.provideYahooFantasyApi(YahooFantasyModule.provideYahooOkHttpClient(okHttp)), sessionStore, LenientGson.gson)

    fun fantasy() = YahooFantasyViewModel(yahooClient, sessionStore, settings, sports, context)

    /** Red Zone's view model; [channels] and [providers] answer its channel search (a path that doesn't reach them: untouched). */
    fun redZone(channels: ChannelRepository = untouched(), providers: ProviderRepository = untouched()) = RedZoneViewModel(
        sports, channels, providers, settings, FantasyProviderModule.provideFantasyProvider(YahooFantasyProvider(yahooClient, sessionStore)),
    )
}

/** Shows [content] in an activity, as the screen's route does, and returns the activity. */
fun showScreen(content: @Composable () -> Unit): ComponentActivity =
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get().also { it.setContent(content = content) }

/**
 * Runs the main looper's due work (the screen's frames) until the texts [activity] shows satisfy [done]; fails after 10 s.
 * Idling without moving the clock keeps a screen's endless animation (a spinner, a live pulse) from running on forever.
 */
fun waitForTexts(activity: ComponentActivity, done: (List<String>) -> Boolean): List<String> {
    val end = System.currentTimeMillis() + 10_000
    while (!done(shownTexts(activity))) {
        check(System.currentTimeMillis() < end) { "timed out; shown: ${shownTexts(activity)}" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return shownTexts(activity)
}

private fun rootNode(activity: ComponentActivity): SemanticsNode? {
    fun find(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    return find(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode
}

private fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

/** The texts the activity's composition shows, in drawing order. */
fun shownTexts(activity: ComponentActivity): List<String> = rootNode(activity)?.let { texts(it) }.orEmpty()

/** Clicks the innermost clickable element of the activity's composition that shows [text], as a press of OK on it does. */
fun clickOn(activity: ComponentActivity, text: String) {
    fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { find(it) }
        ?: node.takeIf { SemanticsActions.OnClick in it.config && text in texts(it) }
    checkNotNull(rootNode(activity)?.let { find(it) }) { "nothing clickable shows $text" }.config[SemanticsActions.OnClick].action!!.invoke()
}
