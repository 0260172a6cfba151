/*
 * Holds the user code and verification URL of an auth flow step, with value equality: two
 * instances are equal, and hash alike, exactly when both strings match.
 */
package app.ui.settings

class AwaitingApprovalState(val userCode: String, val verificationUrl: String) : AuthFlowState {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AwaitingApprovalState) {
            return false
        }
        if (userCode != other.userCode) {
            return false
        }
        if (verificationUrl != other.verificationUrl) {
            return false
        }
        return true
    }

    /**
     * Mixes the two string hashes with multiplier 31, so instances that are equal also share a
     * hash code.
     */
    override fun hashCode(): Int = userCode.hashCode() * 31 + verificationUrl.hashCode()

    override fun toString(): String =
        "AwaitingApproval(userCode=$userCode, verificationUrl=$verificationUrl)"
}
