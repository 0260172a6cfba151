package com.bririro.data.local

import androidx.room.withTransaction

/** Runs a block of database work as one transaction. */
interface TransactionRunner {
    suspend operator fun <R> invoke(block: suspend () -> R): R
}

/** Runs each block in a transaction of [database]. */
class DatabaseTransactionRunner(internal val database: BririRoDatabase) : TransactionRunner {
    override suspend fun <R> invoke(block: suspend () -> R): R = database.withTransaction(block)
}
