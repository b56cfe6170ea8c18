package com.google.home.google

import com.google.android.gms.internal.home.AutomationRecordProto
import com.google.android.gms.internal.home.zzbql

/**
 * The platform trait of an automation object, which carries the automation's record. Neither its
 * id nor its message is published: the id is set beside AutomationExecutionTrait's, and the
 * message is the automation record (AutomationRecordProto) that creating an automation sends.
 */
public class AutomationEntityTrait internal constructor() {
  public companion object {
    public const val ID: String = "home.platform.traits.automation.AutomationEntityTrait"

    /** The record's state value of an active automation. */
    public const val ACTIVE: Int = 3
  }

  public sealed interface Attributes {
    public companion object : Parser<Attributes> {
      override public fun encode(payload: Attributes): ByteArray = (payload as AttributesImpl).record.zzac()

      override public fun parseFrom(byteArray: ByteArray): Attributes = AttributesImpl(AutomationRecordProto.zzt(byteArray))
    }

    public val name: String
    public val description: String
    public val active: Boolean
    public val structureObjectId: String
    public val iqsAutomationId: String
    public val valid: Boolean
    public val manuallyExecutable: Boolean
    public val maxExecutionCount: Int?
    public val clientFeatureGroup: String?
    /** The automation graph message, encoded. */
    public val automationGraph: ByteArray
    /** The platform's validation issue messages, encoded. */
    public val validationResults: List<ByteArray>
    public val clientMetadata: Map<String, zzbql>
    /** The app-managed configuration message, encoded; null when the automation has none. */
    public val appManagedAutomationConfig: ByteArray?
  }

  public class AttributesImpl internal constructor(internal val record: AutomationRecordProto) : Attributes {
    override val name: String get() = record.zzc()
    override val description: String get() = record.zzd()
    override val active: Boolean get() = record.zzw() == ACTIVE
    override val structureObjectId: String get() = record.zzb()
    override val iqsAutomationId: String get() = record.zzj()
    override val valid: Boolean get() = record.zzy()
    override val manuallyExecutable: Boolean get() = record.zzz()
    override val maxExecutionCount: Int? get() = if (record.zzm()) record.zzn().zza() else null
    override val clientFeatureGroup: String? get() = if (record.zzk()) record.zzl() else null
    override val automationGraph: ByteArray get() = record.zzf().zzac()
    override val validationResults: List<ByteArray> get() = record.zzg().map { it.zzac() }
    override val clientMetadata: Map<String, zzbql> get() = record.zzh()
    override val appManagedAutomationConfig: ByteArray? get() = if (record.zzq()) record.zzr().zzac() else null
  }
}
