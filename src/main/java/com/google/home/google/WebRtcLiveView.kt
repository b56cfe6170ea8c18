/*
 * Declares WebRtcLiveView as a Matter trait that combines WebRtcLiveViewTrait.Attributes with
 * WebRtcLiveViewCommands, and builds its factory. The companion gives MatterTraitFactory the
 * cluster id, the Attributes adapter and the Attribute fields. It also passes adapters for the two
 * enums and the Feature bitmap, keyed by type name, and ::WebRtcLiveViewImpl as the constructor.
 * Attribute and Command carry the same tags that the payload adapters read and write.
 */
package com.google.home.google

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

/** The Google trait WebRtcLiveView: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface WebRtcLiveView : MatterTrait, WebRtcLiveViewTrait.Attributes, WebRtcLiveViewCommands {
  override val factory: TraitFactory<WebRtcLiveView>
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
     * Only the first two attributes are nullable, and both are enums. supportedQualityHints is
     * also a list, matching the nullable list read at tag 0x1.
     */
    supportedTalkbackType("supportedTalkbackType", 0x0u, "TalkbackType", Type.Enum, false, NoOpDescriptor, true),
    supportedQualityHints("supportedQualityHints", 0x1u, "QualityHint", Type.Enum, true, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = WebRtcLiveViewAttributeDescriptor()
    }
  }

  /**
   * Each tag equals the requestId of the matching command object; for example, startLiveView 0x2
   * matches StartLiveViewCommand.requestId.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    changeLiveViewQuality("ChangeLiveViewQuality", 0x0u),
    extendLiveView("ExtendLiveView", 0x1u),
    startLiveView("StartLiveView", 0x2u),
    startTalkback("StartTalkback", 0x3u),
    stopLiveView("StopLiveView", 0x4u),
    stopTalkback("StopTalkback", 0x5u);
  }

  companion object :
    TraitFactory<WebRtcLiveView>(
      MatterTraitFactory(
        WebRtcLiveViewTrait.id,
        WebRtcLiveViewTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("QualityHint" to WebRtcLiveViewTrait.QualityHint.adapter, "TalkbackType" to WebRtcLiveViewTrait.TalkbackType.adapter),
        mapOf("Feature" to WebRtcLiveViewTrait.Feature.adapter),
        ::WebRtcLiveViewImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * A linear search over the seven entries; a tag that is not listed, such as 0xfffa, gives
     * null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Compares the camelCase fieldName case-sensitively, so "SupportedTalkbackType", the name the
     * payload reader uses, gives null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "WebRtcLiveView"
  }
}
