package app.guide

/** The key of a cached GuideBaseSnapshot (BoundedLruMap's guide variant): one provider's guide for one category. */
data class GuideKey(val providerId: Long, val categoryId: Long)
