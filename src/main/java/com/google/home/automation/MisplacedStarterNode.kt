package com.google.home.automation

/**
 * Reports a starter that is not at the beginning of the automation or of a [SelectFlow] there.
 */
public class MisplacedStarterNode
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
) : ValidationIssue(node, severity, ValidationIssueType.MisplacedStarterNode)
