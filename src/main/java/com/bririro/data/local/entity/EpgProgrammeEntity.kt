package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One programme of an XMLTV guide source, keyed to the guide's channel by its XMLTV id.
 */
@Entity(tableName = "epg_programmes")
data class EpgProgrammeEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val epgSourceId: Long,
    val xmltvChannelId: String,
    val title: String,
    val subtitle: String? = null,
    val description: String = "",
    val startTime: Long,
    val endTime: Long,
    val lang: String? = null,
    val rating: String? = null,
    val imageUrl: String? = null,
    val category: String? = null,
)
