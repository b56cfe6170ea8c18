package com.google.home.automation

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.home.HomeException

@ShowFirstParty
@Throws(HomeException::class)
public fun TypedExpression<*>.getExpression(): Expression {
  // Throws an invalid-argument HomeException when no expression is found.
  return TypedExpressions.getExpression(this)
      ?: throw HomeException.invalidArgument("Expression not found for $this")
}

/** A node of an expression tree: a [Constant], a [Reference] or an [ExpressionWithId]. */
public sealed interface Expression
