package com.google.home.automation

/**
 * Represents a constant value in an expression.
 *
 * See [Expression] for more details on the sealed class hierarchy.
 */
internal class Constant(val constant: Any?) : Expression {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Constant) return false

    if (constant != other.constant) return false

    return true
  }

  override fun hashCode(): Int {
    // A null constant hashes to 0.
    return constant.hashCode()
  }

  override fun toString(): String {
    // Shows the value's class so 1 and 1L are told apart.
    return "Constant(constant(${constant?.let { it::class }})=$constant)"
  }
}
