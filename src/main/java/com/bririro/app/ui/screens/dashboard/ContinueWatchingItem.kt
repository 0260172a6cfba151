package com.bririro.app.ui.screens.dashboard

import android.net.Uri
import com.bririro.domain.model.ContentType

/**
 * A started title on a continue-watching row: [intent] is the player intent as an intent: URI,
 * [positionMs] of [durationMs] how far it got.
 */
data class ContinueWatchingItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val imageUrl: Uri?,
    val intent: String,
    val progress: Int,
    val durationMs: Long,
    val positionMs: Long,
    val type: ContentType,
)
