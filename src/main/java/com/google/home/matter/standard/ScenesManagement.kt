/*
 * Publishes the ScenesManagement cluster as a trait type. The interface joins the attribute view
 * from ScenesManagementTrait with the command set, and its companion is the TraitFactory that
 * builds ScenesManagementImpl instances. The Attribute and Command enums give each member a tag,
 * and the companion's lookups resolve a tag or field name to an Attribute entry. The bitmap
 * adapters passed to the factory are keyed by the type names that appear in the field descriptors.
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

/** The Matter cluster ScenesManagement as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ScenesManagement : MatterTrait, ScenesManagementTrait.Attributes, ScenesManagementCommands {
  /**
   * Every instance reports the one shared companion as its factory.
   */
  override val factory: TraitFactory<ScenesManagement>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * isList and isNullable mirror the Attributes declarations. The two scene attributes are
   * nullable and the remaining five are not.
   */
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
     * Tags 0x1 and 0x2 must match the tags that ScenesManagementTrait.Attributes.Adapter reads and
     * writes.
     */
    sceneTableSize("sceneTableSize", 0x1u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    fabricSceneInfo("fabricSceneInfo", 0x2u, "SceneInfoStruct", Type.Struct, true, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * Built once and shared by every Attributes instance through its descriptor.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ScenesManagementAttributeStructDescriptor()
    }
  }

  /**
   * Tags run from 0x0 to 0x6 and then jump to 0x40 for copyScene. They equal the command numbers
   * used by the requestIds in ScenesManagementTrait.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    addScene("AddScene", 0x0u),
    viewScene("ViewScene", 0x1u),
    removeScene("RemoveScene", 0x2u),
    removeAllScenes("RemoveAllScenes", 0x3u),
    storeScene("StoreScene", 0x4u),
    recallScene("RecallScene", 0x5u),
    getSceneMembership("GetSceneMembership", 0x6u),
    copyScene("CopyScene", 0x40u);
  }

  /**
   * The bitmap adapter map uses the type names "CopyModeBitmap" and "Feature", the same strings
   * that appear as typeName in CopyScene's mode field and in the featureMap attribute.
   */
  companion object :
    TraitFactory<ScenesManagement>(
      MatterTraitFactory(
        ScenesManagementTrait.id,
        ScenesManagementTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("CopyModeBitmap" to ScenesManagementTrait.CopyModeBitmap.adapter, "Feature" to ScenesManagementTrait.Feature.adapter),
        ::ScenesManagementImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the seven entries; an unknown tag gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly, so "SceneTableSize" with a capital letter finds nothing.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ScenesManagement"
  }
}
