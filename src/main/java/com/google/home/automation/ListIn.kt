package com.google.home.automation

/**
 * Returns a boolean indicating whether a given list contains the provided element. More formally,
 * returns `true` if and only if there is an index `i` such that `list[i] == element`.
 *
 * @property element An [Expression] that evaluates to the element to search for in the list.
 * @property listExpression An [Expression] that evaluates to the [List] to search within.
 */
public class ListIn : ExpressionWithId {
  /**
   * Operand order is reversed from ListContains, and inList builds this node. The class check in
   * equals keeps the two apart even with identical operands.
   */
  public val element: Expression
  public val listExpression: Expression

  public constructor(element: Expression, listExpression: Expression) : super() {
    this.element = element
    this.listExpression = listExpression
  }

  public constructor(
    element: Expression,
    listExpression: Expression,
    expressionId: String,
  ) : super(expressionId) {
    this.element = element
    this.listExpression = listExpression
  }

  /**
   * Field comparison order does not matter, since every field must match. The base equality covers
   * the expression id.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ListIn) return false
    if (!super.equals(other)) return false

    if (element != other.element) return false
    if (listExpression != other.listExpression) return false

    return true
  }

  /**
   * Hashes listExpression before element. That ordering only has to be consistent with itself, not
   * with declaration order.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + listExpression.hashCode()
    result = 31 * result + element.hashCode()
    return result
  }

  override fun toString(): String {
    return "ListIn(element=$element, listExpression=$listExpression, expressionId=$expressionId)"
  }
}
