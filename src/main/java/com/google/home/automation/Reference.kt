/*
 * Wraps an expression operand that points either at a node's output or at a declared variable.
 * Each public constructor sets exactly one of the two fields and leaves the other null.
 */
package com.google.home.automation

/** A reference to an output. */
public class Reference
private constructor(
  /** A reference to an output node. */
  public val reference: HasOutput? = null,
  /** A reference to a declared variable. */
  public val referenceDeclaration: ReferenceDeclaration? = null,
) : Expression {
  public constructor(
    reference: HasOutput
  ) : this(reference = reference, referenceDeclaration = null)

  public constructor(
    referenceDeclaration: ReferenceDeclaration
  ) : this(reference = null, referenceDeclaration = referenceDeclaration)

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Reference) {
      return false
    }
    if (reference != other.reference) {
      return false
    }
    if (referenceDeclaration != other.referenceDeclaration) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Kotlin's hashCode on a nullable value gives 0 for null. So a reference built from a
    // declaration hashes as 31 times 0 plus the declaration's hash.
    var result = reference.hashCode()
    result = 31 * result + referenceDeclaration.hashCode()
    return result
  }

  override fun toString(): String {
    return "Reference(reference=$reference, referenceDeclaration=$referenceDeclaration)"
  }
}
