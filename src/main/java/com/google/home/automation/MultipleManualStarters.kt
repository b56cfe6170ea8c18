package com.google.home.automation

/**
 * Reports an automation with more than one [ManualStarter].
 */
public class MultipleManualStarters
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
) : ValidationIssue(node, severity, ValidationIssueType.MultipleManualStarters)
