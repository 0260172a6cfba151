/*
 * Converts every program DTO with the data source's toProgram and suspends on the callback with
 * the result, filtering nothing.
 */
package com.bririro.data.remote.stalker

import com.bririro.domain.model.Program

class ProgramStreamCollector(
    private val dataSource: StalkerDataSource,
    private val onProgram: suspend (Program) -> Unit
) {
    suspend operator fun invoke(dto: StalkerProgramDto) {
        onProgram(dataSource.toProgram(dto))
    }
}
