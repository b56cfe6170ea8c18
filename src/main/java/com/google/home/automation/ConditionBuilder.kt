package com.google.home.automation

import com.google.home.HomeException
import java.time.Duration

/** Builder class for [Condition]. */
@AutomationDsl
public class ConditionBuilder {

  /**
   * lateinit, so build() throws if expression() was never called.
   */
  public lateinit var expression: TypedExpression<Boolean>

  /**
   * Null means no duration is passed to the Condition.
   */
  public var forDuration: Duration? = null

  @Throws(HomeException::class)
  public fun build(): Condition = Condition(expression.getExpression(), forDuration)

  /**
   * Sets the expression that needs to evaluate to true for the [Condition] that is being built.
   *
   * @param expression expression of type [TypedExpression] to evaluate the condition
   */
  public fun expression(expression: TypedExpression<Boolean>) {
    this.expression = expression
  }

  /**
   * Sets the [Duration] that the [Condition] needs to be satisfied.
   *
   * This is optional.
   *
   * @param forDuration [Duration] for which the [Condition] needs to be satisfied.
   */
  public fun forDuration(forDuration: Duration?) {
    this.forDuration = forDuration
  }

  public companion object {
    /** Wraps [value] in a constant expression. */
    public fun <T> constant(value: T): TypedExpression<T> =
      value.constant()
  }
}
