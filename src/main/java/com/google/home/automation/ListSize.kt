/*
 * List size expression; equality, hash and text cover the list expression and the expression id.
 */
package com.google.home.automation

/** The number of elements of a list. */
public class ListSize : ExpressionWithId {
  public val listExpression: Expression

  /**
   * Without an id, ExpressionWithId's own constructor decides it; the second form sets one
   * explicitly.
   */
  public constructor(listExpression: Expression) : super() {
    this.listExpression = listExpression
  }

  public constructor(listExpression: Expression, expressionId: String) : super(expressionId) {
    this.listExpression = listExpression
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ListSize) return false
    // Brings in the ExpressionWithId part of equality.
    if (!super.equals(other)) return false
    return listExpression == other.listExpression
  }

  override fun hashCode(): Int = 31 * super.hashCode() + listExpression.hashCode()

  override fun toString(): String = "ListSize(listExpression=$listExpression, expressionId=$expressionId)"
}
