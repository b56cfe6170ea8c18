/*
 * Wraps an Expression and an optional duration as a Node. The constructors differ only in whether
 * forDuration and a node ID are supplied, and equality and hashing build on Node's own versions.
 */
package com.google.home.automation

import java.time.Duration

public class Condition : Node {
  public val expression: Expression
  public val forDuration: Duration?

  public constructor(expression: Expression) : super() {
    this.expression = expression
    forDuration = null
  }

  public constructor(expression: Expression, forDuration: Duration?) : super() {
    this.expression = expression
    this.forDuration = forDuration
  }

  public constructor(expression: Expression, forDuration: Duration?, nodeId: String) : super(nodeId) {
    this.expression = expression
    this.forDuration = forDuration
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Condition) return false
    // Node's equality must also hold, so whatever Node compares is checked before the expression
    // and the duration.
    if (!super.equals(other)) return false

    if (expression != other.expression) return false
    if (forDuration != other.forDuration) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + expression.hashCode()
    // A missing duration leaves the hash unchanged.
    val forDuration = forDuration
    if (forDuration != null) result = 31 * result + forDuration.hashCode()
    return result
  }

  override fun toString(): String {
    return "Condition(expression=$expression, forDuration=$forDuration, nodeId=$nodeId)"
  }
}
