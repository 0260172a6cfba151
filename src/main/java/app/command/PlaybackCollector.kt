package app.command

import com.bririro.domain.usecase.ImportBackupResult

/** The outcome of a backup import as the command package returns it: SuccessResult or ErrorResult2. */
abstract class PlaybackCollector : ImportBackupResult()
