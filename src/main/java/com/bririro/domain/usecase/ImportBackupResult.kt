package com.bririro.domain.usecase

/**
 * Outcome of importing a configuration backup. The two outcomes are app.command.SuccessResult
 * (Success: the applied OperationResult) and app.command.ErrorResult2 (Error: message and cause).
 */
abstract class ImportBackupResult
