package app.library.browse

import app.data.query.CombinedM3uProfileDao
import app.data.query.ProviderDao
import com.bririro.domain.repository.ChannelRepository

/**
 * The combined playlists' sources under the names the given CombinedM3uSourceLoader reads: the providers, their live
 * content and the profiles with their members. [LiveSourceRepositoryImpl], which the graph builds, is one.
 */
interface CombinedM3uSourceRepository {
    val providerRepository: ProviderDao
    val contentRepository: ChannelRepository
    val profileDao: CombinedM3uProfileDao
}
