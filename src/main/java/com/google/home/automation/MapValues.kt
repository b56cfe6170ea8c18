/*
 * Map values expression; equality, hash and text cover the map expression and the expression id.
 */
package com.google.home.automation

/** The values of a map, as a list. */
public class MapValues : ExpressionWithId {
  public val mapExpression: Expression

  /**
   * The id-less form leaves the id to ExpressionWithId; the other sets it explicitly.
   */
  public constructor(mapExpression: Expression) : super() {
    this.mapExpression = mapExpression
  }

  public constructor(mapExpression: Expression, expressionId: String) : super(expressionId) {
    this.mapExpression = mapExpression
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MapValues) return false
    // Brings in the ExpressionWithId part of equality before the map is compared.
    if (!super.equals(other)) return false
    return mapExpression == other.mapExpression
  }

  override fun hashCode(): Int = 31 * super.hashCode() + mapExpression.hashCode()

  override fun toString(): String = "MapValues(mapExpression=$mapExpression, expressionId=$expressionId)"
}
