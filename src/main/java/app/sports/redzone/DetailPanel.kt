package app.sports.redzone

/** The panel shown beside the red zone's featured game: none, or its stats sheet. */
enum class DetailPanel { None, Stats }
