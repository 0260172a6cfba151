package app.actions

/** A target that app/futures' createSizedTarget makes once its group has started; [variant] is the kind it holds. */
class ActivityAction(val variant: Int)
