/*
 * Keeps the raw bytes of an expression that has no typed form, together with an optional
 * expression ID.
 */
package com.google.home.automation

import com.google.android.gms.internal.home.zzbpn

public class UnknownExpression : ExpressionWithId {
  /**
   * The constructors store the caller's array as given, so later changes to it also change
   * equality and hash.
   */
  private val byteArray: ByteArray

  public constructor() : super() {
    byteArray = byteArrayOf()
  }

  public constructor(byteArray: ByteArray) : super() {
    this.byteArray = byteArray
  }

  public constructor(byteArray: ByteArray, expressionId: String) : super(expressionId) {
    this.byteArray = byteArray
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnknownExpression) return false
    if (!super.equals(other)) return false

    // Compares contents rather than references, so separately built instances with equal bytes and
    // ID are equal; hashCode uses contentHashCode to match.
    return byteArray.contentEquals(other.byteArray)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + byteArray.contentHashCode()
    return result
  }

  override fun toString(): String {
    // The raw bytes are rendered as text through the library's internal encoder.
    return "UnknownExpression(expressionId=${expressionId}, byteArray=${zzbpn.zzb(byteArray)})"
  }
}
