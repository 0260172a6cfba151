package app.sports.redzone

/** A red zone choice held in a screen state; None is the cleared one (StateResetAction's reset). */
enum class RedzoneState { None }
