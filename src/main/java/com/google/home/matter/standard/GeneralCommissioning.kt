/*
 * Declares the GeneralCommissioning trait. It joins the cluster attributes, the command methods
 * and an update method that works on GeneralCommissioningTrait.MutableAttributes. Attribute
 * describes each attribute's tag, type and nullability, and Command lists the four request
 * commands by tag. The companion builds the factory from the cluster id, the attribute adapter,
 * the Attribute entries, three enum adapters, the Feature adapter and the GeneralCommissioningImpl
 * constructor. GeneralCommissioningImpl answers both supports methods from the attribute list and
 * the accepted command list of its attributes.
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

/** The Matter cluster GeneralCommissioning as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface GeneralCommissioning : MatterTrait, GeneralCommissioningTrait.Attributes, GeneralCommissioningCommands, Updatable<GeneralCommissioning, GeneralCommissioningTrait.MutableAttributes> {
  /**
   * Returns the companion object, so every instance shares one factory.
   */
  override val factory: TraitFactory<GeneralCommissioning>
    get() = Companion

  /**
   * GeneralCommissioningImpl answers this by looking for the attribute's tag in attributeList.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * GeneralCommissioningImpl answers this by looking for the command's tag in acceptedCommandList.
   */
  fun supports(command: Command): Boolean

  /**
   * All thirteen cluster attributes, tags 0x0 through 0xc, are nullable. basicCommissioningInfo is
   * the only Type.Struct entry and recoveryIdentifier the only ByteArray; the global attributes at
   * 0xfff8 and above are not nullable.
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
    breadcrumb("breadcrumb", 0x0u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    basicCommissioningInfo("basicCommissioningInfo", 0x1u, "BasicCommissioningInfo", Type.Struct, false, NoOpDescriptor, true),
    regulatoryConfig("regulatoryConfig", 0x2u, "RegulatoryLocationTypeEnum", Type.Enum, false, NoOpDescriptor, true),
    locationCapability("locationCapability", 0x3u, "RegulatoryLocationTypeEnum", Type.Enum, false, NoOpDescriptor, true),
    supportsConcurrentConnection("supportsConcurrentConnection", 0x4u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    tcAcceptedVersion("tcAcceptedVersion", 0x5u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    tcMinRequiredVersion("tcMinRequiredVersion", 0x6u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    tcAcknowledgements("tcAcknowledgements", 0x7u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    tcAcknowledgementsRequired("tcAcknowledgementsRequired", 0x8u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    tcUpdateDeadline("tcUpdateDeadline", 0x9u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    recoveryIdentifier("recoveryIdentifier", 0xau, "ByteArray", Type.ByteArray, false, NoOpDescriptor, true),
    networkRecoveryReason("networkRecoveryReason", 0xbu, "NetworkRecoveryReasonEnum", Type.Enum, false, NoOpDescriptor, true),
    isCommissioningWithoutPower("isCommissioningWithoutPower", 0xcu, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * Created once with the companion and returned to every caller.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = GeneralCommissioningStructDescriptor()
    }
  }

  /**
   * Each tag is the request command id used in GeneralCommissioningTrait: 0x0, 0x2, 0x4 and 0x6.
   * The odd ids 0x1, 0x3, 0x5 and 0x7 are the matching responses and are not listed here. For
   * example, supports(armFailSafe) is true when acceptedCommandList contains 0x0.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    armFailSafe("ArmFailSafe", 0x0u),
    setRegulatoryConfig("SetRegulatoryConfig", 0x2u),
    commissioningComplete("CommissioningComplete", 0x4u),
    setTcAcknowledgements("SetTcAcknowledgements", 0x6u);
  }

  /**
   * CommissioningErrorEnum is registered even though no Attribute entry has that typeName; it is
   * the errorCode type of every command response. The other two enum keys match the typeName
   * values of the attributes that use them.
   */
  companion object :
    TraitFactory<GeneralCommissioning>(
      MatterTraitFactory(
        GeneralCommissioningTrait.id,
        GeneralCommissioningTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("CommissioningErrorEnum" to GeneralCommissioningTrait.CommissioningErrorEnum.adapter, "NetworkRecoveryReasonEnum" to GeneralCommissioningTrait.NetworkRecoveryReasonEnum.adapter, "RegulatoryLocationTypeEnum" to GeneralCommissioningTrait.RegulatoryLocationTypeEnum.adapter),
        mapOf("Feature" to GeneralCommissioningTrait.Feature.adapter),
        ::GeneralCommissioningImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Searches the eighteen entries in order and returns the first whose tag matches, or null; for
     * example, 0xbu gives networkRecoveryReason.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly and case-sensitively: "breadcrumb" finds an entry, "Breadcrumb"
     * finds none.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "GeneralCommissioning"
  }
}
