package app.guide

/** The loading state of [programTitle]'s reminder while it is set or taken back (EpgProgramAction). */
fun ProgramReminderUiState.loadingFor(providerId: Long, channelId: String, programTitle: String, programStartTime: Long) =
    ProgramReminderUiState(providerId, channelId, programTitle, programStartTime, isLoading = true)
