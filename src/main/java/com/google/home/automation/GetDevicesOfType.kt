/*
 * Models an expression that narrows a source expression to devices of a type given by a second
 * expression. The two constructors differ only in whether an expression id is passed to the base
 * class.
 */
package com.google.home.automation

/** Gets a subset of home graph devices by type. */
public class GetDevicesOfType : ExpressionWithId {
  public val from: Expression
  public val deviceType: Expression

  public constructor(from: Expression, deviceType: Expression) : super() {
    this.from = from
    this.deviceType = deviceType
  }

  public constructor(
    from: Expression,
    deviceType: Expression,
    expressionId: String,
  ) : super(expressionId) {
    this.from = from
    this.deviceType = deviceType
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetDevicesOfType) return false
    // Any state the base class compares must match before the two operands are checked.
    if (!super.equals(other)) return false
    if (from != other.from) return false
    if (deviceType != other.deviceType) return false

    return true
  }

  override fun hashCode(): Int {
    // Starts from the base hash, so hashing stays consistent with equals, which also defers to the
    // base class.
    var result = super.hashCode()
    result = 31 * result + from.hashCode()
    result = 31 * result + deviceType.hashCode()
    return result
  }

  override fun toString(): String =
    "GetDevicesOfType(from=$from, deviceType=$deviceType, expressionId=$expressionId)"
}
