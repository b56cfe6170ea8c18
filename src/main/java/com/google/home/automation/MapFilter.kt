/*
 * Map filter expression: it stores the map, the two bound variables for key and value, and the
 * predicate. It compares, hashes and prints all four together with the expression id.
 */
package com.google.home.automation

/**
 * Keeps the entries of a map for which [lambdaBody] is true, with the key bound to [lambdaVarK] and
 * the value to [lambdaVarV].
 */
public class MapFilter : ExpressionWithId {
  public val mapExpression: Expression
  public val lambdaVarK: ReferenceDeclaration
  public val lambdaVarV: ReferenceDeclaration
  public val lambdaBody: Expression

  /**
   * Without an id, ExpressionWithId's own constructor decides it; the second form sets one
   * explicitly.
   */
  public constructor(
    mapExpression: Expression,
    lambdaVarK: ReferenceDeclaration,
    lambdaVarV: ReferenceDeclaration,
    lambdaBody: Expression,
  ) : super() {
    this.mapExpression = mapExpression
    this.lambdaVarK = lambdaVarK
    this.lambdaVarV = lambdaVarV
    this.lambdaBody = lambdaBody
  }

  public constructor(
    mapExpression: Expression,
    lambdaVarK: ReferenceDeclaration,
    lambdaVarV: ReferenceDeclaration,
    lambdaBody: Expression,
    expressionId: String,
  ) : super(expressionId) {
    this.mapExpression = mapExpression
    this.lambdaVarK = lambdaVarK
    this.lambdaVarV = lambdaVarV
    this.lambdaBody = lambdaBody
  }

  /**
   * Equality needs the same class, the same ExpressionWithId part and all four parts equal.
   * Swapping the key and value variables gives an unequal filter unless the two variables are
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MapFilter) return false
    if (!super.equals(other)) return false
    return mapExpression == other.mapExpression &&
      lambdaVarK == other.lambdaVarK &&
      lambdaVarV == other.lambdaVarV &&
      lambdaBody == other.lambdaBody
  }

  /**
   * Hashes in field order, each step being result = 31 * result + part, so the order of the key
   * and value variables matters here too.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + mapExpression.hashCode()
    result = 31 * result + lambdaVarK.hashCode()
    result = 31 * result + lambdaVarV.hashCode()
    result = 31 * result + lambdaBody.hashCode()
    return result
  }

  override fun toString(): String =
    "MapFilter(mapExpression=$mapExpression, lambdaVarK=$lambdaVarK, lambdaVarV=$lambdaVarV, " +
      "lambdaBody=$lambdaBody, expressionId=$expressionId)"
}
