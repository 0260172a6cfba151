package app.guide

/** What a choice in the guide asks the screen to do next (play a channel, open a category ...). */
sealed interface GuideAction
