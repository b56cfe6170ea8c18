package com.google.home.automation

import com.google.android.gms.internal.home.zzboi
import com.google.home.HomeException

/** IfNode DSL. */
public interface IfFlowDsl : AutomationFlowContributor {
  /** Adds an if flow to the flow and returns the IfChain. */
  @Throws(HomeException::class)
  public fun ifThen(
    condition: TypedExpression<Boolean>,
    then: SequentialFlowBuilder.() -> Unit,
  ): IfChain {
    // The branch body is built fully before the chain is created and added to the flow.
    val builder = SequentialFlowBuilder()
    then(builder)
    val then = builder.build()
    val ifChain = IfChain(
      IfThen(
        getExpression(condition),
        then
      ),
      nodeId = zzboi.zza()
    )
    flowBuilder().addNode(ifChain)
    return ifChain
  }

  /** Adds an else if the flow to the existing if chain. */
  @Throws(HomeException::class)
  public fun IfChain.elseIf(
    condition: TypedExpression<Boolean>,
    then: SequentialFlowBuilder.() -> Unit,
  ): IfChain {
    val builder = SequentialFlowBuilder()
    then(builder)
    val then = builder.build()
    // plus returns a new list, so the receiver keeps its old branches; call elseIf on the returned
    // chain, or earlier else-ifs are dropped.
    val elseIfs: List<IfThen> = this.elseIfThens.plus(
      IfThen(
        getExpression(condition),
        then
      )
    )

    val ifChain = IfChain(
      ifThen,
      elseIfs,
      this.nodeId ?: zzboi.zza()
    )
    // The earlier chain is replaced under its node id rather than added again, so the flow holds
    // one node per chain.
    flowBuilder().addOrReplaceNode(this.nodeId, ifChain)

    return ifChain
  }

  /** Adds an else and completes the flow for an IfDsl. */
  public fun IfChain.orElse(elseThen: SequentialFlowBuilder.() -> Unit) {
    val builder = SequentialFlowBuilder()
    elseThen(builder)
    val thenFlow = builder.build()
    // orElse returns Unit, so no elseIf can follow; the chain becomes an IfFlow under the same
    // node id.
    val ifFlow = IfFlow(
      this.ifThen,
      this.elseIfThens,
      thenFlow,
      this.nodeId ?: zzboi.zza()
    )
    flowBuilder().addOrReplaceNode(
      this.nodeId,
      ifFlow
    )
  }
}
