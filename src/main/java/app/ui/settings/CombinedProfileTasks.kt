package app.ui.settings

// The combined source's rename and add-a-playlist steps under the names CombinedProfileAction runs
// them by: the given RenamePlaylistJob and playlistAddCoroutine.

internal class RenameCombinedProfileTask(private val source: CombinedSourceViewModel, private val profileId: Long, private val name: String) {
    suspend fun run() = RenamePlaylistJob(source, profileId, name)
}

internal class AddCombinedProfileProviderTask(private val source: CombinedSourceViewModel, private val profileId: Long, private val providerId: Long) {
    suspend fun run() = playlistAddCoroutine(source, profileId, providerId)
}
