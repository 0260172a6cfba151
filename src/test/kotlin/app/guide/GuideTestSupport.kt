package app.guide

import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.runBlocking
import stubs.servers.xtream.XtreamPanelServer

/** Stores an Xtream provider on [server] with one live category, News, and its channel Demo News (guide key demo.news; [adult]: marked adult); its id. */
@JvmOverloads
fun storeNewsChannel(database: BririRoDatabase, server: XtreamPanelServer, adult: Boolean = false): Long = runBlocking {
    val providerId = database.providerDao().insert(ProviderEntity(
        name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = server.baseUrl, username = "demo", password = "demo",
        epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
    ))
    database.categoryDao().insertAll(listOf(CategoryEntity(categoryId = 1, name = "News", type = ContentType.LIVE, providerId = providerId)))
    database.channelDao().insertAll(listOf(ChannelEntity(streamId = 1001L, name = "Demo News", categoryId = 1L, providerId = providerId,
        epgChannelId = "demo.news", streamUrl = "${server.baseUrl}/live/demo/demo/1001.ts", isAdult = adult)))
    providerId
}
