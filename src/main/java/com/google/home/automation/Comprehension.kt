/*
 * Shared base of the list comprehensions. It stores the range, the bound variable and the body,
 * and gives subclasses equality, hashing and text over those three parts plus the expression id.
 */
package com.google.home.automation

/**
 * Base of the list comprehensions: [lambdaBody] is evaluated for each element of
 * [rangeExpression], bound to [lambdaVar].
 */
public sealed class Comprehension : ExpressionWithId {
  public val rangeExpression: Expression
  public val lambdaVar: ReferenceDeclaration
  public val lambdaBody: Expression

  /**
   * Subclass constructors, with and without an expression id; the id-less one leaves the id to
   * ExpressionWithId.
   */
  protected constructor(
    rangeExpression: Expression,
    lambdaVar: ReferenceDeclaration,
    lambdaBody: Expression,
  ) : super() {
    this.rangeExpression = rangeExpression
    this.lambdaVar = lambdaVar
    this.lambdaBody = lambdaBody
  }

  protected constructor(
    rangeExpression: Expression,
    lambdaVar: ReferenceDeclaration,
    lambdaBody: Expression,
    expressionId: String,
  ) : super(expressionId) {
    this.rangeExpression = rangeExpression
    this.lambdaVar = lambdaVar
    this.lambdaBody = lambdaBody
  }

  // The runtime classes must match, so a ListAllMatch never equals a ListAnyMatch of the same parts.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Comprehension) return false
    if (!this::class.isInstance(other)) return false
    if (!super.equals(other)) return false
    return rangeExpression == other.rangeExpression &&
      lambdaVar == other.lambdaVar &&
      lambdaBody == other.lambdaBody
  }

  /**
   * The runtime class is not hashed, so two comprehensions of different kinds with the same parts
   * share a hash while staying unequal.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + rangeExpression.hashCode()
    result = 31 * result + lambdaVar.hashCode()
    result = 31 * result + lambdaBody.hashCode()
    return result
  }

  /**
   * Uses the runtime class's simple name, so every subclass prints under its own name.
   */
  override fun toString(): String =
    "${this::class.simpleName}(rangeExpression=$rangeExpression, lambdaVar=$lambdaVar, " +
      "lambdaBody=$lambdaBody, expressionId=$expressionId)"
}
