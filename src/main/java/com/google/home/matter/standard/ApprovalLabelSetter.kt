package com.google.home.matter.standard

/**
 * Sets the label value for the approval request in the [labels] map.
 *
 * @param labels The map where the label should be set.
 */
private class ApprovalLabelSetter(private val labels: MutableMap<Any?, Any>) :
  (String) -> Unit {
  override fun invoke(value: String) {
    // Keyed by the label field, so a later call replaces any earlier label.
    labels.put(
      CommissionerControlTrait.RequestCommissioningApprovalCommand.Request.CommandFields.label,
      value,
    )
  }
}
