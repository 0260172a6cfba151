package app.sports.redzone

/** The red zone's screen: browsing games, a fantasy roster, or one game full screen. */
enum class ScreenMode { Browse, Roster, FullScreen }

/** The contest the red zone follows: none, or a fantasy contest. */
enum class ContestType { None, Fantasy }
