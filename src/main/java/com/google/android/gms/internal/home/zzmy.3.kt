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
import kotlin.NoWhenBranchMatchedException

class zzmy(
  private val zzf: String,
  private val zzc: Map<String, String>,
  private val zzd: Map<*, *>,
  private val zzb: Boolean,
) {
  /**
   * Keyed by expression id. A later node with the same id replaces the earlier entry.
   */
  private val zze = mutableMapOf<String, ExpressionWithId>()

  /**
   * Converted nodes and flows, keyed by their proto id; the root flow is under "".
   */
  private val zzg = mutableMapOf<String, Any>()

  internal companion object {
    @JvmStatic
    fun zzz(operandWithType: zzpd): Field {
      return operandWithType.zzg()
        ?: if (operandWithType is zzoz) {
          UnknownField(operandWithType.zza(), null)
        } else {
          UnknownField(0, null)
        }
    }

    @JvmStatic
    fun zzA(model: AppManagedAutomationConfig): zzbei {
      return zzbei.zzd()
        .apply {
          // Display names are written only when they were set manually; otherwise the list is left
          // empty.
          if (model.isManagingAppDisplayNamesManuallySet) {
            zza(
              model.managingAppDisplayNames.map { displayName ->
                zzcbt.zzg()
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

    private fun zzbei.zzG(): AppManagedAutomationConfig {
      return AppManagedAutomationConfig(
        zza(),
        zzb().map { pair -> LocalizedText(pair.zzc(), pair.zzf()) },
        false,
      )
    }

    @JvmStatic
    fun zzB(flow: SequentialFlow?): zzaiz {
      return zzaiz.zzc()
        .apply {
          // A null flow is replaced by zzayp.zzc().
          zza(flow?.zzv() ?: zzayp.zzc())
        }
        .zzJ()
    }
  }

  suspend fun zzb(
    automationImpl: zzair,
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

  suspend fun zza(
    automationImpl: zzair,
    homeManager: HomeManager,
    automationClient: zzkz,
    eventSourceMetadata: String,
  ): zzkc {
    val flow = zze(automationImpl.zzf(), homeManager)
    val isFirstPartyEnabled = automationImpl.zzv() == 3
    val isFirstPartyTileVisible = automationImpl.zzx() == 3
    val isDeviceEnabled = automationImpl.zzi()
    val isAutomationGraphSupported = automationImpl.zzf().zzS()
    val baseAutomation = zzb(automationImpl, homeManager)
    // Each validation issue is resolved against the flow built above.
    val validationIssues = automationImpl.zzg().map { zzw(it, flow, homeManager) }
    return zzkc(
      eventSourceMetadata,
      isFirstPartyEnabled,
      isFirstPartyTileVisible,
      isDeviceEnabled,
      isAutomationGraphSupported,
      validationIssues,
      Id(automationImpl.zzb()),
      Id(automationImpl.zzj()),
      Id(automationImpl.zza()),
      baseAutomation,
      automationClient,
    )
  }

  private suspend fun zzD(
    expressions: List<zzpd>,
    index: Int,
    homeManager: HomeManager,
  ): Expression {
    val operand = expressions.getOrNull(index)
    // An out-of-range index is logged and yields UnknownExpression rather than throwing, so one
    // bad operand does not abort the whole conversion.
    if (operand == null) {
      zzlb.zza().zze().zza("Operand at index %d is null", index)
      return UnknownExpression()
    }
    return zzk(operand, homeManager)
  }

  private fun zzanp.zzE(expressions: List<Expression>): ExpressionWithId {
    return when {
      // Fewer than two operands cannot form a binary And, so the result is an UnknownExpression
      // carrying this receiver's id.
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

  private fun zzanp.zzF(expressions: List<Expression>): ExpressionWithId {
    return when {
      // Same arity rule and right nesting as zzE, but built from Or nodes.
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

  private fun zzC(map: Map<String, zzbql>): zzaon? {
    // A missing key or a zzbsi parse failure both yield null.
    val array = map[zzf]
    return if (array != null) {
      try {
        zzaon.zza(array)
      } catch (e: zzbsi) {
        null
      }
    } else {
      null
    }
  }

  /**
   * Writes a single entry under the same zzf key that zzC reads back.
   */
  fun zzc(firstPartyClientMetadata: zzaon): Map<String, zzbql> {
    return mapOf(zzf to firstPartyClientMetadata.zzab())
  }

  suspend fun zzd(
      automationId: String,
      topologyId: String,
      entityTrait: AutomationEntityTrait.Attributes,
      executionTrait: AutomationExecutionTrait.Attributes,
      homeManager: zzabf,
  ): zzkc {
      val graph = zzaiz.zzb(entityTrait.automationGraph)

      // The root flow is converted first because each validation issue below is resolved against
      // it by zzw.
      val rootFlow = zze(graph, homeManager)
      val valid = entityTrait.valid
      val running = executionTrait.running
      val manuallyExecutable = entityTrait.manuallyExecutable
      val validationIssues = entityTrait.validationResults.map {
          val flow = zzbdg.zzg(it)
          zzw(flow, rootFlow, homeManager)
      }
      val structureId = Id(entityTrait.structureObjectId)
      val creatorAutomationId = Id(entityTrait.iqsAutomationId)

      val baseAutomation = zzlc(
          name = entityTrait.name,
          description = entityTrait.description,
          enabled = entityTrait.active,
          rootFlow = rootFlow,
          maxExecutionCount = entityTrait.maxExecutionCount,
          executionCount = executionTrait.executionCount,
          clientMetadata = zzC(entityTrait.clientMetadata),
          clientFeatureGroup = entityTrait.clientFeatureGroup,
          schedule = null,
          appManagedAutomationConfig =
          entityTrait.appManagedAutomationConfig?.let { zzG(zzbei.zzc(it)) }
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

  suspend fun zze(graph: zzaiz, homeManager: HomeManager): SequentialFlow {
      // Nodes are converted one at a time in graph order, so the SequentialFlow keeps the
      // proto's step order.
      val nodes = graph.zza().zza().map { zzf(it, homeManager) }
      val rootFlow = SequentialFlow(nodes, "")
      // The root flow goes into zzg under the same id it was built with, next to the nodes keyed
      // by their own ids.
      zzg[""] = rootFlow
      return rootFlow
  }

  suspend fun zzf(proto: zzavu, homeManager: HomeManager): Node {
      // zzF() gives the node kind as its ordinal plus one; 0 stands for no kind.
      val nodeCase = proto.zzF()
      // A proto with no node kind set is rejected here rather than falling into the branch
      // table.
      if (nodeCase == 0) throw NullPointerException()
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
          // Kinds 12 and 13 both fall back to UnknownNode, which keeps the proto's zzac()
          // payload.
          12, 13 -> {
              UnknownNode(proto.zzac(), proto.zza())
          }

          else -> throw NoWhenBranchMatchedException()
      }
      // Each converted node is recorded under its proto id; a repeated id replaces the earlier
      // entry.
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

    zzlb.zza().zzc().zza("Converting expression with op: %s, operands size: %d", proto.zza(), operands.size)

    // Only ordinals 1 to 15 reach the store at the end. Every other branch returns early, so those
    // results never enter zze.
    val expression: ExpressionWithId = when (proto.zza().ordinal) {
      0,
      32,
      -> {
        // The raw value from zzac() is kept inside UnknownExpression, so ops this converter does
        // not handle are passed through rather than dropped.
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
        // Every operand must be a zzpd. Any other operand type fails the cast with
        // ClassCastException.
        zzE(proto, operands.map { zzk(it as zzpd, manager) })
      }
      14 -> {
        zzF(proto, operands.map { zzk(it as zzpd, manager) })
      }
      15 -> Not(zzD(operands, 0, manager), expressionId)
      16 -> {
        val base = zzD(operands, 0, manager)
        // When the base is already a FieldSelect, its selection is extended instead of being
        // nested. The node's own expressionId is not applied, and the result is not stored in zze.
        // For example, operands [base, a, b] with base.selected = [x] give selected [x, b].
        if (base is FieldSelect) {
          val newSelected = operands.drop(2).map { zzz(it as zzpd) }.toList()
          return base.copy(selected = base.selected + newSelected)
        } else {
          // For a plain base, every operand after the first is a selected field. For example,
          // operands [base, a, b] give FieldSelect(base, [a, b]).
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
      // Operand 1 must be a zzpe and goes through zzl. Operands 0 and 2 are converted by zzD.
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
      // Operands 1 and 2 must both be zzpe. The expression operand is at index 3, so at least four
      // operands are needed.
      29 ->
        return MapFilter(
          zzD(operands, 0, manager),
          zzl(operands[1] as zzpe),
          zzl(operands[2] as zzpe),
          zzD(operands, 3, manager),
          expressionId = expressionId,
        )
      // An empty operand list gives an empty ListOf.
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
    zze[expressionId] = expression
    return expression
  }
}
