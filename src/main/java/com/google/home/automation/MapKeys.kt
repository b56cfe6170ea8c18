/*
 * Map keys expression; equality, hash and text cover the map expression and the expression id.
 */
package com.google.home.automation

/** The keys of a map, as a list. */
public class MapKeys : ExpressionWithId {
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
    if (other !is MapKeys) return false
    // Brings in the ExpressionWithId part of equality.
    if (!super.equals(other)) return false
    return mapExpression == other.mapExpression
  }

  override fun hashCode(): Int = 31 * super.hashCode() + mapExpression.hashCode()

  override fun toString(): String = "MapKeys(mapExpression=$mapExpression, expressionId=$expressionId)"
}
