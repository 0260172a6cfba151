package app.data.query

/** The guide import stage's DAO (program_stage) under the name its given implementation, ContentSync, gives it. */
interface CategoryHydrationDao : ProgramStageDao
