/*
 * Defines the data shapes of the automation execution trait and converts them to and from protobuf
 * bytes. Each Parser companion encodes by filling a generated builder from the interface's
 * properties and serializing it. It decodes by parsing the bytes and wrapping the result in the
 * matching Impl class. Events carry an automation's id, its name and the localized names of its
 * managing apps; attributes carry a running flag and an optional execution count.
 */
package com.google.home.google

import com.google.android.gms.internal.home.AutomationExecutionEventProto
import com.google.android.gms.internal.home.AutomationExecutionProto

public class AutomationExecutionTrait internal constructor() {
  public companion object {
    public const val ID: String = "home.platform.traits.automation.AutomationExecutionTrait"
  }

  public sealed interface AutomationExecutionEvent {
    public val automationId: String

    public val automationName: String

    public val managingAppDisplayNames: List<LocalizedText>
  }

  public class AutomationExecutionEventImpl
  internal constructor(
    override public val automationId: String,
    override public val automationName: String,
    override public val managingAppDisplayNames: List<LocalizedText>,
  ) : AutomationExecutionEvent {
    public companion object : Parser<AutomationExecutionEvent> {
      public const val ID: String = "home.platform.traits.automation.AutomationExecutionTrait.AutomationExecutionEvent"

      override public fun encode(payload: AutomationExecutionEvent): ByteArray {
        return AutomationExecutionEventProto.zzf().apply {
          zza(payload.automationId)
          zzb(payload.automationName)
          // Each display name is converted with toProto before the list goes to the builder, and
          // map keeps the list's order.
          payload.managingAppDisplayNames.map { it.toProto() }.let { zzc(it) }
        }
          .zzJ().zzac()
      }

      /**
       * Decoding mirrors encode field by field and rebuilds each LocalizedText from its proto
       * form.
       */
      override public fun parseFrom(byteArray: ByteArray): AutomationExecutionEvent {
        return AutomationExecutionEventProto.zzd(byteArray).let {
          AutomationExecutionEventImpl(
            automationId = it.zza(),
            automationName = it.zzb(),
            managingAppDisplayNames = it.zzc().map { LocalizedText(it) },
          )
        }
      }
    }
  }

  public sealed interface Attributes {
    public companion object : Parser<Attributes> {
      override public fun encode(payload: Attributes): ByteArray {
        return AutomationExecutionProto.zzd().apply {
          zza(payload.running)
          // A null executionCount skips this setter call, so nothing is written for that field.
          payload.executionCount?.let { zzb(it) }
        }
          .zzJ().zzac()
      }

      override public fun parseFrom(byteArray: ByteArray): Attributes {
        return AutomationExecutionProto.zzc(byteArray).let {
          AttributesImpl(
            running = it.zza(),
            executionCount = it.zzb(),
          )
        }
      }
    }

    public val running: Boolean

    public val executionCount: Int?
  }

  public class AttributesImpl
  internal constructor(
    override public val running: Boolean,
    override public val executionCount: Int?,
  ) : Attributes {
    // Both properties are compared by value, so two executionCount values match only when both are
    // null or both hold the same number.
    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AttributesImpl) return false

      if (this.running != other.running) return false
      if (this.executionCount != other.executionCount) return false

      return true
    }

    override public fun hashCode(): Int {
      var result = running.hashCode()
      result = executionCount.hashCode()
      return result
    }
  }
}
