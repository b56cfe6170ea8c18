package com.google.home.google

import com.google.android.gms.internal.home.CustomAppDataMessage
import com.google.home.Trait
import com.google.home.TraitFactory

private const val TRAIT_ID = "home.internal.traits.CustomAppDataTrait"

/**
 * The platform trait of the home's CustomAppData object: string values that the app keeps per home
 * object and key, read and changed by command. A key that is not there fails with NOT_FOUND (5).
 */
class CustomAppData private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  @Suppress("UNUSED_PARAMETER") attributes: Unit,
) : PlatformTrait(metadata, client) {
  override val factory: TraitFactory<CustomAppData> = Companion

  suspend fun getCustomData(entityId: String, key: String): String? =
    sendCommand(GET_COMMAND, Payload(entityId, key), Payload).value

  suspend fun updateCustomData(entityId: String, key: String, value: String) =
    sendCommand(UPDATE_COMMAND, Payload(entityId, key, value))

  suspend fun deleteCustomData(entityId: String, key: String) =
    sendCommand(DELETE_COMMAND, Payload(entityId, key))

  /** The request of each command and the response of the get command. */
  class Payload(entityId: String, key: String, value: String = "") : PlatformTraitPayload<CustomAppDataMessage> {
    override val payload: CustomAppDataMessage =
      CustomAppDataMessage.newBuilder().setEntityId(entityId).setKey(key).setValue(value).zzJ()
    override val payloadParser: Parser<CustomAppDataMessage> = Companion

    companion object : Parser<CustomAppDataMessage> {
      override fun parseFrom(byteArray: ByteArray): CustomAppDataMessage = CustomAppDataMessage.parseFrom(byteArray)

      override fun encode(payload: CustomAppDataMessage): ByteArray = payload.zzac()
    }
  }

  companion object : TraitFactory<CustomAppData>(
    PlatformTraitFactory(TRAIT_ID, NoOpParser(), mapOf(), ::CustomAppData, mapOf(), mapOf())
  ) {
    const val ID = TRAIT_ID
    const val GET_COMMAND = "$ID.GetCustomData"
    const val UPDATE_COMMAND = "$ID.UpdateCustomData"
    const val DELETE_COMMAND = "$ID.DeleteCustomData"
  }
}
