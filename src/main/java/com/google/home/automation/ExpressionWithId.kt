/*
 * Base for expression nodes that may carry an ID, with equality and hash based on expressionId
 * alone.
 */
package com.google.home.automation

public sealed class ExpressionWithId : Expression {
  internal val expressionId: String?

  constructor() {
    // The ID stays null here, and instances with no ID compare equal unless a subclass overrides
    // equals.
    expressionId = null
  }

  constructor(expressionId: String) {
    this.expressionId = expressionId
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExpressionWithId) return false

    return expressionId == other.expressionId
  }

  override fun hashCode(): Int {
    // A null ID hashes to 0.
    return expressionId?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "ExpressionWithId(expressionId=$expressionId)"
  }
}
