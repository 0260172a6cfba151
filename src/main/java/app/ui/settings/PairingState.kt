package app.ui.settings

/** The state of the settings screen's media-sync device pairing: [IdleState], [AwaitingApprovalState] or [ErrorResult]. */
interface CastActionFactory

/** The pairing states under the name the given AwaitingApprovalState implements. */
typealias AuthFlowState = CastActionFactory
