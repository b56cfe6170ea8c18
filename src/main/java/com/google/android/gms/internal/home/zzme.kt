/*
 * Converts automation graphs from the home API model into proto messages, and decodes proto
 * constant values back into runtime objects. Outbound, zza walks a Node tree and zzb walks an
 * Expression tree. The two recurse into each other and into the companion helpers, and every
 * literal ends in zzx. Inbound, zzi uses a field's declared type to pick a decoding and falls back
 * to the untyped zzj, which resolves enums, bitmaps, device types and entities through the factory
 * registry of the HomeManager. Every call creates its own builders, so no state is shared between
 * calls, and the inbound methods suspend because zzz and zzA look up structures, rooms and
 * devices.
 */
package com.google.android.gms.internal.home

import com.google.home.ClusterStruct
import com.google.home.DeviceTypeFactory
import com.google.home.EventFactory
import com.google.home.Field
import com.google.home.HasId
import com.google.home.HomeException
import com.google.home.HomeManager
import com.google.home.Id
import com.google.home.InternalTraitFactory
import com.google.home.Room
import com.google.home.RoomType
import com.google.home.StructDescriptor
import com.google.home.Structure
import com.google.home.StructureType
import com.google.home.TraitFactory
import com.google.home.automation.Action
import com.google.home.automation.And
import com.google.home.automation.Assignment
import com.google.home.automation.AutomationPartPath
import com.google.home.automation.Between
import com.google.home.automation.BetweenTimes
import com.google.home.automation.BinaryExpression
import com.google.home.automation.Command
import com.google.home.automation.Condition
import com.google.home.automation.Constant
import com.google.home.automation.Delay
import com.google.home.automation.Divide
import com.google.home.automation.Entity
import com.google.home.automation.Equals
import com.google.home.automation.Expression
import com.google.home.automation.ExpressionWithId
import com.google.home.automation.FieldSelect
import com.google.home.automation.GetDevicesOfType
import com.google.home.automation.GreaterThan
import com.google.home.automation.GreaterThanOrEquals
import com.google.home.automation.IfChain
import com.google.home.automation.IfFlow
import com.google.home.automation.IfThen
import com.google.home.automation.JoinSemanticType
import com.google.home.automation.LessThan
import com.google.home.automation.LessThanOrEquals
import com.google.home.automation.ListAllMatch
import com.google.home.automation.ListAnyMatch
import com.google.home.automation.ListContains
import com.google.home.automation.ListFilter
import com.google.home.automation.ListGet
import com.google.home.automation.ListIn
import com.google.home.automation.ListMap
import com.google.home.automation.ListNoneMatch
import com.google.home.automation.ListOf
import com.google.home.automation.ListSize
import com.google.home.automation.ManualStarter
import com.google.home.automation.MapFilter
import com.google.home.automation.MapKeys
import com.google.home.automation.MapSize
import com.google.home.automation.MapValues
import com.google.home.automation.Minus
import com.google.home.automation.Multiply
import com.google.home.automation.Node
import com.google.home.automation.Not
import com.google.home.automation.NotEquals
import com.google.home.automation.Or
import com.google.home.automation.ParallelFlow
import com.google.home.automation.Plus
import com.google.home.automation.Reference
import com.google.home.automation.ReferenceDeclaration
import com.google.home.automation.SelectFlow
import com.google.home.automation.SequentialFlow
import com.google.home.automation.Starter
import com.google.home.automation.StateReader
import com.google.home.automation.Suppression
import com.google.home.automation.TernaryExpression
import com.google.home.automation.UnaryExpression
import com.google.home.automation.UnknownCommand
import com.google.home.automation.UnknownDeviceType
import com.google.home.automation.UnknownEntity
import com.google.home.automation.UnknownExpression
import com.google.home.automation.UnknownNode
import com.google.home.automation.UnknownValue
import com.google.home.automation.Update
import com.google.home.google.PlatformEnum
import com.google.home.google.PlatformTraitFactory
import com.google.home.google.TimeTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterEnum

import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.Month
import java.time.MonthDay
import java.time.YearMonth

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Holds the conversion methods. The companion helpers need no instance, and they call zza, zzb and
 * zzg through zzmy.zza.
 */
internal class zzme private constructor() {
  constructor(marker: DefaultConstructorMarker?) : this()

  /**
   * Converts one automation node and, through the flow branches, its whole subtree. Each branch
   * builds a finished node proto. The code after the when reopens that proto only to set the node
   * id, so an id is written once per node at every depth. Unknown nodes throw invalidArgument
   * instead of being dropped.
   */
  fun zza(node: Node): AutomationNodeProto {
    val nodeProto: AutomationNodeProto =
      when (node) {
        is ManualStarter -> {
          // ManualStarter is tested before Starter, so it gets its own branch even if it also
          // matches Starter. Its message comes from a fresh builder with nothing set on it.
          val nodeBuilder = AutomationNodeDslFactory.zza(AutomationNodeProto.zzo())
          nodeBuilder.zzh(ManualStarterProto.zza().zzJ() as ManualStarterProto)
          nodeBuilder.zza()
        }
        is Starter -> zzw(node)
        is Condition -> {
          // Only the expression part of the converted operand is stored, read with zzf() as in the
          // Assignment branch. forDuration is optional and is written only when present.
          val expressionProto = zzb(node.expression).zzf()
          val durationProto = node.forDuration?.let { zzq(it) }
          val nodeBuilder = AutomationNodeDslFactory.zza(AutomationNodeProto.zzo())
          val conditionBuilder = ConditionProto.zzf()
          conditionBuilder.zza(expressionProto)
          if (durationProto != null) {
            conditionBuilder.zzd(durationProto)
          }
          nodeBuilder.zzk(conditionBuilder.zzJ() as ConditionProto)
          nodeBuilder.zza()
        }
        is StateReader -> {
          // The node's output name is written with zzc. The read target gets the entity and trait
          // but no command, event or parameters.
          val nodeBuilder = AutomationNodeDslFactory.zza(AutomationNodeProto.zzo())
          nodeBuilder.zzc(node.output)
          nodeBuilder.zzj(zzmy.zza.zzg(node.entityExpression, node.trait))
          nodeBuilder.zza()
        }
        is Action ->
          when (val behavior = node.behavior) {
            is UnknownCommand -> {
              val nodeBuilder = AutomationNodeDslFactory.zza(AutomationNodeProto.zzo())
              // An unknown command keeps only its raw commandId. No trait is passed, so zzg writes
              // the command as the target.
              nodeBuilder.zzl(zzmy.zza.zzg(node.entityExpression, command = behavior.commandId))
              nodeBuilder.zza()
            }
            is Command -> {
              val nodeBuilder = AutomationNodeDslFactory.zza(AutomationNodeProto.zzo())
              val entityExpression = node.entityExpression
              val trait = behavior.trait
              val command = behavior.command
              // Each parameter entry becomes a NodeParameterProto keyed by its field tag through
              // zzs, in map iteration order.
              val parameters = behavior.params.map { entry -> zzs(entry) }
              // Both trait and command are passed here. zzg writes the command whenever it is
              // non-null and then skips the trait, so the trait does not reach the target.
              nodeBuilder.zzl(
                zzmy.zza.zzg(entityExpression, trait, command = command, parameters = parameters)
              )
              nodeBuilder.zza()
            }
            is Update -> {
              val nodeBuilder = AutomationNodeDslFactory.zza(AutomationNodeProto.zzo())
              val entityExpression = node.entityExpression
              val trait = behavior.trait
              // An update has no command, so zzg writes the trait id as the target and the changed
              // attributes as parameters.
              val parameters = behavior.updatedAttributes.map { entry -> zzs(entry) }
              nodeBuilder.zzl(zzmy.zza.zzg(entityExpression, trait, parameters = parameters))
              nodeBuilder.zza()
            }
          }
        is SequentialFlow -> {
          // zzv builds the sequential block by converting every child with zza in list order.
          val sequentialBlock = zzv(node)
          val nodeBuilder = AutomationNodeDslFactory.zza(AutomationNodeProto.zzo())
          nodeBuilder.zzd(sequentialBlock)
          nodeBuilder.zza()
        }
        is ParallelFlow -> zzr(node)
        is SelectFlow -> zzu(node)
        is Delay -> {
          val nodeBuilder = AutomationNodeDslFactory.zza(AutomationNodeProto.zzo())
          nodeBuilder.zzm(zzq(node.duration))
          nodeBuilder.zza()
        }
        is Suppression -> {
          val nodeBuilder = AutomationNodeDslFactory.zza(AutomationNodeProto.zzo())
          nodeBuilder.zzn(zzq(node.duration))
          nodeBuilder.zza()
        }
        is Assignment -> {
          val opProto = zzb(node.expression)
          val output = node.output
          val nodeBuilder = AutomationNodeDslFactory.zza(AutomationNodeProto.zzo())
          nodeBuilder.zzc(output)
          val assignmentBuilder = AssignmentProto.zzd()
          // The operand's kind: 1 constant, 2 reference, 3 expression.
          val kindCase = opProto.zzq()
          // A case of 0 means no kind was set on the operand, and it is rejected with a
          // NullPointerException before the switch.
          if (kindCase == 0) {
            throw NullPointerException()
          }
          // The case number is one-based, so subtracting 1 maps cases 1, 2 and 3 to 0, 1 and 2.
          // Any other case throws invalidArgument.
          when (kindCase - 1) {
            0 -> assignmentBuilder.zza(opProto.zza())
            1 -> assignmentBuilder.zzb(opProto.zzc())
            2 -> assignmentBuilder.zzc(opProto.zzf())
            else ->
              throw HomeException.invalidArgument(
                "Cannot convert to proto with unknown expression: $opProto"
              )
          }
          nodeBuilder.zzo(assignmentBuilder.zzJ() as AssignmentProto)
          nodeBuilder.zza()
        }
        is IfFlow -> zzn(node)
        is IfChain -> zzn(IfFlow(node.ifThen, node.elseIfThens, null))
        is UnknownNode ->
          throw HomeException.invalidArgument(
            "Cannot convert to proto with unknown components: $node"
          )
      }
    // The branch result is rebuilt from its own builder so that the id is added in one place
    // instead of in every branch.
    val nodeBuilder = AutomationNodeDslFactory.zza(nodeProto.zzaH() as AutomationNodeProtoBuilder)
    // A node without a nodeId gets the value of zzboi.zza() instead, so the proto carries an id
    // either way.
    nodeBuilder.zzb(node.nodeId ?: zzboi.zza())
    return nodeBuilder.zza()
  }

  /**
   * Converts an expression to an operand, converting sub-expressions first so that children are
   * built before their parent. In the operator branches, the order of the zzd calls decides the
   * operand positions in the message, so reordering them changes the encoded expression. Unknown
   * expressions throw invalidArgument.
   */
  fun zzb(expression: Expression): OperandProto {
    val operand: OperandProto =
      when (expression) {
        is Constant -> {
          val constant = expression.constant
          val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
          operandBuilder.zzb(zzx(constant))
          operandBuilder.zza()
        }
        is Reference -> {
          val reference = expression.reference
          val referenceDeclaration = expression.referenceDeclaration
          // A resolved reference wins, and its output name is written. Only when reference is null
          // is the declaration's variable name used. With both null, the call throws.
          if (reference != null) {
            val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
            operandBuilder.zzc(reference.output)
            operandBuilder.zza()
          } else {
            if (referenceDeclaration == null) {
              throw HomeException.invalidArgument("Reference type invalid")
            }
            val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
            operandBuilder.zzc(referenceDeclaration.variable)
            operandBuilder.zza()
          }
        }
        is FieldSelect -> zzc(expression)
        is UnaryExpression -> zzd(expression)
        is BinaryExpression -> zze(expression)
        is TernaryExpression -> zzf(expression)
        is ListSize -> {
          // Every operator branch repeats this pattern: a fresh operand builder, an expression
          // builder set to one operator, operands added one at a time with zzd(zzc(), ...), and
          // the finished expression stored with zze.
          val listOpProto = zzb(expression.listExpression)
          val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
          val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
          expressionBuilder.zzb(ExpressionOperatorProto.LIST_SIZE)
          expressionBuilder.zzd(expressionBuilder.zzc(), listOpProto)
          operandBuilder.zze(expressionBuilder.zza())
          operandBuilder.zza()
        }
        is ListIn -> {
          // ListIn writes the element first and the list second, while ListContains below writes
          // the list first, so the two branches are not interchangeable.
          val elementOpProto = zzb(expression.element)
          val listOpProto = zzb(expression.listExpression)
          val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
          val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
          expressionBuilder.zzb(ExpressionOperatorProto.LIST_IN)
          expressionBuilder.zzd(expressionBuilder.zzc(), elementOpProto)
          expressionBuilder.zzd(expressionBuilder.zzc(), listOpProto)
          operandBuilder.zze(expressionBuilder.zza())
          operandBuilder.zza()
        }
        is ListContains -> {
          val listOpProto = zzb(expression.listExpression)
          val elementOpProto = zzb(expression.element)
          val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
          val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
          expressionBuilder.zzb(ExpressionOperatorProto.LIST_CONTAINS)
          expressionBuilder.zzd(expressionBuilder.zzc(), listOpProto)
          expressionBuilder.zzd(expressionBuilder.zzc(), elementOpProto)
          operandBuilder.zze(expressionBuilder.zza())
          operandBuilder.zza()
        }
        is ListGet -> {
          val listOpProto = zzb(expression.listExpression)
          val indexOpProto = zzb(expression.index)
          val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
          val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
          expressionBuilder.zzb(ExpressionOperatorProto.LIST_GET)
          expressionBuilder.zzd(expressionBuilder.zzc(), listOpProto)
          expressionBuilder.zzd(expressionBuilder.zzc(), indexOpProto)
          operandBuilder.zze(expressionBuilder.zza())
          operandBuilder.zza()
        }
        is ListAnyMatch -> {
          // Comprehensions take three operands in order: the range, the lambda variable declared
          // through zzt, and the body. All, any, none, map and filter share this layout and differ
          // only in the operator.
          val rangeProto = zzb(expression.rangeExpression)
          val varProto = zzt(expression.lambdaVar)
          val bodyProto = zzb(expression.lambdaBody)
          val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
          val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
          expressionBuilder.zzb(ExpressionOperatorProto.LIST_COMPREHENSION_ANY)
          expressionBuilder.zzd(expressionBuilder.zzc(), rangeProto)
          expressionBuilder.zzd(expressionBuilder.zzc(), varProto)
          expressionBuilder.zzd(expressionBuilder.zzc(), bodyProto)
          operandBuilder.zze(expressionBuilder.zza())
          operandBuilder.zza()
        }
        is ListAllMatch -> {
          val rangeProto = zzb(expression.rangeExpression)
          val varProto = zzt(expression.lambdaVar)
          val bodyProto = zzb(expression.lambdaBody)
          val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
          val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
          expressionBuilder.zzb(ExpressionOperatorProto.LIST_COMPREHENSION_ALL)
          expressionBuilder.zzd(expressionBuilder.zzc(), rangeProto)
          expressionBuilder.zzd(expressionBuilder.zzc(), varProto)
          expressionBuilder.zzd(expressionBuilder.zzc(), bodyProto)
          operandBuilder.zze(expressionBuilder.zza())
          operandBuilder.zza()
        }
        is ListNoneMatch -> {
          val rangeProto = zzb(expression.rangeExpression)
          val varProto = zzt(expression.lambdaVar)
          val bodyProto = zzb(expression.lambdaBody)
          val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
          val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
          expressionBuilder.zzb(ExpressionOperatorProto.LIST_COMPREHENSION_NONE)
          expressionBuilder.zzd(expressionBuilder.zzc(), rangeProto)
          expressionBuilder.zzd(expressionBuilder.zzc(), varProto)
          expressionBuilder.zzd(expressionBuilder.zzc(), bodyProto)
          operandBuilder.zze(expressionBuilder.zza())
          operandBuilder.zza()
        }
        is ListMap -> {
          val rangeProto = zzb(expression.rangeExpression)
          val varProto = zzt(expression.lambdaVar)
          val bodyProto = zzb(expression.lambdaBody)
          val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
          val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
          expressionBuilder.zzb(ExpressionOperatorProto.LIST_COMPREHENSION_MAP)
          expressionBuilder.zzd(expressionBuilder.zzc(), rangeProto)
          expressionBuilder.zzd(expressionBuilder.zzc(), varProto)
          expressionBuilder.zzd(expressionBuilder.zzc(), bodyProto)
          operandBuilder.zze(expressionBuilder.zza())
          operandBuilder.zza()
        }
        is ListFilter -> {
          val rangeProto = zzb(expression.rangeExpression)
          val varProto = zzt(expression.lambdaVar)
          val bodyProto = zzb(expression.lambdaBody)
          val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
          val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
          expressionBuilder.zzb(ExpressionOperatorProto.LIST_COMPREHENSION_FILTER)
          expressionBuilder.zzd(expressionBuilder.zzc(), rangeProto)
          expressionBuilder.zzd(expressionBuilder.zzc(), varProto)
          expressionBuilder.zzd(expressionBuilder.zzc(), bodyProto)
          operandBuilder.zze(expressionBuilder.zza())
          operandBuilder.zza()
        }
        is MapSize -> {
          val mapOpProto = zzb(expression.mapExpression)
          val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
          val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
          expressionBuilder.zzb(ExpressionOperatorProto.MAP_SIZE)
          expressionBuilder.zzd(expressionBuilder.zzc(), mapOpProto)
          operandBuilder.zze(expressionBuilder.zza())
          operandBuilder.zza()
        }
        is MapValues -> {
          val mapOpProto = zzb(expression.mapExpression)
          val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
          val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
          expressionBuilder.zzb(ExpressionOperatorProto.MAP_VALUES)
          expressionBuilder.zzd(expressionBuilder.zzc(), mapOpProto)
          operandBuilder.zze(expressionBuilder.zza())
          operandBuilder.zza()
        }
        is MapKeys -> {
          val mapOpProto = zzb(expression.mapExpression)
          val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
          val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
          expressionBuilder.zzb(ExpressionOperatorProto.MAP_KEYS)
          expressionBuilder.zzd(expressionBuilder.zzc(), mapOpProto)
          operandBuilder.zze(expressionBuilder.zza())
          operandBuilder.zza()
        }
        is MapFilter -> {
          // The map filter takes four operands: the map, the key variable, the value variable, and
          // then the body, which may refer to both variables.
          val mapOpProto = zzb(expression.mapExpression)
          val lambdaVarKProto = zzt(expression.lambdaVarK)
          val lambdaVarVProto = zzt(expression.lambdaVarV)
          val lambdaBodyProto = zzb(expression.lambdaBody)
          val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
          val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
          expressionBuilder.zzb(ExpressionOperatorProto.MAP_COMPREHENSION_FILTER)
          expressionBuilder.zzd(expressionBuilder.zzc(), mapOpProto)
          expressionBuilder.zzd(expressionBuilder.zzc(), lambdaVarKProto)
          expressionBuilder.zzd(expressionBuilder.zzc(), lambdaVarVProto)
          expressionBuilder.zzd(expressionBuilder.zzc(), lambdaBodyProto)
          operandBuilder.zze(expressionBuilder.zza())
          operandBuilder.zza()
        }
        is ListOf -> zzp(expression)
        is GetDevicesOfType -> {
          // The source and the device type are both full expressions, so either may be a constant
          // or a computed value.
          val fromProto = zzb(expression.from)
          val typeProto = zzb(expression.deviceType)
          val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
          val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
          expressionBuilder.zzb(ExpressionOperatorProto.GET_DEVICES_OF_TYPE)
          expressionBuilder.zzd(expressionBuilder.zzc(), fromProto)
          expressionBuilder.zzd(expressionBuilder.zzc(), typeProto)
          operandBuilder.zze(expressionBuilder.zza())
          operandBuilder.zza()
        }
        is UnknownExpression ->
          throw HomeException.invalidArgument(
            "Cannot convert to proto with unknown expression: $expression"
          )
      }
    // Expressions that carry an id get it written into the expression part after conversion, and a
    // missing expressionId is replaced by zzboi.zza(). Other expressions are returned as built.
    val operandBuilder = OperandDslFactory.zza(operand.zzaH() as OperandProtoBuilder)
    if (expression is ExpressionWithId) {
      val expressionBuilder = zzanq.zza(operandBuilder.zzd().zzaH() as AutomationExpressionProtoBuilder)
      expressionBuilder.zzf(expression.expressionId ?: zzboi.zza())
      operandBuilder.zze(expressionBuilder.zza())
    }
    return operandBuilder.zza()
  }

  /**
   * Encodes a field selection as FIELD_SELECT. The source comes first, followed by one operand per
   * selected field that holds only the field's tag as an Int. An empty selection yields the source
   * operand alone.
   */
  fun zzc(select: FieldSelect): OperandProto {
    val fromProto = zzb(select.from)
    val fieldOperands =
      select.selected.map { field ->
        val fieldBuilder = OperandDslFactory.zza(OperandProto.zzj())
        fieldBuilder.zzf(field.tag.toInt())
        fieldBuilder.zza()
      }
    val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
    val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
    expressionBuilder.zzb(ExpressionOperatorProto.FIELD_SELECT)
    expressionBuilder.zzd(expressionBuilder.zzc(), fromProto)
    // zze adds the whole list after the source, keeping the order of select.selected.
    expressionBuilder.zze(expressionBuilder.zzc(), fieldOperands)
    operandBuilder.zze(expressionBuilder.zza())
    return operandBuilder.zza()
  }

  /**
   * Not is the only unary operator the when covers. Its single operand is passed to zze as a
   * one-element list.
   */
  fun zzd(expression: UnaryExpression): OperandProto {
    val operand = zzb(expression.operand)
    val operator =
      when (expression) {
        is Not -> ExpressionOperatorProto.NOT
      }
    val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
    val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
    expressionBuilder.zzb(operator)
    expressionBuilder.zze(expressionBuilder.zzc(), listOf(operand))
    operandBuilder.zze(expressionBuilder.zza())
    return operandBuilder.zza()
  }

  /**
   * Maps each comparison and arithmetic class to its operator and writes the two operands in
   * order, operand1 first. And and Or return early through zzy so that nested chains can be merged
   * into one expression.
   */
  fun zze(expression: BinaryExpression): OperandProto {
    val operands = listOf(zzb(expression.operand1), zzb(expression.operand2))
    val operator =
      when (expression) {
        is Equals -> ExpressionOperatorProto.EQUAL
        is NotEquals -> ExpressionOperatorProto.NOT_EQUAL
        is GreaterThan -> ExpressionOperatorProto.GREATER_THAN
        is GreaterThanOrEquals -> ExpressionOperatorProto.GREATER_THAN_OR_EQUAL
        is LessThan -> ExpressionOperatorProto.LESS_THAN
        is LessThanOrEquals -> ExpressionOperatorProto.LESS_THAN_OR_EQUAL
        is Plus -> ExpressionOperatorProto.PLUS
        is Minus -> ExpressionOperatorProto.MINUS
        is Multiply -> ExpressionOperatorProto.MULTIPLY
        is Divide -> ExpressionOperatorProto.DIVIDE
        is And -> return zzy(expression, ExpressionOperatorProto.AND)
        is Or -> return zzy(expression, ExpressionOperatorProto.OR)
      }
    val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
    val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
    expressionBuilder.zzb(operator)
    expressionBuilder.zze(expressionBuilder.zzc(), operands)
    operandBuilder.zze(expressionBuilder.zza())
    return operandBuilder.zza()
  }

  /**
   * Between and BetweenTimes both take three operands, written in the order operand1, operand2,
   * operand3.
   */
  fun zzf(expression: TernaryExpression): OperandProto {
    val operands =
      listOf(
        zzb(expression.operand1),
        zzb(expression.operand2),
        zzb(expression.operand3),
      )
    val operator =
      when (expression) {
        is Between -> ExpressionOperatorProto.BETWEEN
        is BetweenTimes -> ExpressionOperatorProto.BETWEEN_TIMES
      }
    val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
    val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
    expressionBuilder.zzb(operator)
    expressionBuilder.zze(expressionBuilder.zzc(), operands)
    operandBuilder.zze(expressionBuilder.zza())
    return operandBuilder.zza()
  }

  /**
   * Builds the target of a starter, a read or an action. The entity is encoded in one of three
   * ways: a constant Entity as an id plus a type id, a reference by its output name, and anything
   * else as a converted expression. Then at most one of command, trait and event is written, in
   * that order of priority. The parameters are attached last.
   */
  fun zzg(
    entityExpression: Expression,
    trait: TraitFactory<*>? = null,
    event: EventFactory<*>? = null,
    command: String? = null,
    parameters: List<NodeParameterProto> = emptyList(),
  ): NodeTargetProto {
    val builder = NodeTargetProto.zzi()
    // A Constant whose value is not an Entity, or a Reference whose reference is null, leaves the
    // entity part unset without an error.
    if (entityExpression is Constant) {
      val entity = entityExpression.constant as? Entity
      if (entity != null) {
        // Structures and rooms get the fixed type names that zzz matches on when reading back. A
        // device path uses its type id, and any other object falls back to the entity type or an
        // empty string.
        val typeId =
          when (val entityObject = entity.entityObject) {
            is AutomationPartPath -> entityObject.type.id
            is Structure -> "home.internal.types.Structure"
            is Room -> "home.internal.types.Room"
            else -> entity.type?.factory?.typeId?.id ?: ""
          }
        val entityBuilder = EntityDsl.zza(EntityProto.zzc())
        entityBuilder.zzb(entity.entityObject.id.id)
        entityBuilder.zzc(typeId)
        builder.zza(entityBuilder.zza())
      }
    } else if (entityExpression is Reference) {
      val output = entityExpression.reference?.output
      if (output != null) {
        builder.zzb(output)
      }
    } else {
      // Only the expression part is kept, as with conditions in zza.
      builder.zzc(zzb(entityExpression).zzf())
    }

    // For example, a Command action passes both trait and command, so only the command string is
    // written. A starter passes trait and event, so the trait wins when both are present.
    if (command != null) {
      builder.zzf(command)
    } else if (trait != null) {
      builder.zzd((trait.factory as InternalTraitFactory<*>).traitId)
    } else if (event != null) {
      builder.zze(event.factory.eventId)
    }

    // Parameters are written even for targets that have none, in which case the default empty list
    // is written.
    builder.zzh(parameters)
    return builder.zzJ() as NodeTargetProto
  }

  /**
   * Wraps the decoded value in a Constant. The trait and field come from the type context; a null
   * context leaves both null, which sends zzi down the untyped path.
   */
  suspend fun zzh(value: zzbdi, homeManager: HomeManager, typeContext: zzou?): Constant {
    val trait = typeContext?.zze()
    val field = typeContext?.zzg()
    return Constant(zzi(value, homeManager, trait, field))
  }

  /** Converts [value] using the type of [field]; without a field it is converted untyped. */
  suspend fun zzi(
    value: zzbdi,
    homeManager: HomeManager,
    trait: TraitFactory<*>?,
    field: Field?,
  ): Any? {
    // Without a field there is no type to go by, so decoding goes to zzj without full search.
    if (field == null) {
      return zzj(value, homeManager, false)
    }

    // Lists are checked before null and before the type switch. Every element is decoded with the
    // same field, so a list field's type describes its elements.
    if (value.zzm()) {
      return value.zzn().zza().map { element -> zzi(element, homeManager, trait, field) }.toList()
    }

    // A null value is returned as Kotlin null whatever the field type.
    if (value.zzz()) {
      return null
    }

    // The branch is chosen by the ordinal of the field's type enum. Ordinals 1 to 4 and 9 to 13
    // use the type's own serializer, and 5 to 8 produce UByte, UShort, UInt and ULong. Ordinals 14
    // and 15 need the trait to find an enum or bitmap adapter, 16 decodes a struct, and any other
    // ordinal is decoded untyped.
    return when (field.typeEnum.ordinal) {
      1,
      2,
      3,
      4 -> field.typeEnum.valueSerializer.deserialize(value)
      // The number may arrive under four value cases: the two numeric cases that zzj reads with
      // zzc() and zzf(), the enum case read with zzl(), and the bitmap case read with zzq(). Any
      // other case becomes an UnknownValue built from zzac().
      5 -> {
        val valueCase = value.zzZ()
        if (valueCase == 0) {
          throw NullPointerException()
        }
        when (valueCase - 1) {
          // Narrowing keeps the low bits: a stored 300 becomes UByte 44, since 300 - 256 = 44. The
          // wider unsigned branches below narrow the same way.
          2 -> value.zzc().toUByte()
          3 -> value.zzf().toUByte()
          9 -> value.zzl().zzb().toUByte()
          13 -> value.zzq().zzb().toUByte()
          else -> UnknownValue(value.zzac())
        }
      }
      6 -> {
        val valueCase = value.zzZ()
        if (valueCase == 0) {
          throw NullPointerException()
        }
        when (valueCase - 1) {
          2 -> value.zzc().toUShort()
          3 -> value.zzf().toUShort()
          9 -> value.zzl().zzb().toUShort()
          13 -> value.zzq().zzb().toUShort()
          else -> UnknownValue(value.zzac())
        }
      }
      7 -> {
        val valueCase = value.zzZ()
        if (valueCase == 0) {
          throw NullPointerException()
        }
        when (valueCase - 1) {
          2 -> value.zzc().toUInt()
          3 -> value.zzf().toUInt()
          9 -> value.zzl().zzb().toUInt()
          13 -> value.zzq().zzb().toUInt()
          else -> UnknownValue(value.zzac())
        }
      }
      8 -> {
        val valueCase = value.zzZ()
        if (valueCase == 0) {
          throw NullPointerException()
        }
        when (valueCase - 1) {
          2 -> value.zzc().toULong()
          3 -> value.zzf().toULong()
          9 -> value.zzl().zzb().toULong()
          13 -> value.zzq().zzb().toULong()
          else -> UnknownValue(value.zzac())
        }
      }
      9,
      10,
      11,
      12,
      13 -> field.typeEnum.valueSerializer.deserialize(value)
      // Enums need the trait's factory. Matter traits map a number through the adapter named by
      // field.typeName, platform traits go through their own adapter, and without either the value
      // is decoded untyped.
      14 -> {
        val traitFactory = trait?.factory
        if (traitFactory is MatterTraitFactory<*>) {
          val valueCase = value.zzZ()
          if (valueCase == 0) {
            throw NullPointerException()
          }
          // Numbers under the two numeric cases are used directly, and any other case is read as
          // an enum value through zzl().
          val rawValue =
            when (valueCase - 1) {
              2 -> value.zzc().toULong()
              3 -> value.zzf().toULong()
              else -> value.zzl().zzb().toULong()
            }
          TraitTypeAdapters.zza(traitFactory, field.typeName).toRuntime(rawValue)
        } else if (traitFactory is PlatformTraitFactory<*>) {
          val platformEnumAdapter = TraitTypeAdapters.zzb(traitFactory, field.typeName)
          // A numeric value is read with zzf(). Otherwise the enum value's own case chooses
          // between its number from zzb() and zzc() passed as it is. A case of 0 throws, and other
          // cases become UnknownValue.
          if (value.zzd()) {
            platformEnumAdapter.toRuntime(value.zzf().toULong())
          } else {
            val enumCase = value.zzl().zzj()
            if (enumCase == 0) {
              throw NullPointerException()
            }
            when (enumCase - 1) {
              0 -> platformEnumAdapter.toRuntime(value.zzl().zzb().toULong())
              1 -> platformEnumAdapter.toRuntime(value.zzl().zzc())
              else -> UnknownValue(value.zzac())
            }
          }
        } else {
          zzj(value, homeManager, false)
        }
      }
      // Bitmaps are decoded only for Matter traits: the raw number is wrapped by Bitmap.toRuntime
      // and then converted with the adapter named by field.typeName. Other traits are decoded
      // untyped.
      15 -> {
        val traitFactory = trait?.factory
        if (traitFactory is MatterTraitFactory<*>) {
          val valueCase = value.zzZ()
          if (valueCase == 0) {
            throw NullPointerException()
          }
          val rawValue =
            when (valueCase - 1) {
              2 -> value.zzc().toULong()
              3 -> value.zzf().toULong()
              else -> value.zzq().zzb().toULong()
            }
          TraitTypeAdapters.zzc(traitFactory, field.typeName).toRuntime(Bitmap.toRuntime(rawValue))
        } else {
          zzj(value, homeManager, false)
        }
      }
      16 ->
        when (zzjz.zze()) {
          // Cluster struct types are not supported.
          zzjx.NO_SUPPORT -> zzj(value, homeManager, false)
          else -> {
            // Each encoded field carries a numeric id and a value. The id is looked up in the
            // descriptor: ids it does not know are dropped, and known fields are decoded
            // recursively with their own type. The LinkedHashMap keeps the fields in the order
            // they arrived until toStruct builds the struct.
            val structDescriptor = field.descriptor as StructDescriptor
            val values = LinkedHashMap<Field, Any?>()
            for (fieldValue in value.zzp().zza()) {
              val structField = StructFieldLookup.zza(structDescriptor, fieldValue.zza().toUInt())
              if (structField != null) {
                values[structField] = zzi(fieldValue.zzb(), homeManager, trait, structField)
              }
            }
            structDescriptor.toStruct(values)
          }
        }
      else -> zzj(value, homeManager, false)
    }
  }

  /**
   * Decodes a value using only what the value itself carries. The case is read once and dispatched
   * by its zero-based index, and case 0 throws. Lists and maps recurse, and the enum, bitmap, type
   * and entity cases look up their factories in the registry. fullSearch reaches only the entity
   * case, and nested elements are decoded with false.
   */
  suspend fun zzj(value: zzbdi, homeManager: HomeManager, fullSearch: Boolean): Any? {
    // The cast requires homeManager to be a zzabf; any other implementation fails here with a
    // ClassCastException before the value is read.
    val factoryRegistry = (homeManager as zzabf).zzg().factoryRegistry
    val valueCase = value.zzZ()
    if (valueCase == 0) {
      throw NullPointerException()
    }
    // Cases 2 and 3 are returned as UInt and ULong, and the other scalar cases return the stored
    // value through their getters.
    return when (valueCase - 1) {
      0 -> value.zza()
      1 -> value.zzb()
      2 -> value.zzc().toUInt()
      3 -> value.zzf().toULong()
      4 -> value.zzg()
      5 -> value.zzh()
      6 -> value.zzi()
      7 -> value.zzj()
      8 -> value.zzk().zzo()
      9 -> {
        // EnumTypeNames.zza selects between the two naming schemes. A name like "a.b.enum.C" yields trait
        // "a.b" and enum "C". Otherwise the split is at the last dot, so "a.b.C" also yields "a.b"
        // and "C". This matches the "traitId.typeName" form that zzx writes for a PlatformEnum.
        if (EnumTypeNames.zza(value.zzl().zza())) {
          val traitId = value.zzl().zza().substringBeforeLast(".enum.")
          val enumName = value.zzl().zza().substringAfterLast(".enum.")
          val traitFactory = factoryRegistry.getTraitOrNull(traitId)?.factory
          if (traitFactory is MatterTraitFactory<*>) {
            TraitTypeAdapters.zza(traitFactory, enumName).toRuntime(value.zzl().zzb().toULong())
          } else {
            UnknownValue(value.zzac())
          }
        } else {
          val traitId = value.zzl().zza().substringBeforeLast(".")
          val enumName = value.zzl().zza().substringAfterLast(".")
          val traitFactory = factoryRegistry.getTraitOrNull(traitId)?.factory
          if (traitFactory is PlatformTraitFactory<*>) {
            TraitTypeAdapters.zzb(traitFactory, enumName).toRuntime(value.zzl().zzc())
          } else {
            UnknownValue(value.zzac())
          }
        }
      }
      // List elements are decoded one by one, so a list may mix types, and nested lists are
      // decoded recursively.
      10 -> value.zzn().zza().map { element -> zzj(element, homeManager, false) }.toList()
      // Keys and values are both decoded untyped. If two keys decode to equal objects, toMap keeps
      // the later entry.
      11 ->
        value
          .zzo()
          .zza()
          .map { entry ->
            zzj(entry.zza(), homeManager, false) to zzj(entry.zzb(), homeManager, false)
          }
          .toMap()
      12,
      23 -> UnknownValue(value.zzac())
      // The name is split at the last ".bitmap.", so "a.b.bitmap.C" gives trait "a.b" and bitmap
      // "C". Without that marker both halves are the whole name, so the trait lookup is done with
      // the full name.
      13 -> {
        val traitId = value.zzq().zza().substringBeforeLast(".bitmap.")
        val bitmapName = value.zzq().zza().substringAfterLast(".bitmap.")
        val traitFactory = factoryRegistry.getTraitOrNull(traitId)?.factory
        if (traitFactory is MatterTraitFactory<*>) {
          TraitTypeAdapters
            .zzc(traitFactory, bitmapName)
            .toRuntime(Bitmap.toRuntime(value.zzq().zzb().toULong()))
        } else {
          UnknownValue(value.zzac())
        }
      }
      // Hour, minute, second and nanosecond are passed straight to LocalTime.of, which throws
      // DateTimeException for any part that is out of range.
      14 ->
        LocalTime.of(
          value.zzr().zzc(),
          value.zzr().zzf(),
          value.zzr().zzg(),
          value.zzr().zzh(),
        )
      // A zero part counts as absent. All three parts set gives a LocalDate. A year and month with
      // day 0 reaches the second test and gives a YearMonth. Year 0 with a month and a day gives a
      // MonthDay, matching how zzx writes them. Other combinations, such as a year without a
      // month, become UnknownValue.
      15 -> {
        val year = value.zzs().zzc()
        val month = value.zzs().zzf()
        val day = value.zzs().zzg()
        when {
          year != 0 && month != 0 && day != 0 -> LocalDate.of(year, Month.of(month), day)
          year != 0 && month != 0 -> YearMonth.of(year, Month.of(month))
          year == 0 && month != 0 && day != 0 -> MonthDay.of(Month.of(month), day)
          else -> UnknownValue(value.zzac())
        }
      }
      // Numbers above 0 are passed to Month.of, and 0 or negative numbers become UnknownValue. The
      // DayOfWeek case below follows the same pattern.
      16 ->
        if (value.zzt().number > 0) {
          Month.of(value.zzt().number)
        } else {
          UnknownValue(value.zzac())
        }
      17 ->
        if (value.zzu().number > 0) {
          DayOfWeek.of(value.zzu().number)
        } else {
          UnknownValue(value.zzac())
        }
      // Only sunrise and sunset are decoded, each with its offset converted by zzm. Any other type
      // becomes UnknownValue.
      18 ->
        when (value.zzv().zza()) {
          SolarTimeTypeProto.SUNRISE ->
            TimeTrait.SolarTimeStruct(TimeTrait.SolarTimeType.Sunrise, zzm(value.zzv().zzb()))
          SolarTimeTypeProto.SUNSET ->
            TimeTrait.SolarTimeStruct(TimeTrait.SolarTimeType.Sunset, zzm(value.zzv().zzb()))
          else -> UnknownValue(value.zzac())
        }
      19 -> Duration.ofSeconds(value.zzw().zzc(), value.zzw().zzf().toLong())
      // This is the only case that uses fullSearch, passing it on to zzz.
      20 -> zzz(value.zzx(), homeManager, fullSearch)
      // A type id missing from the registry becomes UnknownValue rather than null.
      21 -> factoryRegistry.getTypeOrNull(value.zzy()) ?: UnknownValue(value.zzac())
      // Case 22 decodes to null, which keeps it apart from the unknown cases 12 and 23.
      22 -> null
      else -> throw NoWhenBranchMatchedException()
    }
  }

  /** Merges the operands of a directly nested expression of the same kind and id. */
  private fun zzy(expression: BinaryExpression, operator: ExpressionOperatorProto): OperandProto {
    // operand1 is always added as one operand, and only operand2 is checked for merging. For
    // And(a, And(b, c)) with equal ids, the result is a single AND of a, b and c. Since the inner
    // call also goes through zzy, longer right-nested chains collapse fully. Two null ids count as
    // equal.
    val operands = mutableListOf(zzb(expression.operand1))
    if (
      expression.operand2.javaClass == expression.javaClass &&
        (expression.operand2 as ExpressionWithId).expressionId == expression.expressionId
    ) {
      // The nested operand is converted first and its operand list is taken from the expression
      // part, so the inner operator itself is not written.
      operands.addAll(zzb(expression.operand2).zzf().zzb())
    } else {
      operands.add(zzb(expression.operand2))
    }

    val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
    val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
    expressionBuilder.zzb(operator)
    expressionBuilder.zze(expressionBuilder.zzc(), operands)
    operandBuilder.zze(expressionBuilder.zza())
    return operandBuilder.zza()
  }

  /**
   * Resolves an entity proto to a live object. The type string picks the factory: first the fixed
   * structure and room names that zzg writes, then the registry, then an UnknownDeviceTypeFactory
   * for unregistered types. A lookup that finds nothing still returns an Entity, which wraps an
   * UnknownEntity with the proto's id.
   */
  internal suspend fun zzz(proto: EntityProto, homeManager: HomeManager, fullSearch: Boolean): Entity {
    val homeManagerImpl = homeManager as zzabf
    val factoryRegistry = homeManagerImpl.zzg().factoryRegistry
    val type = proto.zzb()
    val factory =
      when (type) {
        "home.internal.types.Structure" -> StructureType
        "home.internal.types.Room" -> RoomType
        else ->
          factoryRegistry.getTypeOrNull(type) ?: UnknownDeviceType.UnknownDeviceTypeFactory(type)
      }

    // Structures and rooms are looked up by id in their collections, and device types go through
    // zzA. A factory that is none of these gets no object and ends as an UnknownEntity.
    val entityObject: HasId? =
      if (factory == StructureType) {
        homeManagerImpl.zzk().structures().get(Id(proto.zza()))
      } else if (factory == RoomType) {
        homeManagerImpl.zzl().rooms().get(Id(proto.zza()))
      } else if (factory is DeviceTypeFactory<*>) {
        zzA(proto, factory, homeManagerImpl, fullSearch)
      } else {
        null
      }

    return Entity(entityObject ?: UnknownEntity(Id(proto.zza())), factory)
  }

  /**
   * Looks up the device; with [fullSearch] it tries zzz first and falls back to all devices on a
   * [HomeException]. Without a match the lookup ends with zzx.
   */
  private suspend fun zzA(
    proto: EntityProto,
    factory: DeviceTypeFactory<*>,
    homeManager: zzabf,
    fullSearch: Boolean,
  ): HasId? {
    val deviceId = Id(proto.zza())
    val device: HasId? =
      if (fullSearch) {
        try {
          homeManager.zzz(deviceId, factory)
        } catch (e: HomeException) {
          // On a HomeException the fallback reads devices(true), while the path without full
          // search reads devices(false).
          homeManager.zzm().devices(true).get(deviceId)
        }
      } else {
        homeManager.zzm().devices(false).get(deviceId)
      }
    // When neither path found the device, the result of zzx on the home manager is returned.
    return device ?: homeManager.zzx(deviceId)
  }

  /**
   * Conversion helpers with no instance state. Those that need the instance conversions call them
   * through zzmy.zza.
   */
  companion object {
    /**
     * Rebuilds a Duration from the seconds and nanos of the message, reversing zzq.
     */
    @JvmStatic
    fun zzm(proto: zzbqx): Duration {
      return Duration.ofSeconds(proto.zzc(), proto.zzf().toLong())
    }

    /**
     * Writes the if branch first, then every else-if branch in order, and the else node only when
     * elseThen is non-null. IfChain reaches here with a null else.
     */
    @JvmStatic
    fun zzn(ifFlow: IfFlow): AutomationNodeProto {
      val nodeBuilder = AutomationNodeDslFactory.zza(AutomationNodeProto.zzo())
      val ifFlowBuilder = IfFlowProto.zzf()
      val converter = zzmy.zza
      ifFlowBuilder.zza(zzo(ifFlow.ifThen))
      ifFlowBuilder.zzc(ifFlow.elseIfThens.map { stmt -> zzo(stmt) })
      val elseThen = ifFlow.elseThen?.let { converter.zza(it) }
      if (elseThen != null) {
        ifFlowBuilder.zzd(elseThen)
      }
      nodeBuilder.zzg(ifFlowBuilder.zzJ() as IfFlowProto)
      return nodeBuilder.zza()
    }

    /**
     * A branch holds the condition's expression part and the converted then-node.
     */
    @JvmStatic
    fun zzo(stmt: IfThen): IfBranchProto {
      val builder = IfBranchProto.zzf()
      val converter = zzmy.zza
      builder.zza(converter.zzb(stmt.condition).zzf())
      builder.zzb(converter.zza(stmt.then))
      return builder.zzJ() as IfBranchProto
    }

    /**
     * Each element is converted in order, and an empty ListOf gives a LIST_OF expression with no
     * operands.
     */
    @JvmStatic
    fun zzp(of: ListOf): OperandProto {
      val elements = of.elements.map { element -> zzmy.zza.zzb(element) }
      val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
      val expressionBuilder = zzanq.zza(AutomationExpressionProto.zzd())
      expressionBuilder.zzb(ExpressionOperatorProto.LIST_OF)
      expressionBuilder.zze(expressionBuilder.zzc(), elements)
      operandBuilder.zze(expressionBuilder.zza())
      return operandBuilder.zza()
    }

    /**
     * Splits a Duration into seconds and nanos that share one sign. For example,
     * Duration.ofMillis(-1500) has seconds -2 and nano 500_000_000, and the last sign step turns
     * that into seconds -1 and nanos -500_000_000. A positive duration passes through unchanged,
     * because its nanos are already non-negative.
     */
    @JvmStatic
    fun zzq(duration: Duration): zzbqx {
      var seconds = duration.seconds
      var nanos = duration.nano.toLong()

      // Normalize seconds and nanos to ensure they are within their expected ranges.
      if (nanos <= -1_000_000_000L || nanos >= 1_000_000_000L) {
        // The carry moves whole seconds out of nanos, so nanos of 2_500_000_000 would add 2 to
        // seconds and leave 500_000_000.
        seconds += nanos / 1_000_000_000L
        nanos %= 1_000_000_000L
      }

      // Give seconds and nanos the same sign.
      if (seconds > 0L && nanos < 0L) {
        nanos += 1_000_000_000L
        seconds -= 1L
      }
      if (seconds < 0L && nanos > 0L) {
        nanos -= 1_000_000_000L
        seconds += 1L
      }

      // zzm reverses this: Duration.ofSeconds(-1, -500_000_000) is again -1.5 seconds.
      val builder = zzbqx.zzg()
      zzbqy.zza(seconds, builder)
      zzbqy.zzb(nanos.toInt(), builder)
      return builder.zzJ() as zzbqx
    }

    /**
     * Children are converted in list order. Only JsWhenAllFinished has a proto counterpart, and
     * every other join semantic is written as JS_UNSPECIFIED.
     */
    @JvmStatic
    fun zzr(parallelFlow: ParallelFlow): AutomationNodeProto {
      val subnodeProtos = parallelFlow.nodes.map { node -> zzmy.zza.zza(node) }
      val nodeBuilder = AutomationNodeDslFactory.zza(AutomationNodeProto.zzo())
      val parallelBuilder = ParallelFlowProto.zzc()
      parallelBuilder.zzb(subnodeProtos)
      val joinSemantic =
        if (parallelFlow.joinSemantic == JoinSemanticType.JsWhenAllFinished) {
          JoinSemanticTypeProto.JS_WHEN_ALL_FINISHED
        } else {
          JoinSemanticTypeProto.JS_UNSPECIFIED
        }
      parallelBuilder.zzc(joinSemantic)
      nodeBuilder.zze(parallelBuilder.zzJ() as ParallelFlowProto)
      return nodeBuilder.zza()
    }

    /**
     * Writes one command or update parameter keyed by its field tag. A Constant is unwrapped and
     * written as a value. Other expressions are written as the expression part when the operand
     * has one, or else as the part the Assignment branch treats as a reference. Plain Kotlin
     * values go through zzx.
     */
    @JvmStatic
    fun zzs(entry: Map.Entry<Field, Any?>): NodeParameterProto {
      val value = entry.value
      val parameterBuilder = NodeParameterDslFactory.zza(NodeParameterProto.zzk())
      parameterBuilder.zzb(entry.key.tag.toInt())
      when (value) {
        is Constant -> {
          parameterBuilder.zzc(zzx(value.constant))
        }

        is Expression -> {
          val operand = zzmy.zza.zzb(value)
          // When the operand has neither part, only the tag is written.
          if (operand.zzd()) {
            parameterBuilder.zze(operand.zzf())
          } else if (operand.zzb()) {
            parameterBuilder.zzd(operand.zzc())
          }
        }

        else -> {
          parameterBuilder.zzc(zzx(value))
        }
      }
      return parameterBuilder.zza()
    }

    /**
     * Declares a variable by name with zzg, unlike a reference, which zzb writes with zzc.
     */
    @JvmStatic
    fun zzt(declaration: ReferenceDeclaration): OperandProto {
      val operandBuilder = OperandDslFactory.zza(OperandProto.zzj())
      operandBuilder.zzg(declaration.variable)
      return operandBuilder.zza()
    }

    /**
     * Converts every child node with zza and keeps their order.
     */
    @JvmStatic
    fun zzu(selectFlow: SelectFlow): AutomationNodeProto {
      val subnodeProtos = selectFlow.nodes.map { node -> zzmy.zza.zza(node) }
      val nodeBuilder = AutomationNodeDslFactory.zza(AutomationNodeProto.zzo())
      val selectBuilder = SelectFlowProto.zzb()
      selectBuilder.zzb(subnodeProtos)
      nodeBuilder.zzf(selectBuilder.zzJ() as SelectFlowProto)
      return nodeBuilder.zza()
    }

    /**
     * Returns the bare block rather than a node, because zza wraps it and adds the node id.
     */
    @JvmStatic
    fun zzv(sequentialFlow: SequentialFlow): SequentialFlowProto {
      val subnodeProtos = sequentialFlow.nodes.map { node -> zzmy.zza.zza(node) }
      val builder = SequentialFlowProto.zzb()
      builder.zzb(subnodeProtos)
      return builder.zzJ() as SequentialFlowProto
    }

    /**
     * Encodes parameters the same way as zzs, but they come as pairs of field and value. The
     * target gets the trait and event and no command, so zzg writes the trait when one is set.
     */
    @JvmStatic
    fun zzw(starter: Starter): AutomationNodeProto {
      val nodeBuilder = AutomationNodeDslFactory.zza(AutomationNodeProto.zzo())
      nodeBuilder.zzc(starter.output)
      val converter = zzmy.zza
      val entityExpression = starter.entityExpression
      val trait = starter.trait
      val event = starter.event
      val parameters =
        starter.parameters.map { parameter ->
          val value = parameter.param.second
          val parameterBuilder = NodeParameterDslFactory.zza(NodeParameterProto.zzk())
          parameterBuilder.zzb(parameter.param.first.tag.toInt())
          when (value) {
            is Constant -> {
              parameterBuilder.zzc(zzx(value.constant))
            }

            is Expression -> {
              val operand = converter.zzb(value)
              if (operand.zzd()) {
                parameterBuilder.zze(operand.zzf())
              } else if (operand.zzb()) {
                parameterBuilder.zzd(operand.zzc())
              }
            }

            else -> {
              parameterBuilder.zzc(zzx(value))
            }
          }
          parameterBuilder.zza()
        }
      nodeBuilder.zzi(converter.zzg(entityExpression, trait, event, parameters = parameters))
      return nodeBuilder.zza()
    }

    /**
     * Encodes any supported Kotlin value as a constant. The checks run in order, so a value that
     * matches several branches takes the first. Byte and Short widen to Int, the unsigned types go
     * through zzd and zze, and lists, maps and structs recurse. Unsupported values, and enums that
     * are neither ClusterEnum nor PlatformEnum, throw invalidArgument.
     */
    @JvmStatic
    fun zzx(value: Any?): zzbdi {
      val builder = ConstantValueDslFactory.zza(zzbdi.zzA())
      when (value) {
        null -> builder.zzw(zzawe.NULL_VALUE)
        is Byte -> builder.zzb(value.toInt())
        is Short -> builder.zzb(value.toInt())
        is Int -> builder.zzb(value)
        is Long -> builder.zzc(value)
        is UByte -> builder.zzd(value.toInt())
        is UShort -> builder.zzd(value.toInt())
        is UInt -> builder.zzd(value.toInt())
        is ULong -> builder.zze(value.toLong())
        is Float -> builder.zzf(value)
        is Double -> builder.zzg(value)
        is String -> builder.zzh(value)
        is Boolean -> builder.zzi(value)
        is ByteArray -> builder.zzj(zzbql.zzm(value, 0, value.size))
        is LocalTime -> {
          val timeBuilder = TimeOfDayProto.zzi()
          timeBuilder.zza(value.hour)
          timeBuilder.zzb(value.minute)
          timeBuilder.zzc(value.second)
          timeBuilder.zzd(value.nano)
          builder.zzo(timeBuilder.zzJ() as TimeOfDayProto)
        }
        is LocalDate -> {
          // LocalDate writes all three parts, so zzj's date branch reads it back as a LocalDate.
          val dateBuilder = DateDslFactory.zza(DateProto.zzh())
          dateBuilder.zzb(value.year)
          dateBuilder.zzc(value.monthValue)
          dateBuilder.zzd(value.dayOfMonth)
          builder.zzp(dateBuilder.zza())
        }
        is MonthDay -> {
          // The year is not written, and zzj returns a MonthDay only when it reads a year of 0.
          val dateBuilder = DateDslFactory.zza(DateProto.zzh())
          dateBuilder.zzc(value.monthValue)
          dateBuilder.zzd(value.dayOfMonth)
          builder.zzp(dateBuilder.zza())
        }
        is YearMonth -> {
          // The day is not written, so zzj's date branch yields a YearMonth when it reads day 0
          // with the year and month set.
          val dateBuilder = DateDslFactory.zza(DateProto.zzh())
          dateBuilder.zzb(value.year)
          dateBuilder.zzc(value.monthValue)
          builder.zzp(dateBuilder.zza())
        }
        is TimeTrait.SolarTimeStruct -> {
          // The offset is stored through zzq, so a negative offset keeps one sign on its seconds
          // and nanos.
          val solarTimeBuilder = SolarTimeProto.zzc()
          val solarTimeType =
            when (value.type) {
              TimeTrait.SolarTimeType.Sunrise -> SolarTimeTypeProto.SUNRISE
              TimeTrait.SolarTimeType.Sunset -> SolarTimeTypeProto.SUNSET
            }
          solarTimeBuilder.zza(solarTimeType)
          solarTimeBuilder.zzb(zzq(value.offset))
          builder.zzs(solarTimeBuilder.zzJ() as SolarTimeProto)
        }
        is Duration -> builder.zzt(zzq(value))
        is DayOfWeek -> builder.zzr(DayOfWeekProto.zza(value.value) ?: DayOfWeekProto.DAY_OF_WEEK_UNSPECIFIED)
        is Month -> builder.zzq(MonthProto.zza(value.value) ?: MonthProto.MONTH_UNSPECIFIED)
        is List<*> -> {
          // An empty list is written as an empty list. A null element becomes NULL_VALUE, so
          // listOf(1, null, 2) is written with three elements.
          val listBuilder = ValueListProto.zzb()
          listBuilder.zzb(value.map { element -> zzx(element) })
          builder.zzl(listBuilder.zzJ() as ValueListProto)
        }
        is Map<*, *> -> {
          // Each key and value is encoded recursively, in the map's iteration order.
          val mapBuilder = ValueMapProto.zzb()
          val entries =
            value.map { (key, entryValue) ->
              val entryBuilder = ValueMapEntryProto.zzc()
              entryBuilder.zza(zzx(key))
              entryBuilder.zzb(zzx(entryValue))
              entryBuilder.zzJ() as ValueMapEntryProto
            }
          mapBuilder.zzb(entries)
          builder.zzm(mapBuilder.zzJ() as ValueMapProto)
        }
        is Enum<*> -> {
          // A ClusterEnum is written as its plain number with zze, the same setter used for ULong
          // and ClusterBitmap, so the enum's type is not kept. A PlatformEnum keeps its name as
          // "traitId.typeName", the form that zzj splits at the last dot.
          when (value) {
            is ClusterEnum -> builder.zze(value.value.toLong())
            is PlatformEnum -> {
              val enumBuilder = EnumValueProto.zzd()
              enumBuilder.zza("${value.traitId}.${value.typeName}")
              enumBuilder.zzb(value.value)
              builder.zzk(enumBuilder.zzJ() as EnumValueProto)
            }
            else -> throw HomeException.invalidArgument("Unsupported enum type: $value")
          }
        }
        is ClusterStruct -> {
          // Every field of the descriptor is written by id, with its value from getFieldValueById.
          // A null value becomes NULL_VALUE through the recursive call.
          val fields = value.descriptor.fields
          val structBuilder = zzazg.zzb()
          val fieldValues =
            fields.map { (fieldId, _) ->
              val fieldValue = value.getFieldValueById(fieldId)
              val fieldBuilder = zzazf.zzc()
              fieldBuilder.zza(fieldId.toInt())
              fieldBuilder.zzb(zzx(fieldValue))
              fieldBuilder.zzJ() as zzazf
            }
          structBuilder.zzb(fieldValues)
          builder.zzn(structBuilder.zzJ() as zzazg)
        }
        is ClusterBitmap -> builder.zze(value.toRaw().toLong())
        is DeviceTypeFactory<*> -> builder.zzv(value.factory.typeId.id)
        is Entity -> {
          // Unlike zzg, this branch gives structures and rooms no fixed type names: the type id
          // comes from the entity type or is empty.
          val entityBuilder = EntityDsl.zza(EntityProto.zzc())
          entityBuilder.zzb(value.entityObject.id.id)
          entityBuilder.zzc(value.type?.factory?.typeId?.id ?: "")
          builder.zzu(entityBuilder.zza())
        }
        else -> throw HomeException.invalidArgument("Unsupported type: $value")
      }
      return builder.zza()
    }
  }
}
