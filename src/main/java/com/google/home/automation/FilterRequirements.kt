/*
 * Groups five lists of filter values for nodes, each empty by default; the class stores them
 * unchanged and adds only a text form.
 */
package com.google.home.automation

/** The filter requirements of nodes. */
public class FilterRequirements(
  public val deviceIds: List<String> = emptyList(),
  public val deviceManufacturers: List<String> = emptyList(),
  public val deviceTypes: List<String> = emptyList(),
  public val traits: List<String> = emptyList(),
  public val automationSyntaxConstructs: List<AutomationSyntaxConstruct> = emptyList(),
) {

  /**
   * Only toString is overridden, so two instances are equal only when they are the same object.
   */
  override fun toString(): String =
    "FilterRequirements(deviceIds=$deviceIds, deviceManufacturers=$deviceManufacturers, deviceTypes=$deviceTypes, traits=$traits, automationSyntaxConstructs=$automationSyntaxConstructs)"
}
