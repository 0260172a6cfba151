/*
 * Maps a state string case-insensitively to PRE, IN or POST; null or anything else becomes
 * UNKNOWN.
 */
package com.bririro.domain.model.sports

enum class GameState {
    PRE,
    IN,
    POST,
    UNKNOWN;

    companion object {
        fun fromEspnState(state: String?): GameState = when (state?.lowercase()) {
            "pre" -> PRE
            "in" -> IN
            "post" -> POST
            else -> UNKNOWN
        }
    }
}
