package com.bririro.domain

/** The download queue binding that the settings screen takes. */
class DownloadQueue

/** The notification store binding of the settings screen's sync coordinator. */
class NotificationStore
