package com.google.home.automation

import com.google.android.gms.common.internal.ShowFirstParty
import kotlinx.coroutines.flow.update

/**
 * Implementation of [TypedExpression] for creating a typed state from any [Expression] without data
 * loss.
 */
@ShowFirstParty
public class TypedExpressionImpl<T>(public val expression: Expression) : TypedExpression<T>() {

  companion object {
    /**
     * update retries until its compare-and-set succeeds, so a converter appended concurrently
     * elsewhere is not lost.
     */
    init {
      // Registers a converter that unwraps the expression of this implementation.
      registeredExpressions.update {
        it + { if (it is TypedExpressionImpl<*>) it.expression else null }
      }
    }
  }

  override fun toString() = "TypedExpressionImpl(expression=$expression)"
}
