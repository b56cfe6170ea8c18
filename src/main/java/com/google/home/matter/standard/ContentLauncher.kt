/*
 * Declares the trait interface for the ContentLauncher cluster. Attributes come through
 * ContentLauncherTrait.Attributes. Each of the two commands, LaunchContent and LaunchUrl, is
 * offered as a suspend call returning the command's Response and as a batchable form returning a
 * BatchableCommand of that Response. Optional arguments are set in a lambda on the command's
 * OptionalArgs, which by default sets nothing. The companion builds the trait factory from the
 * cluster id, the attributes adapter, four enum adapters, two bitmap adapters and the
 * ContentLauncherImpl constructor, and answers lookups by tag or name from the Attribute entries.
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
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Matter cluster ContentLauncher as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ContentLauncher : MatterTrait, ContentLauncherTrait.Attributes {
  /**
   * Suspending form of LaunchContent. search and autoPlay are required; any other argument is set
   * inside optionalArgs.
   */
  suspend fun launchContent(search: ContentLauncherTrait.ContentSearchStruct, autoPlay: Boolean, optionalArgs: ContentLauncherTrait.LaunchContentCommand.OptionalArgs.() -> Unit = {}): ContentLauncherTrait.LaunchContentCommand.Response

  /**
   * Takes the same arguments as launchContent but returns a BatchableCommand typed with the same
   * Response.
   */
  fun launchContentBatchable(search: ContentLauncherTrait.ContentSearchStruct, autoPlay: Boolean, optionalArgs: ContentLauncherTrait.LaunchContentCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<ContentLauncherTrait.LaunchContentCommand.Response>

  /**
   * contentUrl is the only required argument; the rest go through optionalArgs.
   */
  suspend fun launchUrl(contentUrl: String, optionalArgs: ContentLauncherTrait.LaunchUrlCommand.OptionalArgs.() -> Unit = {}): ContentLauncherTrait.LaunchUrlCommand.Response

  /**
   * Batchable form of launchUrl, typed with LaunchUrlCommand.Response.
   */
  fun launchUrlBatchable(contentUrl: String, optionalArgs: ContentLauncherTrait.LaunchUrlCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<ContentLauncherTrait.LaunchUrlCommand.Response>

  override val factory: TraitFactory<ContentLauncher>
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
     * acceptHeader is a nullable list of strings. supportedStreamingProtocols is a nullable bitmap
     * whose typeName, SupportedProtocolsBitmap, selects its adapter in the companion.
     */
    acceptHeader("acceptHeader", 0x0u, "String", Type.String, true, NoOpDescriptor, true),
    supportedStreamingProtocols("supportedStreamingProtocols", 0x1u, "SupportedProtocolsBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ContentLauncherAttributeStructDescriptor()
    }
  }

  /**
   * There is one entry per command pair above, with tags 0x0 and 0x1.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    launchContent("LaunchContent", 0x0u),
    launchUrl("LaunchUrl", 0x1u);
  }

  /**
   * Adapter maps are keyed by the typeName strings used in the Attribute entries; for example,
   * SupportedProtocolsBitmap serves supportedStreamingProtocols and Feature serves featureMap. The
   * four enum adapters are registered by their enum names.
   */
  companion object :
    TraitFactory<ContentLauncher>(
      MatterTraitFactory(
        ContentLauncherTrait.id,
        ContentLauncherTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("CharacteristicEnum" to ContentLauncherTrait.CharacteristicEnum.adapter, "MetricTypeEnum" to ContentLauncherTrait.MetricTypeEnum.adapter, "ParameterEnum" to ContentLauncherTrait.ParameterEnum.adapter, "StatusEnum" to ContentLauncherTrait.StatusEnum.adapter),
        mapOf("SupportedProtocolsBitmap" to ContentLauncherTrait.SupportedProtocolsBitmap.adapter, "Feature" to ContentLauncherTrait.Feature.adapter),
        ::ContentLauncherImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Returns null when the tag is not one of the seven entries, for example 0x2.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Exact, case-sensitive match on fieldName.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ContentLauncher"

    val clusterId: ClusterId
      get() = ContentLauncherTrait.id
  }
}
