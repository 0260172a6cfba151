package app.player.coroutines

/**
 * The player view model's companion as the given suspend frames hold it while they resume
 * (PlayerPrepareContinuation, PlayerResultContinuation, StreamResolveContinuation): PlayerViewModel's
 * companion object implements it.
 */
interface PlayerViewModelCompanion
