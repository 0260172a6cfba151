package app.command

/** The singleton source that each view model's continue-watching use case reads (ViewModelMapComponent). */
class DataStoreSource
