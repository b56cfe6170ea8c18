package com.google.home.automation

/**
 * Supplying any display names marks them as manually set unless the flag is passed explicitly.
 */
data class AppManagedAutomationConfig(
  /** If true, this automation is meant to be visible only to the app managing it. */
  val visibleOnlyToManagingApp: Boolean = false,
  /** User visible names of the apps managing this automation. */
  val managingAppDisplayNames: List<LocalizedText> = emptyList(),
  internal val isManagingAppDisplayNamesManuallySet: Boolean = managingAppDisplayNames.isNotEmpty(),
)
