package com.google.android.gms.internal.home

import com.google.home.EventFactory
import com.google.home.Field
import com.google.home.TraitFactory
import com.google.home.automation.HasOutput
import com.google.home.automation.StateReader
import com.google.home.automation.Starter

/**
 * An operand of an expression as read from the platform, with the trait, field and event that type
 * it once bound; the expression nodes are [ExpressionNode].
 */
sealed class ExpressionBinder(trait: TraitFactory<*>?, field: Field?, internal var event: EventFactory<*>?) :
  zzou(trait, field) {
  companion object {
    @JvmStatic
    fun zza(proto: OperandProto): ExpressionBinder =
      when (proto.zzq()) {
        1 -> TypedConstantExpression(proto.zza())
        2 -> zzpf(proto.zzc())
        3 -> createExpression(proto.zzf())
        4 -> zzoz(proto.zzg())
        5 -> zzpe(proto.zzh())
        else -> RawBytesPayload(proto.zzac())
      }

    /**
     * Gives each reference under [rootNode] the trait, event and (for "output.field") field of the
     * node whose output it names, out of [bindings], the nodes converted so far.
     */
    fun bind(rootNode: ExpressionNode, bindings: Map<String, *>) {
      for (operand in rootNode.zzb()) {
        when (operand) {
          is ExpressionNode -> bind(operand, bindings)
          is zzpf -> {
            val name = operand.reference.substringBefore('.')
            when (val node = bindings.values.filterIsInstance<HasOutput>().firstOrNull { it.output == name }) {
              is Starter -> {
                operand.trait = node.trait
                operand.event = node.event
              }
              is StateReader -> operand.trait = node.trait
              else -> {}
            }
            val fieldId = operand.reference.substringAfter('.', "").toUIntOrNull(16)
            if (fieldId != null) operand.field = operand.trait?.getAttributeById(fieldId) ?: operand.event?.getEventFieldById(fieldId)
          }
          else -> {}
        }
      }
    }
  }
}

internal typealias zzpd = ExpressionBinder

internal typealias zzpa = TypedConstantExpression

internal typealias zzpc = RawBytesPayload

internal typealias zzoy = ExpressionNode

/** An expression with its operands. */
class ExpressionNode(private val proto: AutomationExpressionProto, private val operands: List<ExpressionBinder>) : ExpressionBinder(null, null, null) {
  fun zza(): AutomationExpressionProto = proto

  fun zzb(): List<ExpressionBinder> = operands

  /**
   * Types the node from its bound operands, inner nodes first: a field selection gives its field
   * operands the fields of its base's trait or event and takes the last one's type; any other node
   * gives its constants without a field the type of its first typed operand.
   */
  fun resolve() {
    operands.filterIsInstance<ExpressionNode>().forEach { it.resolve() }
    if (proto.zza() == ExpressionOperatorProto.FIELD_SELECT) {
      val base = operands.firstOrNull() ?: return
      // Only a selection on a node's output (no field yet) names the trait's or event's fields.
      if (base.field == null) {
        for (operand in operands.drop(1).filterIsInstance<zzoz>()) {
          val fieldId = operand.zza().toUInt()
          operand.field = base.trait?.getAttributeById(fieldId) ?: base.event?.getEventFieldById(fieldId)
          operand.trait = base.trait
        }
      }
      trait = base.trait
      field = operands.last().field
      return
    }
    val typed = operands.firstOrNull { it.field != null } ?: return
    operands.filter { it is TypedConstantExpression && it.field == null }.forEach {
      it.trait = typed.trait
      it.field = typed.field
    }
  }
}

/** A field of a field selection, by id. */
class zzoz(private val fieldId: Int) : ExpressionBinder(null, null, null) {
  fun zza(): Int = fieldId
}

/** The declaration of a comprehension's variable. */
class zzpe(private val variable: String) : ExpressionBinder(null, null, null) {
  fun zza(): String = variable
}

/** A reference to a node's output or to a variable. */
class zzpf(val reference: String) : ExpressionBinder(null, null, null)
