/*
 * Holds one batch so that a serializer can later call invoke to replace the staged programs with
 * it.
 */
package app.library.browse

import com.bririro.data.local.entity.ProgramStageEntity

internal class ProgramInsertTask(
    private val repository: ContentSession,
    private val programs: List<ProgramStageEntity>,
) {
    suspend operator fun invoke() {
        repository.programCache.replaceProgramStage(programs)
    }
}
