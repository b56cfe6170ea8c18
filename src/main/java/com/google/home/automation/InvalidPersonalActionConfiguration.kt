package com.google.home.automation

/**
 * Reports that an action on a personal device is configured in a way that is not allowed.
 */
public class InvalidPersonalActionConfiguration
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
) : ValidationIssue(node, severity, ValidationIssueType.InvalidPersonalActionConfiguration)
