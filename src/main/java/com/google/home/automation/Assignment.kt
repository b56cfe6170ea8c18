/*
 * Defines a flow node that binds an expression to a named output variable. One constructor passes
 * a node id to Node and the other calls its no-argument constructor. Equality and hashing also
 * include Node's own state.
 */
package com.google.home.automation

/** An assignment node that assigns the [expression] to the [output] variable. */
class Assignment : Node, HasOutput {
  val expression: Expression
  override val output: String

  constructor(expression: Expression, output: String) : super() {
    this.expression = expression
    this.output = output
  }

  constructor(expression: Expression, output: String, nodeId: String) : super(nodeId) {
    this.expression = expression
    this.output = output
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Assignment) return false
    // Node's own comparison must also hold, so matching expression and output alone do not make
    // two assignments equal.
    if (!super.equals(other)) return false

    if (expression != other.expression) return false
    if (output != other.output) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + expression.hashCode()
    result = 31 * result + output.hashCode()
    return result
  }

  override fun toString(): String {
    return "Assignment(expression=$expression, output=$output, nodeId=$nodeId)"
  }
}
