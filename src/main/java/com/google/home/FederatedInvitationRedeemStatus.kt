/*
 * Enumerates three redeem outcomes, including one still waiting on structure permissions.
 */
package com.google.home

public enum class FederatedInvitationRedeemStatus {
  UNKNOWN, SUCCESS, PENDING_STRUCTURE_PERMISSIONS
}
