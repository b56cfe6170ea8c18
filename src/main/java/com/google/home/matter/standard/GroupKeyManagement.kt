/*
 * Declares the public shape of the group key management trait: four commands, each with a suspend
 * form that runs it and a Batchable form that returns a BatchableCommand, plus the attribute and
 * command enums keyed by numeric tags. The companion object is the TraitFactory. It hands
 * MatterTraitFactory the cluster id, the Attributes adapter, the attribute entries, the Feature
 * bitmap adapter and ::GroupKeyManagementImpl as the constructor. It also resolves attributes by
 * tag or by name with a linear search. The supports overloads let a caller check an attribute or
 * command before using it.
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

/** The Matter cluster GroupKeyManagement as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface GroupKeyManagement : MatterTrait, GroupKeyManagementTrait.Attributes {
  /**
   * KeySetWrite takes the whole GroupKeySetStruct and returns nothing; its Batchable twin below
   * takes the same argument and yields a BatchableCommand<Unit> instead of running the command.
   */
  suspend fun keySetWrite(groupKeySet: GroupKeyManagementTrait.GroupKeySetStruct): Unit

  fun keySetWriteBatchable(groupKeySet: GroupKeyManagementTrait.GroupKeySetStruct): BatchableCommand<Unit>

  /**
   * KeySetRead and KeySetReadAllIndices return a Response object, so their Batchable forms are
   * typed as BatchableCommand of that Response rather than of Unit.
   */
  suspend fun keySetRead(groupKeySetId: UShort): GroupKeyManagementTrait.KeySetReadCommand.Response

  fun keySetReadBatchable(groupKeySetId: UShort): BatchableCommand<GroupKeyManagementTrait.KeySetReadCommand.Response>

  suspend fun keySetRemove(groupKeySetId: UShort): Unit

  fun keySetRemoveBatchable(groupKeySetId: UShort): BatchableCommand<Unit>

  suspend fun keySetReadAllIndices(): GroupKeyManagementTrait.KeySetReadAllIndicesCommand.Response

  fun keySetReadAllIndicesBatchable(): BatchableCommand<GroupKeyManagementTrait.KeySetReadAllIndicesCommand.Response>

  /**
   * Every instance reports the companion as its factory, so all GroupKeyManagement traits share
   * one TraitFactory.
   */
  override val factory: TraitFactory<GroupKeyManagement>
    get() = Companion

  /**
   * Both supports overloads are answered from attribute data: the implementation looks for the
   * entry's tag in attributeList or in acceptedCommandList.
   */
  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Only the five global attributes are listed, with tags 0xfff8 to 0xfffd and 0xfffa skipped;
   * isNullable is false for every entry.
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
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = entries.toDescriptorMap()

          // Each value is cast unchecked to its property type, so the map must hold a non-null
          // value of the right type for all five attributes, or the cast throws.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            GroupKeyManagementTrait.AttributesImpl(
              fields[generatedCommandList] as List<UInt>,
              fields[acceptedCommandList] as List<UInt>,
              fields[attributeList] as List<UInt>,
              fields[featureMap] as GroupKeyManagementTrait.Feature,
              fields[clusterRevision] as UShort,
            )
        }
    }
  }


  /**
   * Tags 0x2 and 0x5 are absent because GroupKeyManagementTrait uses them as the response ids of
   * KeySetRead and KeySetReadAllIndices, not as commands a client sends.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    keySetWrite("KeySetWrite", 0x0u),
    keySetRead("KeySetRead", 0x1u),
    keySetRemove("KeySetRemove", 0x3u),
    keySetReadAllIndices("KeySetReadAllIndices", 0x4u);
  }

  companion object :
    TraitFactory<GroupKeyManagement>(
      MatterTraitFactory(
        GroupKeyManagementTrait.id,
        GroupKeyManagementTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to GroupKeyManagementTrait.Feature.adapter),
        ::GroupKeyManagementImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the five entries: tag 0xfffd returns clusterRevision, while 0xfffa or any
     * other unknown tag returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches the Kotlin field name exactly, so "featureMap" is found, but "FeatureMap", the name
     * used when reading payloads, is not.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "GroupKeyManagement"
  }
}
