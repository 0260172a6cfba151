package app.sports.ui

/** Which of a league's games the score grid shows: all of them, or one state group (live, upcoming, final). */
enum class GameFilter { ALL, LIVE, UPCOMING, FINAL }
