package com.bririro.domain.usecase

/** Which started titles a continue-watching row lists: movies and series episodes alike. */
enum class ContinueWatchingScope {
    ALL_VOD,
}
