/*
 * Exposes the WebRtcTransportRequestor cluster as a trait that combines the attribute values from
 * WebRtcTransportRequestorTrait.Attributes with the command calls from
 * WebRtcTransportRequestorCommands. The companion factory ties together the cluster id, the
 * attributes adapter, the enum and bitmap adapters keyed by type name, and the implementation
 * constructor. The Attribute enum carries each attribute's wire tag and type data, and the factory
 * resolves attributes by scanning those entries. Whether an attribute or command is supported is
 * left to the implementation through the two supports overloads.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.ClusterStruct
import com.google.home.Descriptor
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.EventImportance
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.TraitFactory
import com.google.home.Type
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Matter cluster WebRtcTransportRequestor as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface WebRtcTransportRequestor : MatterTrait, WebRtcTransportRequestorTrait.Attributes, WebRtcTransportRequestorCommands {
  /**
   * Every instance reports the companion as its factory, so generic code can reach the cluster
   * metadata from any trait value.
   */
  override val factory: TraitFactory<WebRtcTransportRequestor>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    /**
     * currentSessions is the only nullable attribute and the only struct-typed one;
     * Attributes.Adapter reads its tag 0x0 with WebRtcSessionStruct.Adapter.
     */
    currentSessions("currentSessions", 0x0u, "WebRtcSessionStruct", Type.Struct, true, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The type name "Feature" is the key under which the factory below registers Feature.adapter.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = WebRtcTransportRequestorAttributeStructDescriptor()
    }
  }

  /**
   * Each tag here equals the command tag in the matching requestId of OfferCommand, AnswerCommand,
   * IceCandidatesCommand and EndCommand.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    offer("Offer", 0x0u),
    answer("Answer", 0x1u),
    iceCandidates("IceCandidates", 0x2u),
    end("End", 0x3u);
  }

  companion object :
    TraitFactory<WebRtcTransportRequestor>(
      MatterTraitFactory(
        WebRtcTransportRequestorTrait.id,
        WebRtcTransportRequestorTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("StreamUsageEnum" to WebRtcTransportRequestorTrait.StreamUsageEnum.adapter, "WebRtcEndReasonEnum" to WebRtcTransportRequestorTrait.WebRtcEndReasonEnum.adapter),
        mapOf("Feature" to WebRtcTransportRequestorTrait.Feature.adapter),
        ::WebRtcTransportRequestorImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * This is a linear scan over the six entries; a tag absent from the enum, such as 0xfffa,
     * returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * The name must match fieldName exactly, so "CurrentSessions" returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "WebRtcTransportRequestor"
  }
}
