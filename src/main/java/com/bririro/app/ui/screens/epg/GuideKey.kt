package com.bririro.app.ui.screens.epg

import com.bririro.domain.model.Channel

/** The key of the channel's programmes in the guide's maps: its EPG channel id, null when it has none. */
fun Channel.guideKey(): String? = app.util.BundleUtils.guideKey(this)
