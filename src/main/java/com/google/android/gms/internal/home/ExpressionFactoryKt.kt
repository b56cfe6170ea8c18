/*
 * Wraps the proto in an ExpressionNode, together with each zzb() element bound through
 * ExpressionBinder.zza, in order.
 */
package com.google.android.gms.internal.home

internal fun createExpression(expressionProto: AutomationExpressionProto): ExpressionNode {
  val component = expressionProto.zzb()
  val sourceCollection = component.map { value -> ExpressionBinder.zza(value) }

  return ExpressionNode(expressionProto, sourceCollection)
}
