package com.bririro.domain.repository

import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.F1ConstructorStanding
import com.bririro.domain.model.sports.F1DriverSeason
import com.bririro.domain.model.sports.F1DriverStanding
import com.bririro.domain.model.sports.F1LatestResults
import com.bririro.domain.model.sports.F1Race

/** Formula 1 schedule, results and standings from the Jolpica feed. */
interface F1Repository {
    /** The season's races, ordered by round. */
    suspend fun fetchSchedule(season: Int): Result<List<F1Race>>

    suspend fun fetchLatestResults(): Result<F1LatestResults>

    suspend fun fetchDriverStandings(): Result<List<F1DriverStanding>>

    suspend fun getDriverStandings(): Result<List<F1DriverStanding>> = fetchDriverStandings()

    suspend fun fetchConstructorStandings(): Result<List<F1ConstructorStanding>>

    suspend fun fetchDriverSeason(driverId: String): Result<F1DriverSeason>
}
