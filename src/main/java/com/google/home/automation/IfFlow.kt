/*
 * Describes a complete conditional node: a first IfThen, any number of else-if branches and an
 * optional else node. IfFlowDsl.orElse builds one from an IfChain and puts it in the flow builder
 * under the chain's node id, replacing the chain.
 */
package com.google.home.automation

/** An if flow. */
public class IfFlow : Node {
  public val ifThen: IfThen
  public val elseIfThens: List<IfThen>
  /**
   * Null when there is no else branch. It is a plain Node because an else branch has no condition.
   */
  public val elseThen: Node?

  public constructor(
    ifThen: IfThen,
    elseIfThens: List<IfThen> = listOf(),
    elseThen: Node? = null,
  ) : super() {
    this.ifThen = ifThen
    this.elseIfThens = elseIfThens
    this.elseThen = elseThen
  }

  /**
   * This constructor has no defaults, so a caller that passes a nodeId must also pass both branch
   * arguments.
   */
  public constructor(
    ifThen: IfThen,
    elseIfThens: List<IfThen>,
    elseThen: Node?,
    nodeId: String,
  ) : super(nodeId) {
    this.ifThen = ifThen
    this.elseIfThens = elseIfThens
    this.elseThen = elseThen
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IfFlow) return false
    if (!super.equals(other)) return false
    if (ifThen != other.ifThen) return false
    if (elseIfThens != other.elseIfThens) return false
    if (elseThen != other.elseThen) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + ifThen.hashCode()
    result = 31 * result + elseIfThens.hashCode()
    // A missing else branch hashes as 0, which matches equals treating two null elses as equal.
    result = 31 * result + (elseThen?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "IfFlow(ifThen=$ifThen, elseIfThens=$elseIfThens, elseThen=$elseThen, nodeId=$nodeId)"
}
