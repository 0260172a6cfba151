package app.browse.filter

/** The element type of ArrayFactory's kind 14 arrays (a combined flow's category values); no caller reads a member of it. */
class CategoryEntry
