package com.google.home.automation

import com.google.android.gms.internal.home.zzboi
import com.google.home.HomeException
import kotlinx.coroutines.flow.update

/** DSL for assigning values to variables. */
interface AssignmentNodeDsl : AutomationFlowContributor {
  class Variable<T>() : TypedExpression<T>() {
    internal var assignment: Assignment? = null
    internal val output: String = zzboi.zza()

    override fun toString(): String =
      "Variable(output=$output, assignment=$assignment)"

    companion object {
      // Registers a resolver that turns a Variable into a Reference to its assignment.
      init {
        TypedExpressions.registeredExpressions.update { resolvers ->
          resolvers +
            { expression: TypedExpression<*> ->
              if (expression is Variable<*>) {
                val assignment = expression.assignment
                if (assignment != null) {
                  Reference(assignment)
                } else {
                  // A Variable used in an expression before assign is called has no assignment, so
                  // resolving it fails here.
                  throw HomeException.invalidArgument(
                    "Assignment not found for $expression"
                  )
                }
              } else {
                // Null means this resolver does not handle the expression.
                null
              }
            }
        }
      }
    }
  }

  fun <T> variable(): Variable<T> = Variable()

  /** Assigns an [expression] value to a [Variable] directly. */
  @Throws(HomeException::class)
  infix fun <T> Variable<T>.assign(expression: TypedExpression<T>) {
    Assignment(
      expression.expression,
      output,
    ).also {
      // The assignment is stored before the node is added so later expressions resolve this
      // variable to a Reference. Assigning again replaces it, and later references point to the
      // newest assignment.
      assignment = it
      flowBuilder().addNode(it)
    }
  }

  /** Assigns a constant [value] to a [Variable]. */
  @Throws(HomeException::class)
  infix fun <T> Variable<T>.assign(value: T) = assign(value.constant())
}
