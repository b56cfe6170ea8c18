package com.google.home.matter.standard

/**
 * An empty implementation of [CommissionerControlTrait.RequestCommissioningApprovalCommand.OptionalArgs]
 * that has no effect.
 */
private object ApprovalCommandEmptyArgsNoop :
  (CommissionerControlTrait.RequestCommissioningApprovalCommand.OptionalArgs) -> Unit {
  /**
   * Body is empty, so every optional field of the request stays unset.
   */
  override fun invoke(
    data: CommissionerControlTrait.RequestCommissioningApprovalCommand.OptionalArgs
  ) {}
}
