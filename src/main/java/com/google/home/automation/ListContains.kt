/*
 * Describes a membership test as an expression node holding a list operand and an element operand;
 * equality, hashing and text form include the inherited expression id alongside both.
 */
package com.google.home.automation

public class ListContains : ExpressionWithId {
  val listExpression: Expression
  val element: Expression

  public constructor(listExpression: Expression, element: Expression) : super() {
    this.listExpression = listExpression
    this.element = element
  }

  public constructor(
    listExpression: Expression,
    element: Expression,
    expressionId: String,
  ) : super(expressionId) {
    this.listExpression = listExpression
    this.element = element
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ListContains) return false
    // Nodes with equal operands but different ids are unequal, because the base comparison runs
    // first.
    if (!super.equals(other)) return false

    if (element != other.element) return false
    if (listExpression != other.listExpression) return false

    return true
  }

  override fun hashCode(): Int {
    // Starts from the base hash so the id counts, then folds in each operand with multiplier 31.
    var result = super.hashCode()
    result = 31 * result + listExpression.hashCode()
    result = 31 * result + element.hashCode()
    return result
  }

  override fun toString(): String {
    return "ListContains(listExpression=$listExpression, element=$element, expressionId=$expressionId)"
  }
}
