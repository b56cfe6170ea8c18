package com.google.android.gms.internal.home

/**
 * Operands keep their proto order. An empty operand list gives a node without operands.
 */
internal fun createExpression(expressionProto: ExpressionProto): ExpressionNode {
  val component = expressionProto.operandsList
  val sourceCollection = component.map { value -> OperandConverter.fromProto(value) }

  return ExpressionNode(expressionProto, sourceCollection)
}
