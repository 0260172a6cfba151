package app.player

/** Where the TV input setup stands; each value has a title and a message on the setup screen. */
enum class TvInputStatus {
    LOADING,
    READY,
    SCANNING,
    NO_PROVIDER,
    ERROR,
}
