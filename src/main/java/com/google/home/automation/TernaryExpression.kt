/*
 * Holds the three operand expressions shared by the sealed family of three-operand expressions.
 * The operands are set once by one of two protected constructors, which differ only in whether an
 * expression id is passed to the base class. Equality, hashing and text output combine the
 * base-class result with the operands in order.
 */
package com.google.home.automation

/**
 * Base class for ternary Expressions.
 *
 * @property[operand1] The first operand to this operation.
 * @property[operand2] The second operand to this operation.
 * @property[operand3] The third operand to this operation.
 */
public sealed class TernaryExpression : ExpressionWithId {
  public val operand1: Expression
  public val operand2: Expression
  public val operand3: Expression

  protected constructor(
    operand1: Expression,
    operand2: Expression,
    operand3: Expression,
  ) : super() {
    this.operand1 = operand1
    this.operand2 = operand2
    this.operand3 = operand3
  }

  protected constructor(
    operand1: Expression,
    operand2: Expression,
    operand3: Expression,
    expressionId: String,
  ) : super(expressionId) {
    this.operand1 = operand1
    this.operand2 = operand2
    this.operand3 = operand3
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TernaryExpression) return false
    // The runtime-class check keeps two different subclasses with identical operands from
    // comparing equal, which matches the class name that toString prints.
    if (!this::class.isInstance(other)) return false
    if (!super.equals(other)) return false

    return operand1 == other.operand1 && operand2 == other.operand2 && operand3 == other.operand3
  }

  public override fun hashCode(): Int {
    var result = super.hashCode()
    // Each step multiplies the running result by 31 before adding the next operand, so swapping
    // operand1 and operand2 usually changes the hash.
    result = 31 * result + operand1.hashCode()
    result = 31 * result + operand2.hashCode()
    result = 31 * result + operand3.hashCode()
    return result
  }

  public override fun toString(): String {
    return "${this::class.simpleName}" +
      "(operand1=" +
      "${this.operand1}, operand2=" +
      "${this.operand2}, operand3=" +
      "${this.operand3}, expressionId=" +
      "${this.expressionId})"
  }
}
