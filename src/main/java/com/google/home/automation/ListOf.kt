/*
 * Holds the element expressions of a literal list node; the listExpressionOf builders reach the
 * vararg constructor by spreading their mapped elements.
 */
package com.google.home.automation

/**
 * Returns a list containing the given elements.
 */
public class ListOf : ExpressionWithId {
  public val elements: List<Expression>

  public constructor(elements: List<Expression>) : super() {
    this.elements = elements
  }

  public constructor(elements: List<Expression>, expressionId: String) : super(expressionId) {
    this.elements = elements
  }

  /**
   * The array is copied into a new list, so later changes to the array do not reach this node.
   */
  public constructor(vararg elements: Expression) : super() {
    this.elements = elements.toList()
  }

  public constructor(
    elements: Array<Expression>,
    expressionId: String,
  ) : super(expressionId) {
    this.elements = elements.toList()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ListOf) return false
    if (!super.equals(other)) return false

    // List equality compares elements pairwise in order, so reordered elements make the nodes
    // unequal.
    if (elements != other.elements) return false

    return true
  }

  override fun hashCode(): Int {
    return 31 * super.hashCode() + elements.hashCode()
  }

  override fun toString(): String {
    return "ListOf(elements=$elements, expressionId=$expressionId)"
  }
}
