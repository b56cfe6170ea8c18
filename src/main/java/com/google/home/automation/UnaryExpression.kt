/*
 * Holds the single operand shared by every unary operation expression, and gives subclasses
 * equality, hashing and a printed form built from that operand plus the inherited expression ID.
 */
package com.google.home.automation

/** Unary operation expression. */
public sealed class UnaryExpression : ExpressionWithId {
  val operand: Expression

  constructor(operand: Expression) : super() {
    this.operand = operand
  }

  constructor(operand: Expression, expressionId: String) : super(expressionId) {
    this.operand = operand
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnaryExpression) return false
    // Other unary subclasses fail this check, so two different unary operations over an equal
    // operand compare unequal.
    if (!this::class.isInstance(other)) return false
    if (!super.equals(other)) return false

    return operand == other.operand
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + operand.hashCode()
    return result
  }

  override fun toString(): String {
    return "${this::class.simpleName}(operand=$operand, expressionId=$expressionId)"
  }
}
