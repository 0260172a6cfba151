/*
 * Maps each Stalker program DTO to a Program through the data source and hands every result to the
 * callback.
 */
package com.bririro.data.remote.stalker

import com.bririro.domain.model.Program

class ProgramFlowCollector(
    private val dataSource: StalkerDataSource,
    private val onProgram: suspend (Program) -> Unit
) {
    suspend operator fun invoke(dto: StalkerProgramDto) {
        onProgram(dataSource.toProgram(dto))
    }
}
