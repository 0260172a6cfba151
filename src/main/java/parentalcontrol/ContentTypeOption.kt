package parentalcontrol

/** What the parental control list edits: the categories' PIN protection, or whether they are shown at all. */
enum class ContentTypeOption { PROTECTION, VISIBILITY }
