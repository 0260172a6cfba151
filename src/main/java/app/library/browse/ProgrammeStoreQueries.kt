package app.library.browse

import app.data.query.ProviderProgrammeLoader
import com.bririro.data.local.entity.ProgramEntity

/** Stores a channel's programmes in the provider's guide store (the given ProgramSaveJob's name for [ProviderProgrammeLoader.store]). */
internal suspend fun ProviderProgrammeLoader.saveProgrammes(programmes: List<ProgramEntity>) = store(programmes)
