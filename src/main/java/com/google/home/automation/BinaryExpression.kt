package com.google.home.automation

/** Binary expression. */
public sealed class BinaryExpression : ExpressionWithId {

  /**
   * Creates a binary expression.
   *
   * @param operand1 the first operand of the expression.
   * @param operand2 the second operand of the expression.
   */
  protected constructor(operand1: Expression, operand2: Expression) : super() {
    this.operand1 = operand1
    this.operand2 = operand2
  }

  /**
   * Creates a binary expression.
   *
   * @param operand1 the first operand of the expression.
   * @param operand2 the second operand of the expression.
   * @param expressionId the identifier of this expression.
   */
  protected constructor(
    operand1: Expression,
    operand2: Expression,
    expressionId: String,
  ) : super(expressionId) {
    this.operand1 = operand1
    this.operand2 = operand2
  }

  /** The first operand of the binary expression. */
  public val operand1: Expression

  /** The second operand of the binary expression. */
  public val operand2: Expression

  /**
   * Compares the [BinaryExpression] against another [BinaryExpression] instance, checking equality
   *
   * @return true if the two instances are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is BinaryExpression) return false

    // Other must be an instance of this object's runtime class, so different subclasses with equal
    // operands are not equal.
    if (!this::class.isInstance(other)) return false

    // Base-class state is compared before the operands.
    if (!super.equals(other)) return false

    return operand1 == other.operand1 && operand2 == other.operand2
  }

  override fun hashCode(): Int {
    // Computed as 31*(31*s+a)+b; for s=1, a=2, b=3 this gives 31*33+3=1026.
    return 31 * (31 * super.hashCode() + operand1.hashCode()) + operand2.hashCode()
  }

  public override fun toString(): String {
    return buildString {
      // Prints the concrete subclass name, so each subclass gets its own label.
      append("${this@BinaryExpression::class.simpleName}")
      append("(operand1=$operand1, operand2=$operand2, expressionId=${expressionId}")
      append(")")
    }
  }
}
