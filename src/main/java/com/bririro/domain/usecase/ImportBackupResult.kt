package com.bririro.domain.usecase

/**
 * Outcome of importing a configuration backup. The two outcomes are app.command.SuccessResult
 * (Success: the applied OperationResult) and app.command.ErrorResult2 (Error: message and cause).
 */
abstract class ImportBackupResult {
    /** The import done ([ImportBackupUseCase]): the sections it applied. */
    class Success(val result: app.plan.OperationResult) : ImportBackupResult()

    /** The import failed: why. */
    class Error(val message: String) : ImportBackupResult()
}
