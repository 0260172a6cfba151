package app.epg

/** A channel of an XMLTV guide, under the name the given guide batch step (EpgChannelBatchCoroutine) reads it. */
typealias EpgChannelItem = app.xmltv.XmltvChannel

/** A programme of an XMLTV guide, under the name the given guide batch step (EpgProgrammeBatchCoroutine) reads it. */
typealias EpgProgrammeItem = app.xmltv.XmltvProgramme
