/*
 * Expression binder that holds a constant and adds it to the inherited toString text.
 */
package com.google.android.gms.internal.home

internal class TypedConstantExpression(
  val constant: zzbdi
) : ExpressionBinder(null, null, null) {
  override fun toString(): String {
    return "${super.toString()}:ConstantWithType(constant=$constant)"
  }
}
