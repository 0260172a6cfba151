package app.sports.ui

import com.bririro.domain.model.sports.F1ConstructorStanding
import com.bririro.domain.model.sports.F1DriverStanding
import com.bririro.domain.model.sports.F1Race

/**
 * F1 schedule, results and standings shown by the F1 pop-out.
 */
data class F1UiState(
    val isLoading: Boolean = false,
    val loaded: Boolean = false,
    val lastRace: F1Race? = null,
    val nextRace: F1Race? = null,
    val schedule: List<F1Race> = emptyList(),
    val results: List<F1Race> = emptyList(),
    val driverStandings: List<F1DriverStanding> = emptyList(),
    val constructorStandings: List<F1ConstructorStanding> = emptyList(),
    val errorMessage: String? = null,
    /**
     * True once we know there is no F1 channel to watch, either because there is no active
     * provider or because the provider's lineup has no F1 channel.
     */
    val noWatchChannel: Boolean = false,
) {
    /**
     * True when there is something to show: a most-recent race, any result, or any standing row.
     */
    /** The race the schedule highlights: the next one. */
    val selectedRace: F1Race? get() = nextRace

    fun hasData(): Boolean =
        lastRace != null ||
            results.isNotEmpty() ||
            driverStandings.isNotEmpty() ||
            constructorStandings.isNotEmpty()
}
