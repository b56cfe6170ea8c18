package com.google.home.automation

/**
 * Reports an automation with no starter.
 */
public class MissingStarterNode
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
) : ValidationIssue(node, severity, ValidationIssueType.MissingStarterNode)
