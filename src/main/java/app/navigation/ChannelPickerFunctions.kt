package app.navigation

import app.coroutine.flows.ChannelListState

/**
 * The channel picker's state that the navigation's resume frames collect; none while no picker is
 * open. Written from its callers (ResumeNavCollection*).
 */
internal class ChannelPickerFunctions(val channelState: ChannelListState?)
