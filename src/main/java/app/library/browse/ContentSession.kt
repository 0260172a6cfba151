package app.library.browse

import app.settings.SettingsStore
import com.bririro.app.managers.ChannelStateStore

/**
 * The content settings and the parental unlock state of one screen's session, handed together to the
 * view models that show channels (ViewModelFactoryProvider builds one for HomeViewModel and
 * MultiViewViewModel).
 */
class ContentSession(
    val settingsStore: SettingsStore,
    val channelStateStore: ChannelStateStore,
)
