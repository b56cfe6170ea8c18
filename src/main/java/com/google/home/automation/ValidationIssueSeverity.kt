package com.google.home.automation

/** How serious a [ValidationIssue] is: an ERROR keeps the automation from being saved. */
public enum class ValidationIssueSeverity {
  UNKNOWN,
  ERROR,
  WARNING,
}
