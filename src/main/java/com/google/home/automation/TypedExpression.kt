package com.google.home.automation

import com.google.home.HomeException

/**
 * An expression with the Kotlin type [T] of its value. The [Expression] behind it is found through
 * the resolvers registered in [TypedExpressions].
 */
public abstract class TypedExpression<T> {
  public companion object {
    /** The resolvers, reachable unqualified from subclasses and their companions. */
    @PublishedApi
    internal val registeredExpressions
      get() = TypedExpressions.registeredExpressions
  }
}

/** The [Expression] this typed expression stands for. */
public val TypedExpression<*>.expression: Expression
  @Throws(HomeException::class) get() = getExpression()

@JvmName("expressionOf")
@Throws(HomeException::class)
public fun getExpression(expression: TypedExpression<*>): Expression = expression.getExpression()

/** Wraps this value, null included, in a constant expression. */
public fun <T> T.constant(): TypedExpression<T> = TypedExpressionImpl(Constant(this))
