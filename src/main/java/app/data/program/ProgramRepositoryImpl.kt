package app.data.program

/**
 * The programme reminders under the name the given helper app.futures.fetchProgramPage casts its repository to: the
 * guide's reminder action hands it the EpgViewModel's reminder manager, whose [com.bririro.app.managers.ReminderManager.scheduleProgram]
 * stores the reminder.
 */
typealias ProgramRepositoryImpl = com.bririro.app.managers.ReminderManager
