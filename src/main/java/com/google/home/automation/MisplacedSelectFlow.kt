package com.google.home.automation

/**
 * Reports a [SelectFlow] outside the starter part of the automation, or holding nodes other than starters.
 */
public class MisplacedSelectFlow
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
) : ValidationIssue(node, severity, ValidationIssueType.MisplacedSelectFlow)
