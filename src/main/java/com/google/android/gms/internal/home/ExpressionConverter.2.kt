/*
 * Converts proto-derived expression binders, reference strings and action or state-reader nodes
 * into automation Expression, StateReader and Action objects. Reference strings are resolved
 * against two sources: nodes in `bindings` that expose an output, and declarations in
 * `eventTypes`, which createReferenceDeclaration fills. A declaration must therefore be registered
 * before any reference to its variable is resolved. Dotted reference strings take the legacy path,
 * which splits them into a node output and a hex field id. Node conversion casts the manager to
 * HomeManagerImpl to reach its trait factory registry.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeManager
import com.google.home.automation.Action
import com.google.home.automation.ActionBehavior
import com.google.home.automation.Assignment
import com.google.home.automation.Command
import com.google.home.automation.Constant
import com.google.home.automation.Expression
import com.google.home.automation.FieldSelect
import com.google.home.automation.HasOutput
import com.google.home.automation.Node
import com.google.home.automation.Reference
import com.google.home.automation.ReferenceDeclaration
import com.google.home.automation.Starter
import com.google.home.automation.StateReader
import com.google.home.automation.UnknownCommand
import com.google.home.automation.UnknownExpression
import com.google.home.automation.UnknownField
import com.google.home.automation.UnknownNode
import com.google.home.automation.UnknownTrait
import com.google.home.automation.Update

// Turns expression binders, references and action nodes into automation expressions,
// state readers and actions.
internal class ExpressionConverter(
  private val automationId: String,
  private val expressionsById: Map<String, ExpressionBinder>,
  private val bindings: Map<String, Node>,
  private val eventTypes: MutableMap<String, ReferenceDeclaration>,
) {
  /**
   * Picks the conversion by binder kind. Raw bytes are kept inside the UnknownExpression, while
   * empty and null binders produce an UnknownExpression with no payload.
   */
  suspend fun convertExpression(binder: ExpressionBinder, manager: HomeManager): Expression =
    when (binder) {
      is TypedConstantExpression -> toConstant(binder.constant, manager, binder)
      is ExpressionNode -> convertExpressionNode(binder, manager)
      is ReferenceWithType -> fromReferenceProto(binder.reference)
      is RawBytesPayload -> UnknownExpression(binder.binderPayload)
      is EmptyExpressionProto,
      is NullExpressionProto -> UnknownExpression()
    }

  fun createReferenceDeclaration(referenceWithType: ReferenceWithType): ReferenceDeclaration =
    ReferenceDeclaration(referenceWithType.reference).also {
      // Keys the declaration by its reference string, so a second call with the same reference
      // replaces the first. Lookups in fromReferenceProto match on the declaration's variable, not
      // on this key.
      eventTypes[referenceWithType.reference] = it
    }

  fun fromReferenceProto(referenceProto: String): Expression {
    // A name without a dot is resolved in this order: a bound node whose output equals the name,
    // then a declared event variable, then a logged UnknownExpression. A node output therefore
    // wins over an event variable with the same name.
    return if (!referenceProto.contains(".")) {
      bindings.values.filterIsInstance<HasOutput>().firstOrNull { it.output == referenceProto }?.let {
        Reference(it)
      }
        ?: eventTypes.values.firstOrNull { it.variable == referenceProto }?.let {
          Reference(it)
        }
        ?: UnknownExpression().also {
          Logger.get()
            .warning()
            .log("Could not resolve reference: %s", referenceProto)
        }
    } else {
      fromLegacyReferenceProto(referenceProto)
    }
  }

  fun fromLegacyReferenceProto(referenceProto: String): Expression {
    val parts = referenceProto.split(".")
    // Only the two-part form is understood. For example "a.b.c" or "a" yields UnknownExpression,
    // and an output name that matches no bound node also ends in UnknownExpression.
    return when (parts.size) {
      2 -> {
        val (nodeOutput, fieldIdentifier) = parts
        bindings.values.filterIsInstance<HasOutput>().firstOrNull { it.output == nodeOutput }?.let {
          // The field identifier is parsed before the node kind is looked at.
          val fieldId =
            try {
              // The field id is read as hexadecimal, so "n1.1f" selects field 31 of the node whose
              // output is "n1".
              fieldIdentifier.toUInt(16)
            } catch (e: NumberFormatException) {
              Logger.get()
                .error()
                .log(
                  "AutomationConverter createFieldSelect invalid UInt for fieldIdentifier: %s",
                  fieldIdentifier,
                )
              // This return leaves the whole function, not just the lambda. An unparsable id such
              // as "zz" gives a field select with UnknownField(0u).
              return FieldSelect(Reference(it), listOf(UnknownField(0u)))
            }
          when (it) {
            is Starter -> {
              // A starter's trait attribute is preferred over its event field. A starter with
              // neither gives Constant(0) instead of a field select.
              if (it.trait != null) {
                val field = it.trait!!.getAttributeById(fieldId) ?: UnknownField(fieldId)
                FieldSelect(
                  Reference(it),
                  listOf(field),
                )
              } else if (it.event != null) {
                val field = it.event!!.getEventFieldById(fieldId) ?: UnknownField(fieldId)
                FieldSelect(
                  Reference(it),
                  listOf(field),
                )
              } else {
                Logger.get()
                  .warning()
                  .log("AutomationConverter fromReferenceProtoLegacy empty trait and event: %s", it)
                Constant(0)
              }
            }
            is StateReader -> {
              // Ids that the trait does not define become UnknownField, so the field select is
              // still built.
              val field = it.trait.getAttributeById(fieldId) ?: UnknownField(fieldId)
              FieldSelect(
                Reference(it),
                listOf(field),
              )
            }
            is Assignment -> {
              Logger.get()
                .warning()
                .log("AutomationConverter fromReferenceProtoLegacy assignment node: %s", it)
              // Assignment outputs cannot be field-selected here, so Constant(0) is returned after
              // a warning.
              Constant(0)
            }
          }
        } ?: UnknownExpression()
      }
      else -> UnknownExpression()
    }
  }

  suspend fun createStateReader(node: NodeProto, manager: HomeManager): StateReader {
    val expression = convertBlockExpression(node.stateReader, manager)
    // Falls back to an unknown-trait factory, so a reader is built even for an unregistered trait
    // id.
    val trait =
      (manager as HomeManagerImpl).config.factoryRegistry.getTraitOrNull(node.stateReader.traitId)
        ?: UnknownTrait.UnknownTraitFactory(node.stateReader.traitId)
    return StateReader(
      expression,
      trait,
      node.output,
      node.nodeId,
    )
  }

  suspend fun createAction(node: NodeProto, manager: HomeManager): Node {
    val expression = convertBlockExpression(node.action, manager)
    val factoryRegistry = (manager as HomeManagerImpl).config.factoryRegistry
    val behavior: ActionBehavior =
      when (node.action.kindCase) {
        ActionProto.KindCase.UPDATE -> {
          val factory =
            factoryRegistry.getTraitOrNull(node.action.traitId)
              ?: UnknownTrait.UnknownTraitFactory(node.action.traitId)
          // The same factory is passed as both the trait and the field source. toMap keeps the
          // last value when two parameters resolve to the same key.
          Update(
            factory,
            node.action.parametersList
              .map { resolveField(manager, it, factory, factory) }
              .toMap(),
          )
        }

        ActionProto.KindCase.COMMAND -> {
          val factory =
            factoryRegistry.getTraitOrNull(
              node.action.traitId
            )
          val command = node.action.commandId
          // An unregistered trait still yields an Action, with an UnknownCommand as its behavior.
          if (factory == null) {
            UnknownCommand(node.action.commandId)
          } else {
            val commandDescriptor =
              TraitBuilder.commandsFor(factory.factory)[node.action.commandId]
            val parameters =
              if (commandDescriptor != null) {
                val params =
                  node.action.parametersList.map {
                    resolveField(manager, it, factory, commandDescriptor)
                  }
                params.toMap()
              } else {
                // A command id that the trait does not list drops all of its parameters.
                emptyMap()
              }
            Command(
              factory,
              command,
              parameters,
            )
          }
        }

        ActionProto.KindCase.KIND_NOT_SET,
        ActionProto.KindCase.LOCALY -> return UnknownNode(node.toByteArray(), node.nodeId)
      }
    return Action(
      expression,
      behavior,
      node.nodeId,
    )
  }

  companion object
}
