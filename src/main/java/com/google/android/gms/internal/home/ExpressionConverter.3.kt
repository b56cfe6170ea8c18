/*
 * Turns protocol-buffer automation blocks and flow nodes into the home automation API's expression
 * and flow objects. convertExpression branches on a block's kind. Entities are resolved into
 * Constants, and entity filters are built, bound, resolved and then converted. Each flow method
 * maps its child nodes through toNode in their listed order and keeps the proto's node id.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeManager
import com.google.home.automation.Constant
import com.google.home.automation.Expression
import com.google.home.automation.IfFlow
import com.google.home.automation.IfThen
import com.google.home.automation.JoinSemanticType
import com.google.home.automation.Node
import com.google.home.automation.ParallelFlow
import com.google.home.automation.SelectFlow
import com.google.home.automation.SequentialFlow
import com.google.home.automation.UnknownExpression

/**
 * cacheEnabled is passed on to entity resolution, and bindings supplies the substitutions applied
 * to entity filter expressions.
 */
internal class ExpressionConverter(
  private val cacheEnabled: Boolean,
  private val bindings: Map<Expression, Expression>,
  private val eventTypes: Map<String, String>,
  private val expressionsById: Map<String, Expression>,
  private val automationId: String
) {
  companion object

  /**
   * Returns Any? because the branches produce different types. The ENTITY_FILTER branch returns
   * directly from the function instead of yielding a value from the when.
   */
  suspend fun convertExpression(e: ExecutableBlock, manager: HomeManager): Any? {
    return when (e.kind()) {
      BlockKind1.ENTITY ->
        Constant(
          resolveEntity(e.entity, manager, cacheEnabled),
        )
      BlockKind1.ENTITY_REFERENCE -> fromReferenceProto(e.entityReference)
      BlockKind1.ENTITY_FILTER -> {
        val basicExpression = e.entityFilter.createExpression()
        // Binding runs on the newly built expression before resolve, so resolution and conversion
        // act on the bound form.
        ExpressionBinder.bind(basicExpression, bindings)
        // Resolved in place; the same expression is converted afterwards.
        basicExpression.resolve()
        return convertExpressionNode(basicExpression, manager)
      }
      BlockKind1.UNKNOWN -> UnknownExpression()
    }
  }

  suspend fun toSequentialFlow(flow: NodeProto, manager: HomeManager): SequentialFlow =
    SequentialFlow(flow.sequential.nodesList.map { toNode(it, manager) }, flow.nodeId)

  suspend fun toParallelFlow(flow: NodeProto, manager: HomeManager): ParallelFlow =
    ParallelFlow(
      flow.parallel.nodesList.map { toNode(it, manager) },
      when (flow.parallel.joinSemantic) {
        // Only WHEN_ALL_FINISHED maps to a specific join type. Every other enum value, including
        // an unset one, becomes JsUnspecified.
        JoinSemantic.WHEN_ALL_FINISHED -> JoinSemanticType.JsWhenAllFinished

        else -> JoinSemanticType.JsUnspecified
      },
      flow.nodeId
    )

  suspend fun toSelectFlow(flow: NodeProto, manager: HomeManager): SelectFlow =
    SelectFlow(flow.select.nodesList.map { toNode(it, manager) }, flow.nodeId)

  /**
   * The else-if list may be empty, and the else branch is null unless the proto reports one with
   * hasElse.
   */
  suspend fun toIfFlow(flow: NodeProto, manager: HomeManager): IfFlow {
    val ifStatement = flow.ifStatement

    return IfFlow(
      convertIf(ifStatement.ifThen, manager),
      ifStatement.elseIfThensList.map { convertIf(it, manager) },
      if (ifStatement.hasElse()) toNode(ifStatement.orElse, manager) else null,
      flow.nodeId
    )
  }

}
