package com.google.home.automation

/**
 * An IfChain.
 *
 * To chain onto this If flow, use [IfFlowDsl] to manipulate.
 *
 * Ex:
 * ```
 * val chain = ifThen(lightOn.equalTo(true)) {
 *   // Do if condition met
 * }
 *   .elseIf(lightOn.equalTo(true)) {
 *     // Do if condition met
 *   }
 *   .orElse {
 *     // Do if condition not met
 *   }
 * ```
 */
public class IfChain : Node {
  public val ifThen: IfThen
  public val elseIfThens: List<IfThen>

  public constructor(
    ifThen: IfThen,
    elseIfThens: List<IfThen> = listOf(),
  ) : super() {
    this.ifThen = ifThen
    this.elseIfThens = elseIfThens
  }

  public constructor(
    ifThen: IfThen,
    elseIfThens: List<IfThen> = listOf(),
    nodeId: String,
  ) : super(nodeId) {
    this.ifThen = ifThen
    this.elseIfThens = elseIfThens
  }

  /**
   * Branches compare in order, so the same conditions listed differently make unequal chains; the
   * base-class check also applies.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IfChain) return false
    if (!super.equals(other)) return false
    if (ifThen != other.ifThen) return false
    if (elseIfThens != other.elseIfThens) return false

    return true
  }

  /**
   * Combines the base hash with both branch fields, matching what equals compares.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + ifThen.hashCode()
    result = 31 * result + elseIfThens.hashCode()
    return result
  }

  override fun toString(): String =
    "IfChain(ifThen=$ifThen, elseIfThens=$elseIfThens, nodeId=$nodeId)"
}
