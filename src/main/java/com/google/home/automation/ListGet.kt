package com.google.home.automation

/**
 * Represents getting an item at a specific index from a list.
 *
 * @property listExpression The [Expression] that evaluates to the [List] to get the item from.
 * @property index An [Expression] that evaluates to the index of the item to get.
 */
public class ListGet : ExpressionWithId {
  /**
   * The index may be a Constant of Int or of UInt, or any expression. The builder never converts
   * between the two.
   */
  public val listExpression: Expression
  public val index: Expression

  public constructor(listExpression: Expression, index: Expression) : super() {
    this.listExpression = listExpression
    this.index = index
  }

  public constructor(
    listExpression: Expression,
    index: Expression,
    expressionId: String,
  ) : super(expressionId) {
    this.listExpression = listExpression
    this.index = index
  }

  /**
   * Compares the base id plus both operands, so the same list and index under different ids are
   * not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ListGet) return false
    if (!super.equals(other)) return false

    if (index != other.index) return false
    if (listExpression != other.listExpression) return false

    return true
  }

  /**
   * Uses the same fields as equals so that equal nodes hash alike.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + listExpression.hashCode()
    result = 31 * result + index.hashCode()
    return result
  }

  override fun toString(): String {
    return "ListGet(listExpression=$listExpression, index=$index, expressionId=$expressionId)"
  }
}
