/*
 * Fetches F1 news and attaches it to the open driver detail, only on success and only if the
 * detail still shows a driver of the same name.
 */
package app.sports.ui

import app.library.browse.EspnSportsRepository
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.F1DriverStanding
import kotlinx.coroutines.flow.update

internal suspend fun driverStandingUpdate(viewModel: SportsViewModel, standing: F1DriverStanding) {
    val news = (viewModel.sportsRepository as EspnSportsRepository).fetchF1News()
    if (news is Result.Success) {
        val current = viewModel.driverDetail.value
        // The match is by driverName, not driverId. A null detail fails the comparison, so nothing
        // is written.
        if (current?.standing?.driverName == standing.driverName) {
            viewModel.driverDetail.update { it?.copy(news = news.data) }
        }
    }
}
