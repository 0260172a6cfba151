package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One provider of a combined profile, with its priority.
 */
@Entity(tableName = "combined_m3u_profile_members")
data class CombinedM3uProfileMemberEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val profileId: Long,
    val providerId: Long,
    val priority: Int = 0,
    val enabled: Boolean = true,
)
