package com.google.home.google

import com.google.android.gms.internal.home.LocalInteractionDiscoveryMessage
import com.google.home.Descriptor
import com.google.home.NoOpDescriptor
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi

/**
 * The platform trait of a structure's discovery object, which carries the structure's automation
 * candidates. Its id is the one the automation discovery subscribes to; the command's id and field
 * tags are not published: the command id is [ID], "." and the command's name, and fields are
 * numbered from 1.
 */
@OptIn(HomeExperimentalGenericApi::class)
class LocalInteractionDiscoveryTrait internal constructor() {
  interface Attributes {
    companion object : Parser<Attributes> {
      override fun parseFrom(byteArray: ByteArray): Attributes =
        AttributesImpl(LocalInteractionDiscoveryMessage.parseFrom(byteArray))

      override fun encode(payload: Attributes): ByteArray = (payload as AttributesImpl).message.toByteArray()
    }

    val structureObjectId: String
    /** The candidates, each an encoded ClientRequest. */
    val automationCandidateNodes: List<ByteArray>
    /** The candidates in one encoded ResponseProto; empty until the discovery is initialized. */
    val compressedResponse: ByteArray
    val lastUpdatedTimestampSeconds: Long
  }

  class AttributesImpl internal constructor(internal val message: LocalInteractionDiscoveryMessage) : Attributes {
    override val structureObjectId: String get() = message.structureObjectId
    override val automationCandidateNodes: List<ByteArray> get() = message.automationCandidateNodesList.map { it.toByteArray() }
    override val compressedResponse: ByteArray get() = message.compressedResponse.toByteArray()
    override val lastUpdatedTimestampSeconds: Long get() = message.lastUpdatedTimestampSeconds
  }

  /** What the client asks the discovery to do: compress the candidates of its response. */
  enum class Feature(val id: Int) {
    Compression(1),
  }

  enum class Fields(
    override val tag: UInt,
    override val typeEnum: Type,
    override val isList: Boolean = false,
  ) : MessageField {
    features(1u, Type.Int, true);

    override val descriptor: Descriptor
      get() = NoOpDescriptor
  }

  /** Starts the discovery of the structure's candidates with the client's features. */
  @HomeExperimentalGenericApi
  object InitializeDiscoveryCommand :
    FieldsCommand(ID, "InitializeDiscoveryCommand", listOf(Fields.features), listOf()) {
    class RequestPayload(features: List<Feature>) :
      FieldsPayload(listOf(Fields.features), Fields.features to features.map { it.id })
  }

  companion object {
    const val ID = "home.platform.traits.discovery.LocalInteractionDiscoveryTrait"
  }
}
