package com.google.home.automation

/**
 * Reports an operator that is not supported.
 */
public class UnsupportedOperator
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
) : ValidationIssue(node, severity, ValidationIssueType.UnsupportedOperator)
