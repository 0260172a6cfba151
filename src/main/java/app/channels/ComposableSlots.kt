package app.channels

/**
 * The provider setup text field's seventh argument (ProviderSetupComponents.drawProviderTextField), which its restart
 * lambda (the given app/multiview/SportsPreviewLambda, kind 1) passes on; no file constructs it or calls a member of
 * it, so it has none.
 */
class ComposableSlots
