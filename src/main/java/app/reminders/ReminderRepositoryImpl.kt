package app.reminders

/** The programme reminders under the name the guide's given reminder step (app.guide.ProgramActionCoroutine) casts to. */
typealias ReminderRepositoryImpl = com.bririro.app.managers.ReminderManager
