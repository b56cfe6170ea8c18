/*
 * Turns stored automation messages into the automation model: flows, starters, conditions,
 * actions, assignments and expression trees. The input is either a record or the attributes of the
 * automation entity and execution traits. Conversion runs top down through zze, zzf and the
 * per-kind builders. Each converted node is kept in zzg by id, each stored expression in zze by
 * id, and each comprehension variable in zzh by name. References are resolved against those maps
 * when they are met, so they see only what was converted earlier, and validation issues are built
 * last. The companion writes graphs and app-managed configs back into messages.
 */
package com.google.android.gms.internal.home

import com.google.home.Field
import com.google.home.HomeManager
import com.google.home.Id
import com.google.home.automation.And
import com.google.home.automation.AppManagedAutomationConfig
import com.google.home.automation.Between
import com.google.home.automation.BetweenTimes
import com.google.home.automation.Delay
import com.google.home.automation.Divide
import com.google.home.automation.Equals
import com.google.home.automation.Expression
import com.google.home.automation.ExpressionWithId
import com.google.home.automation.FieldSelect
import com.google.home.automation.GetDevicesOfType
import com.google.home.automation.GreaterThan
import com.google.home.automation.GreaterThanOrEquals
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
import com.google.home.automation.LocalizedText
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
import com.google.home.automation.Plus
import com.google.home.automation.SequentialFlow
import com.google.home.automation.Suppression
import com.google.home.automation.UnknownExpression
import com.google.home.automation.UnknownField
import com.google.home.automation.UnknownNode
import com.google.home.google.AutomationEntityTrait
import com.google.home.google.AutomationExecutionTrait
import com.google.home.CommandDescriptor
import com.google.home.EventFactory
import com.google.home.TraitFactory
import com.google.home.automation.Action
import com.google.home.automation.ActionBehavior
import com.google.home.automation.Assignment
import com.google.home.automation.Command
import com.google.home.automation.Condition
import com.google.home.automation.Constant
import com.google.home.automation.HasOutput
import com.google.home.automation.IfFlow
import com.google.home.automation.IfThen
import com.google.home.automation.JoinSemanticType
import com.google.home.automation.Parameter
import com.google.home.automation.ParallelFlow
import com.google.home.automation.Reference
import com.google.home.automation.ReferenceDeclaration
import com.google.home.automation.SelectFlow
import com.google.home.automation.Starter
import com.google.home.automation.StateReader
import com.google.home.automation.UnknownCommand
import com.google.home.automation.UnknownEvent
import com.google.home.automation.UnknownTrait
import com.google.home.automation.Update
import com.google.home.automation.ValidationIssue
import com.google.home.google.PlatformTraitFactory
import com.google.home.matter.MatterTraitFactory
import kotlin.NoWhenBranchMatchedException

/**
 * zzf is the key under which first-party client metadata is read by zzC and written by zzc. zzb is
 * passed on to constant conversion in zzx and to the validation-issue builder in zzw. One instance
 * keeps its maps across calls, so ids from a converted graph stay visible to later references and
 * validation issues.
 */
internal class zzmy(
  private val zzf: String,
  private val zzc: Map<String, String>,
  private val zzd: Map<*, *>,
  private val zzb: Boolean,
) {
  /**
   * Filled by zzj for the operation ordinals 1 to 15 only. zzw hands this map to the
   * validation-issue builder so issues can point at expressions by id.
   */
  private val zze = mutableMapOf<String, ExpressionWithId>()

  /**
   * Converted nodes and flows, keyed by their proto id; the root flow is under "".
   */
  private val zzg = mutableMapOf<String, Any>()

  /** Declared comprehension variables by name; a later declaration replaces the earlier one. */
  private val zzh = mutableMapOf<String, ReferenceDeclaration>()

  internal companion object {
    /** The converter from automation nodes and expressions to their messages. */
    @JvmField val zza = zzme(null)

    // Prefers the field the operand already resolved to. Otherwise a zzoz operand gives an
    // UnknownField built from its own zza() value, and any other operand gives UnknownField with
    // 0.
    @JvmStatic
    fun zzz(operandWithType: zzpd): Field {
      return operandWithType.zzg()
        ?: if (operandWithType is zzoz) {
          UnknownField(operandWithType.zza(), null)
        } else {
          UnknownField(0, null)
        }
    }

    // Display names are copied only when the model marks them as set manually, so an unset list is
    // left out of the message rather than written as an empty list.
    @JvmStatic
    fun zzA(model: AppManagedAutomationConfig): AppManagedAutomationConfigProto {
      return AppManagedAutomationConfigProto.zzd()
        .apply {
          if (model.isManagingAppDisplayNamesManuallySet) {
            zza(
              model.managingAppDisplayNames.map { displayName ->
                LocalizedTextProto.zzg()
                  .apply {
                    zza(displayName.text)
                    zzb(displayName.languageCode)
                  }
                  .zzJ()
              },
            )
          }
        }
        .zzJ()
    }

    // Reading counterpart of zzA: the first argument comes from zza() and each localized text from
    // zzc() and zzf() of its entry. The third argument is false here whatever the message holds.
    private fun AppManagedAutomationConfigProto.zzG(): AppManagedAutomationConfig {
      return AppManagedAutomationConfig(
        zza(),
        zzb().map { pair -> LocalizedText(pair.zzc(), pair.zzf()) },
        false,
      )
    }

    // The flow is turned into its message by zzme.zzv and wrapped as the graph's only content.
    @JvmStatic
    fun zzB(flow: SequentialFlow?): AutomationGraphProto {
      return AutomationGraphProto.zzc()
        .apply {
          // A null flow is replaced by SequentialFlowProto.zzc().
          zza(flow?.let { zzme.zzv(it) } ?: SequentialFlowProto.zzc())
        }
        .zzJ()
    }
  }

  /**
   * The graph is converted first through zze, which also refreshes zzg with every node id.
   * isActive is true only when zzw() equals 3. maxExecutionCount and executionCount are read from
   * zzn() only when zzm() reports that part present. clientFeatureGroup, automationSourceMetadata
   * and the app-managed config follow the same check. An absent part therefore gives null rather
   * than a default.
   */
  suspend fun zzb(
    automationImpl: AutomationRecordProto,
    homeManager: HomeManager,
  ): zzlc {
    val flow = zze(automationImpl.zzf(), homeManager)
    return zzlc(
      automationImpl.zzc(),
      automationImpl.zzd(),
      automationImpl.zzw() == 3,
      flow,
      if (automationImpl.zzm()) {
        automationImpl.zzn().zza()
      } else {
        null
      },
      if (automationImpl.zzm()) {
        automationImpl.zzn().zzb()
      } else {
        null
      },
      zzC(automationImpl.zzh()),
      if (automationImpl.zzk()) automationImpl.zzl() else null,
      if (automationImpl.zzo()) {
        automationImpl.zzp()
      } else {
        null
      },
      if (automationImpl.zzq()) {
        automationImpl.zzr().zzG()
      } else {
        null
      },
    )
  }

  /**
   * getOrNull makes an index past the end a logged UnknownExpression instead of an exception, so a
   * node still gets its full arity; for example, Plus with one operand gets UnknownExpression as
   * its right side.
   */
  private suspend fun zzD(
    expressions: List<zzpd>,
    index: Int,
    homeManager: HomeManager,
  ): Expression {
    val operand = expressions.getOrNull(index)
    if (operand == null) {
      AutomationSdkLoggerHolder.zza().zze().zza("Operand at index %d is null", index)
      return UnknownExpression()
    }
    return zzk(operand, homeManager)
  }

  /**
   * Folds the operands into binary And nodes nested to the right, each carrying this message's
   * expression id: [a, b, c] gives And(a, And(b, c)). Fewer than two operands give an
   * UnknownExpression built from zzac().
   */
  private fun AutomationExpressionProto.zzE(expressions: List<Expression>): ExpressionWithId {
    return when {
      expressions.size < 2 -> UnknownExpression(zzac(), zzc())
      expressions.size == 2 -> And(expressions[0], expressions[1], zzc())
      else ->
        And(
          expressions[0],
          expressions.drop(1).reduceRight { a, b -> And(a, b, zzc()) },
          zzc(),
        )
    }
  }

  /**
   * Same right-nested fold as zzE, with Or: [a, b, c, d] gives Or(a, Or(b, Or(c, d))), and a
   * single operand gives UnknownExpression.
   */
  private fun AutomationExpressionProto.zzF(expressions: List<Expression>): ExpressionWithId {
    return when {
      expressions.size < 2 -> UnknownExpression(zzac(), zzc())
      expressions.size == 2 -> Or(expressions[0], expressions[1], zzc())
      else ->
        Or(
          expressions[0],
          expressions.drop(1).reduceRight { a, b -> Or(a, b, zzc()) },
          zzc(),
        )
    }
  }

  /**
   * Reading counterpart of zzc: the bytes stored under key zzf are parsed back into metadata.
   */
  private fun zzC(map: Map<String, zzbql>): FirstPartyClientMetadataProto? {
    // A missing key or a zzbsi parse failure both yield null.
    val array = map[zzf]
    return if (array != null) {
      try {
        FirstPartyClientMetadataProto.zza(array)
      } catch (e: zzbsi) {
        null
      }
    } else {
      null
    }
  }

  /**
   * Produces a single-entry map keyed by zzf, the form that zzC reads back.
   */
  fun zzc(firstPartyClientMetadata: FirstPartyClientMetadataProto): Map<String, zzbql> {
    return mapOf(zzf to firstPartyClientMetadata.zzab())
  }

  /**
   * An automation from its record alone: its object id, validity, issues, structure and creator ids
   * as the record gives them, with [eventSourceMetadata] as its device id; a record does not say
   * whether it is running.
   */
  suspend fun zza(
    automationImpl: AutomationRecordProto,
    homeManager: HomeManager,
    automationClient: zzkz,
    eventSourceMetadata: String,
  ): zzkc {
    val flow = zze(automationImpl.zzf(), homeManager)
    val baseAutomation = zzb(automationImpl, homeManager)
    // Issues are built after the graph is converted, because zzw looks nodes up in zzg by id and
    // would find none before conversion.
    val validationIssues = automationImpl.zzg().map { zzw(it, flow, homeManager) }
    // Positional arguments in the order named in zzd: automation id, valid, running, manually
    // executable, issues, structure id, device id, creator id, base automation, and the client in
    // the device-store slot.
    return zzkc(
      automationImpl.zza(),
      automationImpl.zzy(),
      false,
      automationImpl.zzz(),
      validationIssues,
      Id(automationImpl.zzb()),
      eventSourceMetadata,
      Id(automationImpl.zzj()),
      baseAutomation,
      automationClient,
    )
  }

  /**
   * Builds an automation from the two traits instead of a record. The entity trait supplies the
   * graph bytes, flags, names, metadata and config, and the execution trait supplies the running
   * flag and execution count. homeManager must be a zzabf here, since its zzp() fills deviceStore.
   */
  suspend fun zzd(
      automationId: String,
      topologyId: String,
      entityTrait: AutomationEntityTrait.Attributes,
      executionTrait: AutomationExecutionTrait.Attributes,
      homeManager: zzabf,
  ): zzkc {
      val graph = AutomationGraphProto.zzb(entityTrait.automationGraph)

      val rootFlow = zze(graph, homeManager)
      val valid = entityTrait.valid
      val running = executionTrait.running
      val manuallyExecutable = entityTrait.manuallyExecutable
      // Each validation result is parsed with ValidationIssueMessage.zzg and built only after
      // rootFlow exists, so node ids in the issue can be matched to converted nodes.
      val validationIssues = entityTrait.validationResults.map {
          val flow = ValidationIssueMessage.zzg(it)
          zzw(flow, rootFlow, homeManager)
      }
      val structureId = Id(entityTrait.structureObjectId)
      val creatorAutomationId = Id(entityTrait.iqsAutomationId)

      val baseAutomation = zzlc(
          name = entityTrait.name,
          description = entityTrait.description,
          isActive = entityTrait.active,
          automationGraph = rootFlow,
          maxExecutionCount = entityTrait.maxExecutionCount,
          executionCount = executionTrait.executionCount,
          firstPartyClientMetadata = zzC(entityTrait.clientMetadata),
          clientFeatureGroup = entityTrait.clientFeatureGroup,
          automationSourceMetadata = null,
          appManagedAutomationConfig =
          entityTrait.appManagedAutomationConfig?.let { AppManagedAutomationConfigProto.zzc(it).zzG() }
      )

      return zzkc(
          automationId = automationId,
          valid = valid,
          running = running,
          manuallyExecutable = manuallyExecutable,
          validationIssues = validationIssues,
          structureId = structureId,
          deviceId = topologyId,
          creatorAutomationId = creatorAutomationId,
          baseAutomation = baseAutomation,
          deviceStore = homeManager.zzp(),
      )
  }

  /**
   * Top-level nodes are converted in order and each is put into zzg as it finishes, so a reference
   * in a later node can resolve to an earlier node's output. A second call overwrites entries that
   * share an id.
   */
  suspend fun zze(graph: AutomationGraphProto, homeManager: HomeManager): SequentialFlow {
      val nodes = graph.zza().zza().map { zzf(it, homeManager) }
      val rootFlow = SequentialFlow(nodes, "")
      // The root flow goes into zzg under the same id it was built with, next to the nodes keyed
      // by their own ids.
      zzg[""] = rootFlow
      return rootFlow
  }

  suspend fun zzf(proto: AutomationNodeProto, homeManager: HomeManager): Node {
      // zzF() gives the node kind as its ordinal plus one; 0 stands for no kind.
      val nodeCase = proto.zzF()
      // A message with no node kind set fails here with NullPointerException instead of producing
      // a node.
      if (nodeCase == 0) throw NullPointerException()
      // Example: zzF() returning 5 gives case 4, a ManualStarter with the message's id; zzF()
      // values 13 and 14 give cases 12 and 13, which become UnknownNode.
      val node = when (nodeCase - 1) {
          0 -> zzr(proto, homeManager)
          1 -> zzs(proto, homeManager)
          2 -> zzt(proto, homeManager)
          3 -> zzu(proto, homeManager)
          4 -> ManualStarter(proto.zza())
          5 -> zzg(proto, homeManager)
          6 -> zzo(proto, homeManager)
          7 -> zzi(proto, homeManager)
          8 -> zzp(proto, homeManager)
          9 -> Delay(zzme.zzm(proto.zzl()), proto.zza())
          10 -> Suppression(zzme.zzm(proto.zzm()), proto.zza())
          11 -> zzh(proto, homeManager)
          12, 13 -> {
              UnknownNode(proto.zzac(), proto.zza())
          }

          else -> throw NoWhenBranchMatchedException()
      }
      // A node is stored only after its children have been converted, so a flow's children reach
      // zzg before the flow itself. A repeated id replaces the earlier node.
      zzg[proto.zza()] = node
      return node
  }

  // Converts one expression node, chosen by the ordinal of its operation. Arithmetic, comparison,
  // range, logical and negation results are also stored by their expression id; the others are
  // returned as they are.
  suspend fun zzj(node: zzoy, manager: HomeManager): ExpressionWithId {
    val proto = node.zza()
    val operands = node.zzb()

    val expressionId = proto.zzc()

    AutomationSdkLoggerHolder.zza().zzc().zza("Converting expression with op: %s, operands size: %d", proto.zza(), operands.size)

    // Binary and ternary cases read operands by position through zzD, so extra operands are
    // ignored and missing ones become UnknownExpression.
    val expression: ExpressionWithId = when (proto.zza().ordinal) {
      0,
      32,
      -> {
        return UnknownExpression(proto.zzac(), expressionId)
      }
      1 ->
        Plus(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      2 ->
        Minus(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      3 ->
        Multiply(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      4 ->
        Divide(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      5 ->
        Equals(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      6 ->
        NotEquals(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      7 ->
        GreaterThan(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      8 ->
        LessThan(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      9 ->
        GreaterThanOrEquals(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      10 ->
        LessThanOrEquals(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      11 ->
        Between(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          zzD(operands, 2, manager),
          expressionId = expressionId,
        )
      12 ->
        BetweenTimes(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          zzD(operands, 2, manager),
          expressionId = expressionId,
        )
      13 -> {
        // Every operand is converted and folded by zzE, so one operand yields UnknownExpression
        // rather than an And.
        proto.zzE(operands.map { zzk(it as zzpd, manager) })
      }
      14 -> {
        proto.zzF(operands.map { zzk(it as zzpd, manager) })
      }
      15 -> Not(zzD(operands, 0, manager), expressionId)
      16 -> {
        val base = zzD(operands, 0, manager)
        // When the base is already a FieldSelect, its selection is extended instead of being
        // nested. The node's own expressionId is not applied, and the result is not stored in zze.
        // For example, operands [base, a, b] with base.selected = [x] give selected [x, a, b].
        if (base is FieldSelect) {
          val newSelected = operands.drop(1).map { zzz(it as zzpd) }.toList()
          return base.copy(selected = base.selected + newSelected)
        } else {
          return FieldSelect(base, operands.drop(1).map { zzz(it as zzpd) }.toList(), expressionId = expressionId)
        }
      }
      17 ->
        return ListSize(zzD(operands, 0, manager), expressionId = expressionId)
      18 ->
        return ListIn(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      19 ->
        return ListContains(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      20 ->
        return ListGet(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      // Comprehension forms take the list at index 0, a variable declaration at index 1 and the
      // body at index 2. Kotlin evaluates arguments left to right, so zzl registers the variable
      // in zzh before the body is converted and its references resolve. operands[1] is indexed
      // directly, so fewer than two operands throw.
      21 ->
        return ListAllMatch(
          zzD(operands, 0, manager),
          zzl(operands[1] as zzpe),
          zzD(operands, 2, manager),
          expressionId = expressionId,
        )
      22 ->
        return ListAnyMatch(
          zzD(operands, 0, manager),
          zzl(operands[1] as zzpe),
          zzD(operands, 2, manager),
          expressionId = expressionId,
        )
      23 ->
        return ListNoneMatch(
          zzD(operands, 0, manager),
          zzl(operands[1] as zzpe),
          zzD(operands, 2, manager),
          expressionId = expressionId,
        )
      24 ->
        return ListMap(
          zzD(operands, 0, manager),
          zzl(operands[1] as zzpe),
          zzD(operands, 2, manager),
          expressionId = expressionId,
        )
      25 ->
        return ListFilter(
          zzD(operands, 0, manager),
          zzl(operands[1] as zzpe),
          zzD(operands, 2, manager),
          expressionId = expressionId,
        )
      26 -> return MapKeys(zzD(operands, 0, manager), expressionId = expressionId)
      27 ->
        return MapValues(zzD(operands, 0, manager), expressionId = expressionId)
      28 -> return MapSize(zzD(operands, 0, manager), expressionId = expressionId)
      // Two declarations, at indexes 1 and 2, are registered in zzh before the body at index 3 is
      // converted.
      29 ->
        return MapFilter(
          zzD(operands, 0, manager),
          zzl(operands[1] as zzpe),
          zzl(operands[2] as zzpe),
          zzD(operands, 3, manager),
          expressionId = expressionId,
        )
      // Every operand becomes an element, so an empty operand list gives an empty ListOf.
      30 -> return ListOf(
        operands.map { zzk(it as zzpd, manager) },
        expressionId = expressionId,
      )
      31 ->
        return GetDevicesOfType(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      else -> throw NoWhenBranchMatchedException()
    }
    // A repeated expression id overwrites the earlier entry.
    zze[expressionId] = expression
    return expression
  }

  /**
   * Children are converted in order before the flow exists, so the flow itself enters zzg only
   * when zzf stores it.
   */
  suspend fun zzr(proto: AutomationNodeProto, homeManager: HomeManager): SequentialFlow =
    SequentialFlow(proto.zzc().zza().map { zzf(it, homeManager) }, proto.zza())

  // Only WHEN_ALL_FINISHED is mapped; every other join semantic becomes JsUnspecified.
  suspend fun zzs(proto: AutomationNodeProto, homeManager: HomeManager): ParallelFlow =
    ParallelFlow(
      proto.zzd().zza().map { zzf(it, homeManager) },
      if (proto.zzd().zzb() == JoinSemanticTypeProto.JS_WHEN_ALL_FINISHED) JoinSemanticType.JsWhenAllFinished
      else JoinSemanticType.JsUnspecified,
      proto.zza(),
    )

  /**
   * Each option is converted through zzf in order, exactly like sequential children.
   */
  suspend fun zzt(proto: AutomationNodeProto, homeManager: HomeManager): SelectFlow =
    SelectFlow(proto.zzf().zza().map { zzf(it, homeManager) }, proto.zza())

  /**
   * The zza() branch is converted first, then each branch in zzb() in order, then the else node,
   * which is read only when zzc() is true and is otherwise null.
   */
  suspend fun zzu(proto: AutomationNodeProto, homeManager: HomeManager): IfFlow {
    val ifFlow = proto.zzg()
    return IfFlow(
      zzq(ifFlow.zza(), homeManager),
      ifFlow.zzb().map { zzq(it, homeManager) },
      if (ifFlow.zzc()) zzf(ifFlow.zzd(), homeManager) else null,
      proto.zza(),
    )
  }

  // Used whenever the expression is absent, without checking that the reference is set.
  suspend fun zzq(proto: IfBranchProto, homeManager: HomeManager): IfThen {
    // The then node is converted before the condition, so the condition may refer to an output
    // that the then node declares.
    val then = zzf(proto.zzd(), homeManager)
    val condition = if (proto.zza()) zzj(zzn(proto.zzb()), homeManager) else zzm(proto.zzc())
    return IfThen(condition, then)
  }

  // A set trait id wins over an event id; with neither, the source is an unknown trait.
  suspend fun zzg(proto: AutomationNodeProto, homeManager: HomeManager): Starter {
    val target = proto.zzi()
    val expression = zzx(target, homeManager)
    // homeManager must be a zzabf; any other HomeManager fails this cast.
    val factoryRegistry = (homeManager as zzabf).zzg().factoryRegistry
    // Only zzj() equal to 5 takes the event path through zzg(). Any other value uses the trait id
    // from zzf() and gives a starter without inputs.
    if (target.zzj() != 5) {
      val traitFactory = factoryRegistry.getTraitOrNull(target.zzf()) ?: UnknownTrait.UnknownTraitFactory(target.zzf())
      return Starter(expression = expression, source = traitFactory, output = proto.zzb(), reference = proto.zza())
    }
    // The trait id is everything before the last '.' of the event id.
    val traitId = target.zzg().substringBeforeLast('.')
    val traitFactory = factoryRegistry.getTraitOrNull(traitId) ?: UnknownTrait.UnknownTraitFactory(traitId)
    // Example: event id "a.b.C" gives trait id "a.b"; an id without any '.' is used whole as the
    // trait id.
    val eventFactory =
      traitFactory.factory.supportedEvents[target.zzg()] ?: UnknownEvent.UnknownEventFactory(target.zzg())
    return Starter(
      expression = expression,
      source = eventFactory,
      inputs = target.zzk().map { Parameter(zzy(homeManager, it, traitFactory, eventFactory)) },
      output = proto.zzb(),
      reference = proto.zza(),
    )
  }

  /**
   * An unknown trait id is kept in an UnknownTraitFactory instead of failing, and the target
   * expression comes from zzx.
   */
  suspend fun zzo(proto: AutomationNodeProto, homeManager: HomeManager): StateReader {
    val target = proto.zzj()
    val trait =
      (homeManager as zzabf).zzg().factoryRegistry.getTraitOrNull(target.zzf())
        ?: UnknownTrait.UnknownTraitFactory(target.zzf())
    return StateReader(zzx(target, homeManager), trait, proto.zzb(), proto.zza())
  }

  /**
   * A set zza() flag wins, then a non-empty reference name, else UnknownExpression. The second
   * Condition argument is read only when zzd() is set.
   */
  suspend fun zzi(proto: AutomationNodeProto, homeManager: HomeManager): Condition {
    val condition = proto.zzk()
    val expression =
      when {
        condition.zza() -> zzj(zzn(condition.zzb()), homeManager)
        condition.zzc().isNotEmpty() -> zzm(condition.zzc())
        else -> UnknownExpression()
      }
    return Condition(expression, if (condition.zzd()) zzme.zzm(condition.zzg()) else null, proto.zza())
  }

  // A command's trait is the part of its id before the last '.'; an unknown trait keeps only the
  // command id, and a command the trait does not list drops its parameters.
  suspend fun zzp(proto: AutomationNodeProto, homeManager: HomeManager): Node {
    val target = proto.zzn()
    val expression = zzx(target, homeManager)
    val factoryRegistry = (homeManager as zzabf).zzg().factoryRegistry
    val behavior: ActionBehavior =
      when (target.zzj()) {
        4 -> {
          val factory = factoryRegistry.getTraitOrNull(target.zzf()) ?: UnknownTrait.UnknownTraitFactory(target.zzf())
          // For updates the trait factory serves as both field source and converter; toMap keeps
          // the last value when two parameters name the same field.
          Update(factory, target.zzk().map { zzy(homeManager, it, factory, factory) }.toMap())
        }
        6 -> {
          val factory = factoryRegistry.getTraitOrNull(target.zzh().substringBeforeLast('.'))
          if (factory == null) {
            UnknownCommand(target.zzh())
          } else {
            // Descriptors are looked up only in platform and Matter trait factories; any other
            // factory kind gives none, so the command keeps no parameters.
            val descriptor =
              when (val traitFactory = factory.factory) {
                is PlatformTraitFactory<*> -> traitFactory.commands[target.zzh()]
                is MatterTraitFactory<*> -> traitFactory.commands[target.zzh()]
                else -> null
              }
            val parameters =
              if (descriptor != null) {
                target.zzk().map { zzy(homeManager, it, factory, descriptor) }
                  .mapNotNull { (field, value) -> value?.let { field to it } }.toMap()
              } else {
                emptyMap()
              }
            Command(factory, target.zzh(), parameters)
          }
        }
        else -> return UnknownNode(proto.zzac(), proto.zza())
      }
    return Action(expression, behavior, proto.zza())
  }

  /**
   * zza() picks the value kind: 1 goes through zza.zzh with no operand, 2 is a reference name, and
   * 3 is an expression. Any other value gives UnknownExpression.
   */
  suspend fun zzh(proto: AutomationNodeProto, homeManager: HomeManager): Assignment {
    val assignment = proto.zzp()
    val expression =
      when (assignment.zza()) {
        1 -> zza.zzh(assignment.zzb(), homeManager, null)
        2 -> zzm(assignment.zzc())
        3 -> zzj(zzn(assignment.zzf()), homeManager)
        else -> UnknownExpression()
      }
    return Assignment(expression, proto.zzb(), proto.zza())
  }

  /**
   * zzoz operands and variable declarations (zzpe) are not values on their own and become
   * UnknownExpression here; declarations are read through zzl instead.
   */
  suspend fun zzk(operand: zzpd, homeManager: HomeManager): Expression =
    when (operand) {
      is zzpa -> zza.zzh(operand.constant, homeManager, operand)
      is zzoy -> zzj(operand, homeManager)
      is zzpf -> zzm(operand.reference)
      is zzpc -> UnknownExpression(operand.rawBytes)
      is zzoz,
      is zzpe -> UnknownExpression()
    }

  // A repeated variable name replaces the earlier declaration.
  fun zzl(operand: zzpe): ReferenceDeclaration =
    ReferenceDeclaration(operand.zza()).also { zzh[operand.zza()] = it }

  /**
   * The expression with its operands, as read from [proto], bound to the nodes converted so far and
   * resolved, so that its field selections name their fields and its constants take their type.
   */
  fun zzn(proto: AutomationExpressionProto): zzoy = createExpression(proto).also {
    // Binding uses zzg as it stands at this call, so only nodes converted before it can be bound;
    // resolve runs after binding.
    ExpressionBinder.bind(it, zzg)
    it.resolve()
  }

  // A name without a dot is looked up first among node outputs, then among declared variables;
  // dotted names take the "node.field" path.
  fun zzm(reference: String): Expression {
    if (reference.contains(".")) return zzv(reference)
    // A node output wins over a variable with the same name. Among nodes the first match in zzg's
    // insertion order is taken, and a replaced key keeps its original position.
    return zzg.values.filterIsInstance<HasOutput>().firstOrNull { it.output == reference }?.let { Reference(it) }
      ?: zzh[reference]?.let { Reference(it) }
      ?: UnknownExpression().also { AutomationSdkLoggerHolder.zza().zze().zza("Could not resolve reference: %s", reference) }
  }

  // Only "output.field" is handled, the field id being hexadecimal.
  fun zzv(reference: String): Expression {
    val parts = reference.split(".")
    // Example: "a.b.c" splits into three parts and gives UnknownExpression.
    if (parts.size != 2) return UnknownExpression()
    val node = zzg.values.filterIsInstance<HasOutput>().firstOrNull { it.output == parts[0] } ?: return UnknownExpression()
    // Example: "temp.1f" selects field 0x1F, that is 31, of the node whose output is temp. A
    // suffix that is not hexadecimal, such as "temp.x", gives a FieldSelect holding
    // UnknownField(0u).
    val fieldId = parts[1].toUIntOrNull(16) ?: return FieldSelect(Reference(node), listOf(UnknownField(0u)))
    // Starters try the trait's attributes before the event's fields. Any other node kind gives
    // UnknownExpression, even when it has an output.
    val field =
      when (node) {
        is Starter -> node.trait?.getAttributeById(fieldId) ?: node.event?.getEventFieldById(fieldId)
        is StateReader -> node.trait.getAttributeById(fieldId)
        else -> return UnknownExpression()
      }
    return FieldSelect(Reference(node), listOf(field ?: UnknownField(fieldId)))
  }

  /**
   * zza() picks the target kind: 1 converts a constant through zza.zzz with this instance's zzb, 2
   * a reference name through zzm, and 3 an expression. Any other value gives UnknownExpression.
   */
  suspend fun zzx(target: NodeTargetProto, homeManager: HomeManager): Expression =
    when (target.zza()) {
      1 -> Constant(zza.zzz(target.zzb(), homeManager, zzb))
      2 -> zzm(target.zzc())
      3 -> zzj(zzn(target.zzd()), homeManager)
      else -> UnknownExpression()
    }

  // A parameter names its field by id or by name; an unknown one gets an UnknownField.
  suspend fun zzy(
    homeManager: HomeManager,
    parameter: NodeParameterProto,
    trait: TraitFactory<*>?,
    traitOrEvent: Any,
  ): Pair<Field, Any?> {
    // The numeric id is read even for parameters that name their field, and it is what
    // UnknownField carries when the lookup finds nothing.
    val id = parameter.zza().toUInt()
    val field =
      when (traitOrEvent) {
        is EventFactory<*> -> if (parameter.zzj()) traitOrEvent.getEventFieldById(id) else traitOrEvent.getEventFieldByName(parameter.zzb())
        is TraitFactory<*> -> if (parameter.zzj()) traitOrEvent.getAttributeById(id) else traitOrEvent.getAttributeByName(parameter.zzb())
        is CommandDescriptor ->
          if (parameter.zzj()) traitOrEvent.getCommandRequestFieldById(id) else traitOrEvent.getCommandRequestFieldByName(parameter.zzb())
        else -> null
      } ?: UnknownField(id)
    // Checked in order: expression, then constant, converted with the trait and the resolved
    // field, then reference name. With none set the value is null and the parameter is logged.
    val value =
      when {
        parameter.zzh() -> zzj(zzn(parameter.zzi()), homeManager)
        parameter.zzc() -> zza.zzi(parameter.zzd(), homeManager, trait, field)
        parameter.zzf() -> zzm(parameter.zzg())
        else -> null.also { AutomationSdkLoggerHolder.zza().zze().zza("Parameter has no value: %s", parameter) }
      }
    return field to value
  }

  /**
   * A validation issue that the platform found, built by its kind (zzpk) against the nodes converted
   * so far; the node id "" names the root flow.
   */
  suspend fun zzw(proto: ValidationIssueMessage, rootFlow: SequentialFlow, homeManager: HomeManager): ValidationIssue =
    com.google.android.gms.internal.home.zza(proto, zzg.filterValues { it is Node }.mapValues { it.value as Node }, zze, homeManager, zzb)
}
