/*
 * Base of the issue classes such as OutputReinitialized: it keeps the node, severity, issue type
 * and optional description. Subclasses add their own fields, compare those first and then defer to
 * this equals, and fold their hashes on top of this hashCode.
 */
package com.google.home.automation

/**
 * A problem that validation found in an automation graph, reported against [node].
 *
 * @property description Optional free text about the issue.
 */
public open class ValidationIssue(
  public val node: Node,
  public val severity: ValidationIssueSeverity,
  type: ValidationIssueType,
  public val description: String? = null,
) {
  /**
   * The constructor's type parameter is stored under this name, which equals, hashCode and
   * toString use.
   */
  public val issueType: ValidationIssueType = type

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ValidationIssue) return false
    return node == other.node &&
      severity == other.severity &&
      issueType == other.issueType &&
      description == other.description
  }

  override fun hashCode(): Int {
    // With node hash 5, severity 2, type 3 and no description: 31*5+2=157, 31*157+3=4870,
    // 31*4870+0=150970.
    var result = node.hashCode()
    result = 31 * result + severity.hashCode()
    result = 31 * result + issueType.hashCode()
    result = 31 * result + (description?.hashCode() ?: 0)
    return result
  }

  /**
   * Uses the runtime class name, so a subclass prints under its own name while showing only these
   * four base fields.
   */
  override fun toString(): String =
    "${this::class.simpleName}(node=$node, severity=$severity, issueType=$issueType, " +
      "description=$description)"

  /** The kinds of issue; each [ValidationIssue] subclass has its own. */
  public enum class ValidationIssueType {
    /**
     * Unknown comes first and so has ordinal 0.
     */
    Unknown,
    AutomationTooLarge,
    BlockedAction,
    ConditionDurationOutOfRange,
    DelayDurationOutOfRange,
    DuplicateStarterNode,
    InvalidArgumentCount,
    InvalidArgumentsForOperator,
    InvalidCommand,
    InvalidConditionType,
    InvalidCustomCameraEventQuery,
    InvalidDuration,
    InvalidDurationExpressionType,
    InvalidEntity,
    InvalidEntityExpressionType,
    InvalidEvent,
    InvalidField,
    InvalidNullParameterValue,
    InvalidOperand,
    InvalidParameter,
    InvalidParameterType,
    InvalidPersonalActionConfiguration,
    InvalidReference,
    InvalidTrait,
    InvalidValue,
    MisplacedSelectFlow,
    MisplacedStarterNode,
    MissingRequiredFields,
    MissingRequiredParameters,
    MissingStarterNode,
    MultipleManualStarters,
    OutputNotAccessible,
    OutputReinitialized,
    OutputTypeMismatch,
    ReadOnlyAttribute,
    SuppressionDurationOutOfRange,
    TooManyNodes,
    TooManyOperations,
    UnsubscribableAttribute,
    UnsupportedActionBehavior,
    UnsupportedEntityCommand,
    UnsupportedEntityEvent,
    UnsupportedEntityParameter,
    UnsupportedEntityParameterValue,
    UnsupportedEntityTrait,
    UnsupportedEntityType,
    UnsupportedNodeOutput,
    UnsupportedOperator,
    UnsupportedStarterBehavior,
    UnsupportedStateReaderBehavior,
    UnsupportedSubNodeType,
  }
}

/** The same enum under its package-level name. */
public typealias ValidationIssueType = ValidationIssue.ValidationIssueType
