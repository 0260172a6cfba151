package app.epg

import app.util.BundleUtils
import com.bririro.domain.model.Channel

/** The key of this channel's programmes in the guide's maps (its EPG channel id; null without one). */
fun Channel.programKey(): String? = BundleUtils.programKey(this)
