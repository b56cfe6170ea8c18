package com.google.home.matter.standard

/** No-op builder for the optional arguments of the `requestCommissioningApproval` command. */
private object ApprovalCommandDefaultArgs :
  (CommissionerControlTrait.RequestCommissioningApprovalCommand.OptionalArgs) -> Unit {
  /**
   * Ignores args, so no optional field of the request is set.
   */
  override fun invoke(
    args: CommissionerControlTrait.RequestCommissioningApprovalCommand.OptionalArgs
  ) {}
}
