package com.google.home.matter.standard

/**
 * A no-op implementation for the [CommissionerControlTrait.RequestCommissioningApprovalCommand.OptionalArgs] callback.
 */
private object ApprovalCommandOptionalArgsNoop :
  (CommissionerControlTrait.RequestCommissioningApprovalCommand.OptionalArgs) -> Unit {
  /**
   * Leaves data untouched, so the request carries no optional fields.
   */
  override fun invoke(
    data: CommissionerControlTrait.RequestCommissioningApprovalCommand.OptionalArgs
  ) {
    // No-op
  }
}
