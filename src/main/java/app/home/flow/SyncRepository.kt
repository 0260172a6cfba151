package app.home.flow

/**
 * The home's snapshot that HomeStateLoader merges: the given combine step (ResultBuilderCoroutine, variant 2)
 * builds it as a [Quad] of the channels, the favourites, the programmes now and the programmes to come.
 */
typealias SyncRepository = Quad<*, *, *, *>

val SyncRepository.channels: Any? get() = first
val SyncRepository.favorites: Any? get() = second
val SyncRepository.currentPrograms: Any? get() = third
val SyncRepository.upcomingPrograms: Any? get() = fourth
