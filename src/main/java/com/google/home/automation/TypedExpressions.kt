package com.google.home.automation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** A collection for registered typed expression implementations. */
public object TypedExpressions {
  @PublishedApi
  internal val registeredExpressions =
    MutableStateFlow(emptyList<(TypedExpression<*>) -> Expression?>())

  /**
   * Returns the first non-null [Expression] produced by a registered body for [expression], or
   * `null` if no registered body handles it.
   *
   * @param expression a known instance of [TypedExpression]
   */
  public fun getExpression(expression: TypedExpression<*>): Expression? {
    // Iterates one snapshot of the list, so a registration made during the loop is not seen.
    // Bodies run in registration order, so an earlier body wins over a later one for the same
    // expression.
    registeredExpressions.value.forEach { body: (TypedExpression<*>) -> Expression? ->
      val expressionOrNull: Expression? = body(expression)
      if (expressionOrNull != null) {
        return expressionOrNull
      }
    }
    return null
  }

  /**
   * Register an [TypedExpression] [body] to a typed expression.
   *
   * Makes it such that future invocations of [getExpression] apply [body] to instances of [T].
   *
   * @param T the kotlin type of the TypedExpression
   */
  public inline fun <reified T : TypedExpression<*>> register(noinline body: (T) -> Expression?) {
    // update retries on contention, so concurrent registrations are never lost, but the lambda may
    // run more than once.
    registeredExpressions.update {
      // The safe cast makes the wrapper return null for other types, so getExpression moves on to
      // the next body.
      it + { expression: TypedExpression<*> -> (expression as? T)?.let { typed -> body(typed) } }
    }
  }
}
