/*
 * Converts nodes of an automation graph into Starter, Assignment and Condition objects. Each entry
 * point reads one part of a NodeProto, turns its value into an Expression through conversion
 * helpers shared across the class, and wraps the result with the node's output and its nodeId as
 * the reference. toStarter and toCondition cast the manager to HomeManagerImpl to reach the
 * factory registry, so any other HomeManager implementation fails with a ClassCastException.
 * Expression-valued assignments and conditions apply the constructor's resolvedBindings before
 * they are converted.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeManager
import com.google.home.automation.Assignment
import com.google.home.automation.Condition
import com.google.home.automation.Expression
import com.google.home.automation.Parameter
import com.google.home.automation.Starter
import com.google.home.automation.UnknownEvent
import com.google.home.automation.UnknownExpression
import com.google.home.automation.UnknownTrait

// Part of the ExpressionConverter class, which turns automation protos into starters,
// assignments and conditions. Members used here and declared in other parts:
// suspend fun convertNode(node: ExpressionNode, manager: HomeManager): Expression
// fun fromReferenceProto(referenceProto: String): Expression
// suspend fun convertExpression(block: ExecutableBlock, manager: HomeManager): Expression
// suspend fun resolveField(manager: HomeManager, parameter: ParameterProto, factory: TraitFactory?, factory2: Any): Pair<*, *>
// companion object: suspend fun toConstant(constant, manager: HomeManager, factory: Any?): Expression
//                   fun toDuration(duration): Duration
internal class ExpressionConverter (
  private val enableExpressionEquivalenceCache: Boolean,

  private val resolvedBindings: Map<NodeReferenceProto, Any?>,

  private val cachedEventBinderConfigMap: Map<Pair<String, String>, Map<Int, ExpressionNode.Binding?>>,
) {
  /**
   * The starter's source depends on which id is set. A non-empty traitId wins even if eventId is
   * also set; otherwise a non-empty eventId gives an event starter with converted inputs; with
   * neither set, an unknown-trait source is used.
   */
  suspend fun toStarter(node: NodeProto, manager: HomeManager): Starter {
    val expressionProto = node.starter
    val expression: Expression = convertExpression(expressionProto, manager)

    val factoryRegistry = (manager as HomeManagerImpl).config.factoryRegistry

    return if (expressionProto.traitId.isNotEmpty()) {
      // A trait missing from the registry does not fail here: an UnknownTraitFactory keyed by the
      // same id lets the starter still be built.
      val traitFactory = factoryRegistry.getTraitOrNull(expressionProto.traitId)
        ?: UnknownTrait.UnknownTraitFactory(expressionProto.traitId)
      val expressionId = node.nodeId

      Starter(
        expression = expression,
        source = traitFactory,
        output = node.output,
        reference = expressionId,
      )
    } else if (expressionProto.eventId.isNotEmpty()) {
      // The owning trait id is taken as the text before the last dot, so "x.y.z" yields "x.y"; an
      // id with no dot is used whole.
      val eventTypeIdFields = expressionProto.eventId.substringBeforeLast('.')
      val traitFactory = factoryRegistry.getTraitOrNull(eventTypeIdFields)
        ?: UnknownTrait.UnknownTraitFactory(eventTypeIdFields)

      // The full event id is looked up among the trait's supported events, and an unlisted event
      // falls back to UnknownEventFactory.
      val eventFactory = traitFactory.factory.supportedEvents[expressionProto.eventId]
        ?: UnknownEvent.UnknownEventFactory(expressionProto.eventId)

      // Process field conversions for the event
      val fieldConversions = mutableListOf<Parameter>()
      // Each parameter is resolved against both the trait and the event factory, and the inputs
      // keep the proto's order. An empty parameter list gives an empty inputs list.
      for (field in expressionProto.parametersList) {
        val pair = resolveField(manager, field, traitFactory, eventFactory)
        fieldConversions.add(Parameter(pair))
      }

      return Starter(
        expression = expression,
        source = eventFactory,
        inputs = fieldConversions.toList(),
        output = node.output,
        reference = node.nodeId,
      )
    } else {
      // This branch runs only when both ids are empty.
      val traitFactory = UnknownTrait.UnknownTraitFactory(expressionProto.traitId)
      return Starter(
        expression = expression,
        source = traitFactory,
        output = node.output,
        reference = node.nodeId,
      )
    }
  }

  suspend fun toAssignment(assignmentNode: NodeProto, manager: HomeManager): Assignment {
    val proto = assignmentNode.assignment
    // Constant and reference values are converted directly. Only the expression case applies the
    // resolved bindings.
    val expression: Expression = when(proto.valueCase) {
      NodeAssignmentProto.ValueCase.CONSTANT -> {
        toConstant(proto.constant, manager, null)
      }

      NodeAssignmentProto.ValueCase.REFERENCE -> {
        fromReferenceProto(proto.reference)
      }

      // The node gets its bindings and then finish() before convertNode sees it. Unlike the
      // condition path, no factory registry is passed to applyBindings here.
      NodeAssignmentProto.ValueCase.EXPRESSION -> with(createExpression(proto.expression)) {
        applyBindings(resolvedBindings)
        finish()
        convertNode(this, manager)
      }

      // An unset value yields UnknownExpression instead of throwing.
      NodeAssignmentProto.ValueCase.VALUE_NOT_SET -> {
        UnknownExpression()
      }
    }

    return Assignment(
      value = expression,
      output = assignmentNode.output,
      reference = assignmentNode.nodeId,
    )
  }

  /**
   * Unlike assignments, conditions have no constant case.
   */
  suspend fun toCondition(conditionNode: NodeProto, manager: HomeManager): Condition {
    val proto = conditionNode.condition

    val factoryProvider = (manager as HomeManagerImpl).config.factoryRegistry

    val expression: Expression = when(proto.valueCase) {
      NodeConditionProto.ValueCase.EXPRESSION -> with(createExpression(proto.expression)) {
        applyBindings(resolvedBindings, factoryRegistry = factoryProvider)
        finish()
        convertNode(this, manager)
      }
      NodeConditionProto.ValueCase.REFERENCE -> fromReferenceProto(proto.reference)

      NodeConditionProto.ValueCase.VALUE_NOT_SET -> {
        UnknownExpression()
      }
    }

    // The duration is optional. When the proto has none, the condition's duration is null.
    val duration = if (proto.hasDuration()) toDuration(proto.duration) else null
    return Condition(
      value = expression,
      duration = duration,
      reference = conditionNode.nodeId,
    )
  }
}
