/*
 * Converts automation protos (if statements and parameters) into SDK objects, and validates flow
 * protos against the state the converter holds. Expression protos all go the same way:
 * toExpressionNode, then ExpressionBinder.bind against the shared bindings map, then finalizeNode,
 * then convertExpressionNode. Protos without an expression fall back to a reference or, for
 * parameters, a constant. The same bindings and expressionsById maps are handed to conversion and
 * validation, so results can depend on which calls ran before.
 */
package com.google.android.gms.internal.home

import com.google.home.CommandDescriptor
import com.google.home.EventFactory
import com.google.home.Field
import com.google.home.HomeManager
import com.google.home.TraitFactory
import com.google.home.automation.Expression
import com.google.home.automation.IfThen
import com.google.home.automation.SequentialFlow
import com.google.home.automation.UnknownField

internal class ExpressionConverter(
    private val cacheEnabled: Boolean
) {
  private val bindings: MutableMap<String, Expression> = mutableMapOf()
  private val eventTypes: MutableMap<String, Struct> = mutableMapOf()
  private val expressionsById: MutableMap<String, ExpressionNode> = mutableMapOf()

  private val automationId: String = "first_party_client_metadata"

  /**
   * The then branch is converted before the condition. The condition comes from ifExpression when
   * it is set, and from ifReference otherwise.
   */
  suspend fun convertIf(proto: IfStatementProto, home: HomeManager): IfThen {
    val then = toNode(proto.then, home)
    val expression =
        when {
          proto.hasIfExpression() -> {
            val rootNode = proto.ifExpression.toExpressionNode()
            ExpressionBinder.bind(
                rootNode = rootNode,
                bindings = bindings,
            )
            // Finalizing runs after binding and before conversion; resolveField uses the same
            // order.
            rootNode.finalizeNode()
            convertExpressionNode(rootNode, home)
          }
          else -> {
            fromReferenceProto(proto.ifReference)
          }
        }
    return IfThen(expression, then)
  }

  /**
   * Both maps are passed as copies. The default ConstantFlowFunction(flowNode) applies only to
   * lookups made through getValue, not through get.
   */
  suspend fun validateFlow(proto: FlowProto, flowNode: SequentialFlow, home: HomeManager) =
      proto.toValidationIssue(
          bindings =
              bindings.toMap().withDefault { ConstantFlowFunction(flowNode) },
          expressionsById = expressionsById.toMap(),
          home = home,
          cacheEnabled = cacheEnabled,
      )

  /**
   * Every node proto is converted before any flow is validated, and the converted nodes are
   * discarded. Unlike validateFlow, the bindings map is passed without a copy or default.
   */
  suspend fun validateAllFlows(
      protos: List<FlowProto>,
      nodeProtos: List<NodeProto>,
      home: HomeManager
  ) =
      // the node protos are converted first; only the flow validation results are returned
      nodeProtos.map { toNode(it, home) }.let {
        protos.map {
          it.toValidationIssue(
              bindings = bindings,
              expressionsById = expressionsById.toMap(),
              home = home,
              cacheEnabled = cacheEnabled,
          )
        }
      }

  suspend fun resolveField(
      home: HomeManager,
      parameterProto: ParameterProto,
      trait: TraitFactory?,
      traitOrEvent: Any
  ): Pair<Field, Any?> {
    // The lookup uses the numeric id when one is set and the name otherwise. For example, an
    // EventFactory with id 3 calls getEventFieldById(3u). An unmatched type or a null lookup
    // yields UnknownField.
    val field: Field =
        when (traitOrEvent) {
          is EventFactory ->
              when {
                parameterProto.hasId() -> traitOrEvent.getEventFieldById(parameterProto.id.toUInt())
                else -> traitOrEvent.getEventFieldByName(parameterProto.name)
              }
          is TraitFactory ->
              when {
                parameterProto.hasId() -> traitOrEvent.getAttributeById(parameterProto.id.toUInt())
                else -> traitOrEvent.getAttributeByName(parameterProto.name)
              }
          is CommandDescriptor ->
              when {
                parameterProto.hasId() ->
                    traitOrEvent.getCommandRequestFieldById(parameterProto.id.toUInt())
                else -> traitOrEvent.getCommandRequestFieldByName(parameterProto.name)
              }
          else -> null
        } ?: UnknownField(parameterProto.id.toUInt())
    // parameter can be an expression, a constant or a reference
    val parameterValue =
        when {
          parameterProto.hasExpression() -> {
            val rootNode = parameterProto.expression.toExpressionNode()
            ExpressionBinder.bind(
                rootNode = rootNode,
                bindings = bindings,
            )
            rootNode.finalizeNode()
            convertExpressionNode(rootNode, home)
          }
          // Constants are deserialized with the trait and the field resolved above.
          parameterProto.hasConstant() ->
              deserializeTypedValue(parameterProto.constant, home, trait, field)
          parameterProto.hasReference() -> fromReferenceProto(parameterProto.reference)
          else -> {
            // Logs the proto and leaves the value null, so the returned pair still carries the
            // field.
            AutomationSdk.logger.error().log("ParameterProto has no value (constant, expression, or reference): %s", parameterProto)
            null
          }
        }
    return field to parameterValue
  }
}
