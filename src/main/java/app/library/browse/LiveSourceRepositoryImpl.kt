package app.library.browse

import app.browse.filter.mergedCategories

import android.util.Log

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.data.query.CombinedM3uProfileDao
import app.data.query.CombinedM3uProfileMemberDao
import app.data.query.ProviderDao
import app.epg.mapper.toCombinedM3uProfile
import app.settings.ContentSettingsRepository
import app.settings.PreferencesRepository
import app.settings.SaveActiveLiveSource
import app.settings.SettingsKeys
import app.settings.dataStore
import com.bririro.data.local.entity.CombinedM3uProfileEntity
import com.bririro.data.local.entity.CombinedM3uProfileMemberEntity
import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.CombinedCategory
import com.bririro.domain.model.CombinedCategoryBinding
import com.bririro.domain.model.CombinedM3uProfile
import com.bririro.domain.model.CombinedM3uProfileMember
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Result
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.LiveSourceRepository
import com.bririro.domain.repository.ResolvedLiveSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The live source the user watches: one provider, or a combined M3U profile whose member playlists
 * are merged in priority order (a channel of the same name comes from the highest-priority member).
 * The choice is stored in the settings (active_live_source_type / _id).
 */
class LiveSourceRepositoryImpl(
    private val combinedM3uProfileDao: CombinedM3uProfileDao,
    private val combinedM3uProfileMemberDao: CombinedM3uProfileMemberDao,
    private val providerDao: ProviderDao,
    val channelRepository: ChannelRepository,
    private val preferencesRepository: PreferencesRepository,
) : LiveSourceRepository, CombinedM3uSourceRepository, com.bririro.domain.repository.CombinedCategoryRepository {
    override val providerRepository: ProviderDao get() = providerDao
    override val contentRepository: ChannelRepository get() = channelRepository
    override val profileDao: CombinedM3uProfileDao get() = combinedM3uProfileDao

    /** Profile edits re-emit the profiles' flows (the member table is not observed by the DAO). */
    private val memberChanges = MutableStateFlow(0)

    private val settings get() = (preferencesRepository as ContentSettingsRepository).context.dataStore

    /** The store of the active live source, and that source, under the names the given dashboard pipeline reads (DashboardRefreshLambda). */
    val activeSourceStore: LiveSourceRepositoryImpl get() = this
    @get:JvmName("activeLiveSourceFlow")
    val activeLiveSource: Flow<ActiveLiveSource?> get() = activeSource

    override val activeSource: Flow<ActiveLiveSource?> = settings.data.map { prefs ->
        val id = prefs[SettingsKeys.activeLiveSourceId] as Long?
        when (prefs[SettingsKeys.activeLiveSourceType] as String?) {
            "provider" -> id?.let { ActiveLiveSource.ProviderSource(it) }
            "combined_m3u" -> id?.let { ActiveLiveSource.CombinedM3uSource(it) }
            else -> null
        }
    }

    /** With no live source chosen yet, the active provider becomes it. */
    override suspend fun ensurePrimarySourceSelected() {
        if (activeSource.first() != null) return
        val provider = providerDao.getActive() ?: providerDao.getAll().firstOrNull() ?: return
        activate(ActiveLiveSource.ProviderSource(provider.id))
    }

    override fun getActiveLiveSource(): Flow<ResolvedLiveSource?> = activeSource.flatMapLatest { source ->
        when (source) {
            null -> flowOf(null)
            is ActiveLiveSource.ProviderSource -> flowOf(ResolvedLiveSource(source, listOf(source.providerId), null))
            is ActiveLiveSource.CombinedM3uSource -> observeCombinedProfile(source.profileId).map { profile ->
                profile?.let { ResolvedLiveSource(source, it.members.filter { m -> m.enabled }.map { m -> m.providerId }, it.id) }
            }
        }
    }

    override suspend fun getProfile(profileId: Long): CombinedM3uProfile? {
        val entity = combinedM3uProfileDao.getById(profileId) ?: return null
        return entity.toCombinedM3uProfile(members(profileId))
    }

    override fun observeCombinedProfile(profileId: Long): Flow<CombinedM3uProfile?> =
        getCombinedSources().map { profiles -> profiles.firstOrNull { it.id == profileId } }

    /** The combined sources under the name ObserveCombinedM3uProfilesJob calls. */
    fun combinedM3uProfiles(): Flow<List<CombinedM3uProfile>> = getCombinedSources()

    /** The profiles, each with its members as the member table holds them, through the given CombinedM3uSourceLoader. */
    fun getCombinedSources(): Flow<List<CombinedM3uProfile>> =
        // The providers' flow too: their names, and the live source options read with the profiles (the home's switcher).
        combine(combinedM3uProfileDao.observeAll(), memberChanges, providerDao.getProvidersFlow()) { profiles, _, _ -> profiles }
            .flatMapLatest { profiles -> kotlinx.coroutines.flow.flow<List<Any?>> { CombinedM3uSourceLoader(this@LiveSourceRepositoryImpl).emitProfiles(this, profiles) } }
            .map { pairs ->
                val names = providerDao.getAll().associate { it.id to it.name }
                @Suppress("UNCHECKED_CAST")
                pairs.map { pair ->
                    val (entity, members) = pair as Pair<CombinedM3uProfileEntity, List<CombinedM3uProfileMemberEntity>>
                    entity.toCombinedM3uProfile(members.map { CombinedM3uProfileMember(it.id, it.profileId, it.providerId, names[it.providerId].orEmpty(), it.priority, it.enabled) })
                }
            }

    override suspend fun activate(source: ActiveLiveSource): Result<Unit> = try {
        if (source is ActiveLiveSource.CombinedM3uSource && combinedM3uProfileDao.getById(source.profileId) == null) {
            Result.error("Combined playlist not found")
        } else {
            if (source is ActiveLiveSource.ProviderSource) providerDao.activate(source.providerId)
            setActiveLiveSource(source)
            Result.success(Unit)
        }
    } catch (e: Exception) {
        Result.error(e.message ?: "Failed to switch the live source", e)
    }

    /**
     * The live source in use; with none chosen yet, the provider [providerId] becomes it (the given
     * resume frame ActiveLiveSourceContinuation's step).
     */
    suspend fun loadActiveSource(providerId: Long): ActiveLiveSource? {
        activeSource.first()?.let { return it }
        val source = ActiveLiveSource.ProviderSource(providerId)
        return if (activate(source) is Result.Success) source else null
    }

    /** The playlist [providerId] joins the profile [profileId] (the given CombinedM3uProfileSaveContinuation's name). */
    suspend fun fetchProfileWindow(profileId: Long, providerId: Long): Result<Unit> = addPlaylist(profileId, providerId)

    /** Each profile's member order stored as [profiles] list it (ProfileSyncContinuationA). */
    suspend fun syncProfiles(profiles: List<CombinedM3uProfile>): Result<Unit> {
        for (profile in profiles) {
            val result = updateM3uProfileMemberPriorities(profile.id, profile.members.sortedBy { it.priority }.map { it.providerId })
            if (result is Result.Error) return result
        }
        return Result.success(Unit)
    }

    /**
     * The combined profile named [name] holds [providerIds] in that priority order: created when there is none, else
     * each playlist it lacks joins it and the order is stored (ProviderSyncContinuation's step). Answers its id.
     */
    suspend fun syncProviders(providerIds: List<Long>?, name: String?): Result<Long> {
        val ids = providerIds.orEmpty()
        val key = name?.trim().orEmpty()
        if (key.isEmpty()) return Result.error("The combined playlist needs a name")
        val startTime = System.currentTimeMillis()
        val profile = combinedM3uProfileDao.observeAll().first().firstOrNull { it.name == key } ?: return createProfile(key, ids)
        for (providerId in ids) {
            val added = addPlaylist(profile.id, providerId)
            if (added is Result.Error) return added
        }
        val ordered = updateM3uProfileMemberPriorities(profile.id, ids)
        if (ordered is Result.Error) return ordered
        Log.d("LiveSource", "profile $key: ${ids.size} playlists in ${System.currentTimeMillis() - startTime} ms")
        return Result.success(profile.id)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun setActiveLiveSource(source: ActiveLiveSource?) {
        settings.edit(SaveActiveLiveSource(source, null) as suspend (MutablePreferences) -> Unit)
    }

    /** A new combined profile of the given playlists, in that priority order. */
    suspend fun createProfile(name: String, providerIds: List<Long>): Result<Long> = try {
        val id = combinedM3uProfileDao.insert(CombinedM3uProfileEntity(name = name.trim()))
        providerIds.forEachIndexed { index, providerId ->
            combinedM3uProfileMemberDao.insert(CombinedM3uProfileMemberEntity(profileId = id, providerId = providerId, priority = index))
        }
        memberChanges.value++
        Result.success(id)
    } catch (e: Exception) {
        Result.error(e.message ?: "Failed to create the combined playlist", e)
    }

    /** Adds a playlist to a profile, after its current members. */
    suspend fun addPlaylist(profileId: Long, providerId: Long): Result<Unit> = editMembers("Failed to add the playlist") {
        if (combinedM3uProfileMemberDao.get(profileId, providerId) == null) {
            val next = (combinedM3uProfileMemberDao.getByProfile(profileId).maxOfOrNull { it.priority } ?: -1) + 1
            combinedM3uProfileMemberDao.insert(CombinedM3uProfileMemberEntity(profileId = profileId, providerId = providerId, priority = next))
        }
    }

    suspend fun removePlaylist(profileId: Long, providerId: Long): Result<Unit> = editMembers("Failed to remove the playlist") {
        combinedM3uProfileMemberDao.delete(profileId, providerId)
    }

    suspend fun renamePlaylist(profileId: Long, name: String): Result<Unit> = try {
        val profile = combinedM3uProfileDao.getById(profileId)
        if (profile == null || name.isBlank()) {
            Result.error("Combined playlist not found")
        } else {
            combinedM3uProfileDao.insert(profile.copy(name = name.trim(), updatedAt = System.currentTimeMillis()))
            Result.success(Unit)
        }
    } catch (e: Exception) {
        Result.error(e.message ?: "Failed to rename the combined playlist", e)
    }

    override suspend fun setPlaylistEnabled(sourceId: Long, playlistId: Long, enabled: Boolean): Result<Unit> =
        editMembers("Failed to update the playlist") {
            val member = combinedM3uProfileMemberDao.get(sourceId, playlistId) ?: error("Playlist not in the combined playlist")
            combinedM3uProfileMemberDao.insert(member.copy(enabled = enabled))
        }

    override suspend fun updateM3uProfileMemberPriorities(profileId: Long, orderedProviderIds: List<Long>): Result<Unit> =
        editMembers("Failed to reorder the playlists") {
            orderedProviderIds.forEachIndexed { index, providerId ->
                combinedM3uProfileMemberDao.get(profileId, providerId)?.let { combinedM3uProfileMemberDao.insert(it.copy(priority = index)) }
            }
        }

    // The names the given resume frames call these operations by (CombinedProfileContinuation, ProfileNameSyncContinuation,
    // ProfileSyncContinuationB, CombinedM3uListSyncContinuation); the settings call the others.
    suspend fun loadProfile(profileId: Long): CombinedM3uProfile? = getProfile(profileId)

    suspend fun renameProfile(profileId: Long, name: String): Result<Unit> = renamePlaylist(profileId, name)

    suspend fun updateProfileState(sourceId: Long, playlistId: Long, enabled: Boolean): Result<Unit> = setPlaylistEnabled(sourceId, playlistId, enabled)

    suspend fun syncProfileList(profileId: Long, orderedProviderIds: List<Long>): Result<Unit> = updateM3uProfileMemberPriorities(profileId, orderedProviderIds)

    /** The live categories of one provider, from its channels. */
    fun observeCategories(providerId: Long): Flow<List<Category>> =
        channelRepository.getChannels(providerId).map { channels -> categoriesOf(channels) }

    /**
     * The categories of a combined profile through the given mergedCategories (app.browse.filter): the enabled members'
     * categories (less the ones hidden for each member) merged by name, each bound to its members' categories, in the
     * members' priority order.
     */
    override fun observeCombinedCategories(profileId: Long): Flow<List<CombinedCategory>> =
        observeCombinedProfile(profileId).flatMapLatest { profile ->
            val members = profile?.members.orEmpty().filter { it.enabled }
            if (members.isEmpty()) flowOf(emptyList())
            else mergedCategories(
                members.map { member ->
                    combine(observeCategories(member.providerId), preferencesRepository.hiddenCategoriesFlow(member.providerId, ContentType.LIVE)) { categories, hidden ->
                        Triple(member, categories, hidden)
                    }
                },
                ArrayList(members.sortedBy { it.priority }.map { it.providerId }),
            )
        }

    /** [getCategoryChannels] under the name the home's CombinedCategoryChannelsLoader calls. */
    fun observeCombinedCategoryChannels(profileId: Long, combinedCategory: CombinedCategory, query: String?): Flow<List<Channel>> =
        getCategoryChannels(profileId, combinedCategory, query)

    /** The channels of a combined category across the members, by priority; a name a better member has is left out. */
    fun getCategoryChannels(profileId: Long, combinedCategory: CombinedCategory, query: String?): Flow<List<Channel>> {
        if (combinedCategory.bindings.isEmpty()) return flowOf(emptyList())
        val channelFlows = combinedCategory.bindings.map { channelRepository.getChannelsByCategory(it.providerId, it.categoryId) }
        return combine(combine(channelFlows) { it.toList() }, observeCombinedProfile(profileId)) { lists, profile ->
            val priority = profile?.members.orEmpty().associate { it.providerId to it.priority }
            lists.flatten()
                .sortedBy { priority[it.providerId] ?: Int.MAX_VALUE }
                .distinctBy { it.name.trim().lowercase() }
                .filter { query.isNullOrBlank() || it.name.contains(query.trim(), ignoreCase = true) }
        }
    }

    private fun categoriesOf(channels: List<Channel>): List<Category> =
        channels.filter { it.categoryId != null }.groupBy { it.categoryId!! }.map { (categoryId, inCategory) ->
            Category(id = categoryId, categoryId = categoryId, name = inCategory.first().categoryName ?: inCategory.first().groupTitle.orEmpty(),
                type = ContentType.LIVE, count = inCategory.size, isAdult = inCategory.any { it.isAdult })
        }

    private suspend fun members(profileId: Long): List<CombinedM3uProfileMember> {
        val names = providerDao.getAll().associate { it.id to it.name }
        return combinedM3uProfileMemberDao.getByProfile(profileId).map {
            CombinedM3uProfileMember(it.id, it.profileId, it.providerId, names[it.providerId].orEmpty(), it.priority, it.enabled)
        }
    }

    /** Deletes a combined source (DeleteCombinedSourceJob). */
    suspend fun deleteCombinedSource(profileId: Long): Result<Unit> =
        editMembers("Failed to delete the combined source") { combinedM3uProfileDao.deleteById(profileId) }

    private suspend fun editMembers(failure: String, block: suspend () -> Unit): Result<Unit> = try {
        block()
        memberChanges.value++
        Result.success(Unit)
    } catch (e: Exception) {
        Result.error(e.message ?: failure, e)
    }

    /** The settings this repository keeps its choice in, and that choice (the active live source), under the names the settings' collectors read (CollectSettingsCoroutine, ObserveSettingsCoroutine). */
    val settingsStore: ContentSettingsRepository get() = preferencesRepository as ContentSettingsRepository
    val sourceSettings: app.ui.settings.LiveSourceSettings get() = app.ui.settings.LiveSourceSettings(activeSource)
}
