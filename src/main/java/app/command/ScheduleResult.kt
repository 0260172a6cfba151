package app.command

/** The outcome of inspecting a backup before its import: its preview, or why it can't be read. */
sealed class ScheduleResult
