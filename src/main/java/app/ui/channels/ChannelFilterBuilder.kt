package app.ui.channels

import app.ui.settings.StoredOptionParser
import com.bririro.domain.model.ChannelFilterOptions

/** The library view mode stored under [ChannelFilterOptions.id], under the name the given SearchQueryUpdate calls. */
object ChannelFilterBuilder {
    /** The view mode whose id is [id] ([StoredOptionParser.parse]: unknown ids are MODERN). */
    @JvmStatic
    fun fromQuery(id: String?): ChannelFilterOptions = StoredOptionParser.parse(id)
}
