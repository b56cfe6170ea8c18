/*
 * Converts an AutomationRecordProto into automation model objects, and turns some model parts back
 * into protos. zzb resolves the record's flow with zze and the HomeManager, then packs it with the
 * record's values and optional fields into a zzlc. zza resolves the flow again, reuses zzb for the
 * base automation, maps each validation issue through zzw against that flow, and wraps everything
 * with three Ids and the client in a zzkc. First-party client metadata is kept in a map under the
 * key zzf: zzC reads it and zzc writes it.
 */
package com.google.android.gms.internal.home

import com.google.home.Field
import com.google.home.HomeManager
import com.google.home.Id
import com.google.home.automation.And
import com.google.home.automation.AppManagedAutomationConfig
import com.google.home.automation.Expression
import com.google.home.automation.ExpressionWithId
import com.google.home.automation.LocalizedText
import com.google.home.automation.Or
import com.google.home.automation.SequentialFlow
import com.google.home.automation.UnknownExpression
import com.google.home.automation.UnknownField

/**
 * zzf is the only map key used to store and look up first-party client metadata.
 */
internal class zzmy(
  private val zzf: String,
  private val zzb: Boolean = false,
) {
  private lateinit var zzc: Map<*, *>
  private lateinit var zzd: Map<*, *>
  private lateinit var zze: Map<*, *>

  suspend fun zzb(
    automationImpl: AutomationRecordProto,
    homeManager: HomeManager,
  ): zzlc {
    val flow = zze(automationImpl.zzf(), homeManager)
    // Each optional argument is null when its presence check (zzm, zzk, zzo, zzq) is false.
    // Because zzm guards both values read from zzn(), those two are either both set or both null.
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
    automationImpl: AutomationRecordProto,
    homeManager: HomeManager,
    automationClient: zzkz,
    eventSourceMetadata: String,
  ): zzkc {
    // zze also runs inside zzb below, so the flow is resolved twice per call.
    val flow = zze(automationImpl.zzf(), homeManager)
    // Each flag is true only when the record's value equals 3; any other value gives false.
    val isFirstPartyEnabled = automationImpl.zzv() == 3
    val isFirstPartyTileVisible = automationImpl.zzx() == 3
    val isDeviceEnabled = automationImpl.zzi()
    val isAutomationGraphSupported = automationImpl.zzf().zzS()
    val baseAutomation = zzb(automationImpl, homeManager)
    // Each issue is resolved against the same flow; an empty issue list gives an empty list.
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

  /**
   * An out-of-range index is logged and yields UnknownExpression instead of throwing. For example,
   * index 2 on a two-element list makes getOrNull return null.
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
   * Fewer than two operands give an UnknownExpression. Longer lists nest to the right: [a, b, c,
   * d] becomes And(a, And(b, And(c, d))), and every node gets the same zzc() value.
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
   * Same folding as zzE but with Or. For example, [a, b, c] becomes Or(a, Or(b, c)).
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
   * Writes the inverse of what zzC reads: a single-entry map whose key is zzf and whose value
   * comes from zzab().
   */
  fun zzc(firstPartyClientMetadata: FirstPartyClientMetadataProto): Map<String, zzbql> {
    return mapOf(zzf to firstPartyClientMetadata.zzab())
  }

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

    private fun AppManagedAutomationConfigProto.zzG(): AppManagedAutomationConfig {
      return AppManagedAutomationConfig(
        zza(),
        zzb().map { pair -> LocalizedText(pair.zzc(), pair.zzf()) },
        false,
      )
    }

    @JvmStatic
    fun zzB(flow: SequentialFlow?): AutomationGraphProto {
      return AutomationGraphProto.zzc()
        .apply {
          // A null flow is replaced by SequentialFlowProto.zzc().
          zza(flow?.zzv() ?: SequentialFlowProto.zzc())
        }
        .zzJ()
    }
  }
}
