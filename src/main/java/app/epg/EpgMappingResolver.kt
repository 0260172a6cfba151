package app.epg

import app.data.query.ChannelDao
import app.data.query.ChannelEpgMappingDao
import app.data.query.EpgChannelDao
import app.data.query.EpgProgrammeDao
import app.data.query.ProgramDao
import app.data.query.ProviderEpgSourceDao

/** Maps a provider's channels to the guide channels of its EPG sources (the DAOs it reads them through). */
class EpgMappingResolver(
    val channelDao: ChannelDao,
    val channelEpgMappingDao: ChannelEpgMappingDao,
    val providerEpgSourceDao: ProviderEpgSourceDao,
    val epgChannelDao: EpgChannelDao,
    val epgProgrammeDao: EpgProgrammeDao,
    val programDao: ProgramDao,
)
