/*
 * Describes the platform trait for decommissioning a device, with two commands: an eligibility
 * check and the decommission itself. Each command is named by a COMMAND_ID built from ID. Both
 * commands send the same request shape, and both replies use one response message type.
 * RequestPayload turns a device id and an optional consent token into bytes and back. Each
 * command's ResponseParser maps the shared response message onto its own response class. Enum
 * values go over the wire as their ordinal, so the declaration order of both enums is part of the
 * encoding.
 */
package com.google.home.google

import com.google.android.gms.internal.home.DecommissionRequestMessage
import com.google.android.gms.internal.home.DecommissionResponseMessage
import com.google.android.gms.internal.home.zzbsi

/** The platform trait through which a device is decommissioned. */
class DeviceDecommissionTrait internal constructor() {
  /**
   * The parsers map a wire number n to entries[n], so position is the value. For example, 0 is
   * DecommissionEligibilityUnspecified, 1 is Eligible and 9 is IneligibleOther. Any number outside
   * 0..9 parses as null. Adding or moving an entry changes the meaning of every later number.
   */
  enum class DecommissionEligibility {
    DecommissionEligibilityUnspecified,
    Eligible,
    EligibleWithBridgeSideEffects,
    EligibleWithMultipleAffectedDevices,
    IneligibleNotAuthorized,
    IneligibleNonMatterDevice,
    IneligibleBridgedDevice,
    IneligibleMultiSourceDevice,
    IneligibleConsentRequired,
    IneligibleOther,
  }

  /**
   * Encoded by ordinal like DecommissionEligibility. The valid wire values are 0, 1 and 2, and any
   * other number parses as null.
   */
  enum class DecommissionResult {
    DecommissionResultUnspecified,
    DecommissionResultSuccess,
    DecommissionResultFailure,
  }

  /** The request of both commands: the device, and the consent token when consent was given. */
  class RequestPayload(deviceId: String, consentToken: String?) : PlatformTraitPayload<Pair<String, String?>> {
    override val payload: Pair<String, String?> = deviceId to consentToken

    override val payloadParser: Parser<Pair<String, String?>> =
      object : Parser<Pair<String, String?>> {
        // A null consent token skips setConsentToken, so the encoded message then carries only the
        // device id.
        override fun encode(payload: Pair<String, String?>): ByteArray =
          DecommissionRequestMessage.newBuilder()
            .setDeviceId(payload.first)
            .apply { payload.second?.let { setConsentToken(it) } }
            .zzJ()
            .zzac()

        // An empty consent token is turned into null, which is the value encode skips. Both an
        // unset and an empty token therefore come back as null.
        @Throws(zzbsi::class)
        override fun parseFrom(byteArray: ByteArray): Pair<String, String?> =
          DecommissionRequestMessage.parseFrom(byteArray).let { it.deviceId to it.consentToken.ifEmpty { null } }
      }
  }

  object CheckDecommissionEligibilityCommand {
    /**
     * Resolves to
     * "home.platform.traits.device.DeviceDecommissionTrait.CheckDecommissionEligibility", because
     * ID is the outer companion's constant.
     */
    const val COMMAND_ID: String = "$ID.CheckDecommissionEligibility"

    class CheckDecommissionEligibilityCommandResponse(
      val decommissionEligibility: DecommissionEligibility?,
      val bridgedDeviceIdsList: List<String>,
      val multipleAffectedDeviceIdsList: List<String>,
      val otherIneligibilityReasonExplanation: String?,
    )

    object ResponseParser : Parser<CheckDecommissionEligibilityCommandResponse> {
      @Throws(zzbsi::class)
      override fun parseFrom(byteArray: ByteArray): CheckDecommissionEligibilityCommandResponse {
        // Reads the same DecommissionResponseMessage type that DecommissionDeviceCommand parses,
        // but takes no result field from it.
        val message = DecommissionResponseMessage.parseFrom(byteArray)
        return CheckDecommissionEligibilityCommandResponse(
          DecommissionEligibility.entries.getOrNull(message.eligibility),
          message.bridgedDeviceIdsList,
          message.multipleAffectedDeviceIdsList,
          message.otherIneligibilityReasonExplanation,
        )
      }

      /**
       * Sets eligibility only when it is non-null, as its ordinal, and never sets a result. For
       * example, Eligible with empty lists and no explanation sets only eligibility 1.
       */
      override fun encode(payload: CheckDecommissionEligibilityCommandResponse): ByteArray =
        DecommissionResponseMessage.newBuilder()
          .apply { payload.decommissionEligibility?.let { setEligibility(it.ordinal) } }
          .addAllBridgedDeviceIds(payload.bridgedDeviceIdsList)
          .addAllMultipleAffectedDeviceIds(payload.multipleAffectedDeviceIdsList)
          .apply { payload.otherIneligibilityReasonExplanation?.let { setOtherIneligibilityReasonExplanation(it) } }
          .zzJ()
          .zzac()
    }
  }

  object DecommissionDeviceCommand {
    const val COMMAND_ID: String = "$ID.DecommissionDevice"

    class DecommissionDeviceCommandResponse(
      val result: DecommissionResult?,
      val eligibility: DecommissionEligibility?,
      val decommissionedDeviceIdsList: List<String>,
      val otherIneligibilityReasonExplanation: String?,
    )

    object ResponseParser : Parser<DecommissionDeviceCommandResponse> {
      @Throws(zzbsi::class)
      override fun parseFrom(byteArray: ByteArray): DecommissionDeviceCommandResponse {
        // Result and eligibility are each mapped by position. A message with result 1 and
        // eligibility 1 gives DecommissionResultSuccess and Eligible.
        val message = DecommissionResponseMessage.parseFrom(byteArray)
        return DecommissionDeviceCommandResponse(
          DecommissionResult.entries.getOrNull(message.result),
          DecommissionEligibility.entries.getOrNull(message.eligibility),
          message.decommissionedDeviceIdsList,
          message.otherIneligibilityReasonExplanation,
        )
      }

      /**
       * Sets result and eligibility only when they are non-null. For example,
       * DecommissionResultFailure with a null eligibility writes result 2 and no eligibility.
       */
      override fun encode(payload: DecommissionDeviceCommandResponse): ByteArray =
        DecommissionResponseMessage.newBuilder()
          .apply { payload.result?.let { setResult(it.ordinal) } }
          .apply { payload.eligibility?.let { setEligibility(it.ordinal) } }
          .addAllDecommissionedDeviceIds(payload.decommissionedDeviceIdsList)
          .apply { payload.otherIneligibilityReasonExplanation?.let { setOtherIneligibilityReasonExplanation(it) } }
          .zzJ()
          .zzac()
    }
  }

  /** The trait has no attributes. */
  interface Attributes {
    companion object : Parser<Attributes> {
      /**
       * The bytes are not read. Each call returns a new anonymous Attributes that compares by
       * identity.
       */
      override fun parseFrom(byteArray: ByteArray): Attributes = object : Attributes {}

      /**
       * Returns an empty array, whatever value is passed.
       */
      override fun encode(payload: Attributes): ByteArray = byteArrayOf()
    }
  }

  companion object {
    const val ID: String = "home.platform.traits.device.DeviceDecommissionTrait"
  }
}
