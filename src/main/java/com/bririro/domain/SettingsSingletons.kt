package com.bririro.domain

/** The notification store binding of the settings screen's sync coordinator. */
class NotificationStore
