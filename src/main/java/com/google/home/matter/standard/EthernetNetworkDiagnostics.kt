/*
 * Declares the EthernetNetworkDiagnostics trait as an interface that joins the cluster's read-only
 * Attributes with its command methods, and adds supports checks for attributes and for commands.
 * The Attribute enum gives each attribute its name, tag, type and flags, and the Command enum maps
 * the one command to its tag. The companion object passes these tables, the cluster id and the
 * adapters to MatterTraitFactory, which builds instances through ::EthernetNetworkDiagnosticsImpl.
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

/** The Matter cluster EthernetNetworkDiagnostics as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface EthernetNetworkDiagnostics : MatterTrait, EthernetNetworkDiagnosticsTrait.Attributes, EthernetNetworkDiagnosticsCommands {
  /**
   * Every instance returns the single companion object as its factory.
   */
  override val factory: TraitFactory<EthernetNetworkDiagnostics>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  /**
   * EthernetNetworkDiagnosticsImpl answers this from acceptedCommandList, not from attributeList.
   */
  fun supports(command: Command): Boolean

  /**
   * The nine cluster attributes, tags 0x0 to 0x8, are nullable. The five global attributes from
   * 0xfff8 up are not, and all of those except featureMap and clusterRevision are lists.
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
    phyRate("phyRate", 0x0u, "PhyRateEnum", Type.Enum, false, NoOpDescriptor, true),
    fullDuplex("fullDuplex", 0x1u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    packetRxCount("packetRxCount", 0x2u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    packetTxCount("packetTxCount", 0x3u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    txErrCount("txErrCount", 0x4u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    collisionCount("collisionCount", 0x5u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    overrunCount("overrunCount", 0x6u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    carrierDetect("carrierDetect", 0x7u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    timeSinceReset("timeSinceReset", 0x8u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = EthernetNetworkDiagnosticsStructDescriptor()
    }
  }

  /**
   * Tag 0x0 matches the command id in
   * EthernetNetworkDiagnosticsTrait.ResetCountsCommand.requestId, and supports(command) looks it
   * up in acceptedCommandList.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    resetCounts("ResetCounts", 0x0u);
  }

  /**
   * The adapter maps are keyed by the type names "PhyRateEnum" and "Feature", as in the typeName
   * column of Attribute.
   */
  companion object :
    TraitFactory<EthernetNetworkDiagnostics>(
      MatterTraitFactory(
        EthernetNetworkDiagnosticsTrait.id,
        EthernetNetworkDiagnosticsTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("PhyRateEnum" to EthernetNetworkDiagnosticsTrait.PhyRateEnum.adapter),
        mapOf("Feature" to EthernetNetworkDiagnosticsTrait.Feature.adapter),
        ::EthernetNetworkDiagnosticsImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the fourteen entries; an unknown tag gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Exact, case-sensitive match on fieldName, so "PhyRate" finds nothing.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "EthernetNetworkDiagnostics"
  }
}
