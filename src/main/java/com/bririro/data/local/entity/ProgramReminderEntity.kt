package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A reminder set for an upcoming programme.
 */
@Entity(tableName = "program_reminders")
data class ProgramReminderEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val providerId: Long,
    val channelId: String,
    val channelName: String = "",
    val programTitle: String,
    val programStartTime: Long,
    val programEndTime: Long = 0L,
    val leadTimeMinutes: Int = 5,
    val createdAt: Long = System.currentTimeMillis(),
) {
    /** When to remind: the lead time before the start. The table holds no dismissed flag and no time shown. */
    val remindAt: Long get() = programStartTime - leadTimeMinutes * 60_000L
    val isDismissed: Boolean get() = false
    val notifiedAt: Long? get() = null
}
