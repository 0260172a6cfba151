/*
 * Contract for the five Jolpica reads, each shaped as a suspend call: it takes the caller's
 * continuation and returns either the envelope or the coroutine suspended marker.
 */
package com.bririro.data.remote.jolpica;

import com.bririro.data.remote.jolpica.dto.ErgastResponseDto;
import kotlin.coroutines.Continuation;

public interface JolpicaService {
    // The requests F1RepositoryImpl makes; each resumes with the decoded Ergast envelope.
    Object fetchSchedule(int season, Continuation<? super ErgastResponseDto> continuation);

    Object fetchLatestResults(Continuation<? super ErgastResponseDto> continuation);

    Object fetchDriverStandings(Continuation<? super ErgastResponseDto> continuation);

    Object fetchConstructorStandings(Continuation<? super ErgastResponseDto> continuation);

    /**
     * The driver id is the only free-text argument among these requests.
     */
    Object fetchDriverRaces(String driverId, Continuation<? super ErgastResponseDto> continuation);
}
