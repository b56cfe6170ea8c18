/*
 * Exposes the WebRtcTransportProvider cluster as a MatterTrait. The interface combines the
 * attribute values from WebRtcTransportProviderTrait.Attributes with the command API. Its
 * companion is the shared factory that MatterTraitFactory builds from the cluster id, the
 * attribute adapter, the Attribute entries and the enum and bitmap adapters. The Attribute and
 * Command enums give each attribute and command its wire tag, and lookups by tag or by name search
 * those entries. factory returns the companion, so every instance refers to the same factory
 * object.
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

/** The Matter cluster WebRtcTransportProvider as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface WebRtcTransportProvider : MatterTrait, WebRtcTransportProviderTrait.Attributes, WebRtcTransportProviderCommands {
  override val factory: TraitFactory<WebRtcTransportProvider>
    get() = Companion

  /**
   * Both supports overloads are abstract, so each implementing class decides whether an attribute
   * or command is available.
   */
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
     * currentSessions is the only attribute here that is a list of structs and the only nullable
     * one. Its tag 0x0 is the one the Attributes adapter adds to attributeList only when a value
     * was read.
     */
    currentSessions("currentSessions", 0x0u, "WebRTCSessionStruct", Type.Struct, true, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The typeName "Feature" must match the key in the bitmap adapter map passed to
     * MatterTraitFactory below, or the featureMap attribute has no adapter.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = WebRtcTransportProviderAttributeStructDescriptor()
    }
  }

  /**
   * There are no entries for tags 0x1 or 0x3. In WebRtcTransportProviderTrait those ids are the
   * responseId values of SolicitOfferCommand and ProvideOfferCommand.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    solicitOffer("SolicitOffer", 0x0u),
    provideOffer("ProvideOffer", 0x2u),
    provideAnswer("ProvideAnswer", 0x4u),
    provideIceCandidates("ProvideIceCandidates", 0x5u),
    endSession("EndSession", 0x6u);
  }

  /**
   * The keys "StreamUsageEnum" and "WebRtcEndReasonEnum" equal the typeName defaults of the two
   * enum classes, which is how a type name is matched to its adapter.
   */
  companion object :
    TraitFactory<WebRtcTransportProvider>(
      MatterTraitFactory(
        WebRtcTransportProviderTrait.id,
        WebRtcTransportProviderTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("StreamUsageEnum" to WebRtcTransportProviderTrait.StreamUsageEnum.adapter, "WebRtcEndReasonEnum" to WebRtcTransportProviderTrait.WebRtcEndReasonEnum.adapter),
        mapOf("Feature" to WebRtcTransportProviderTrait.Feature.adapter),
        ::WebRtcTransportProviderImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the six entries; a tag with no entry, such as 0xfffa, yields null.
     * getAttributeByName does the same on fieldName and is case-sensitive.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "WebRtcTransportProvider"
  }
}
