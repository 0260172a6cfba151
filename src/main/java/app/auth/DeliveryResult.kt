package app.auth

/** What became of one queued request: sent, refused for good (dropped), or worth sending again later. */
enum class DeliveryResult {
    DELIVERED,
    REJECTED,
    RETRY,
}
