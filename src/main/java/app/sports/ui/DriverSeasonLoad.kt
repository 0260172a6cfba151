/*
 * Loads a driver's season stats through the concrete F1 repository and merges them into the driver
 * detail state. An error clears the season, and loading leaves the state alone. Both branches
 * re-read the detail after the fetch and drop the result if the detail is gone.
 */
package app.sports.ui

import android.util.Log
import app.library.browse.F1RepositoryImpl
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.F1DriverStanding
import kotlinx.coroutines.flow.update

// Fetch the driver-season stats and apply them only if the same driver is still shown.
internal suspend fun driverSeasonLoad(viewModel: SportsViewModel, driverId: String, standing: F1DriverStanding) {
    // The cast requires the repository to be an F1RepositoryImpl, or a ClassCastException is
    // thrown here.
    when (val season = (viewModel.f1Repository as F1RepositoryImpl).fetchDriverSeason(driverId)) {
        is Result.Success -> {
            val current = viewModel.driverDetail.value ?: return
            if (current.standing.driverId != driverId) return
            // it?.copy keeps a detail that was closed between the check and the write as null.
            viewModel.driverDetail.update { it?.copy(season = season.data) }
            Log.i("F1Live", "driver-detail stats: ${standing.driverName} podiums=${season.data.podiums} wins=${season.data.wins} poles=${season.data.poles} best=P${season.data.bestFinish} races=${season.data.recent.size}")
        }
        is Result.Error -> {
            val current = viewModel.driverDetail.value ?: return
            if (current.standing.driverId != driverId) return
            // A null season replaces any stats shown before.
            viewModel.driverDetail.update { it?.copy(season = null) }
        }
        is Result.Loading -> Unit
    }
}
