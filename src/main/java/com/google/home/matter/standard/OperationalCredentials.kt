/*
 * Declares the OperationalCredentials cluster as the app sees it. There is a suspend call and a
 * batchable twin for each of its eight commands. Attribute access is inherited from
 * OperationalCredentialsTrait.Attributes, and two supports checks cover attributes and commands.
 * The companion object is the TraitFactory: it hands MatterTraitFactory the cluster id, the
 * attribute adapter, the Attribute entries, the enum and bitmap adapters keyed by type name, and
 * OperationalCredentialsImpl's constructor. Attribute and Command hold the wire tags that the id
 * lookups and the supports checks compare against.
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

/** The Matter cluster OperationalCredentials as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface OperationalCredentials : MatterTrait, OperationalCredentialsTrait.Attributes {
  /**
   * Each command has two forms. The suspend form sends at once and returns the decoded Response.
   * The Batchable form returns a BatchableCommand that is dispatched later together with others.
   */
  suspend fun attestationRequest(attestationNonce: ByteArray): OperationalCredentialsTrait.AttestationRequestCommand.Response

  fun attestationRequestBatchable(attestationNonce: ByteArray): BatchableCommand<OperationalCredentialsTrait.AttestationRequestCommand.Response>

  /**
   * optionalArgs is a builder lambda run on a fresh holder inside the implementation, and the
   * default {} sets nothing. The holder's values reach the Request as OptionalValue fields, and
   * Request.write omits any that are absent.
   */
  suspend fun csrRequest(csrNonce: ByteArray, optionalArgs: OperationalCredentialsTrait.CsrRequestCommand.OptionalArgs.() -> Unit = {}): OperationalCredentialsTrait.CsrRequestCommand.Response

  fun csrRequestBatchable(csrNonce: ByteArray, optionalArgs: OperationalCredentialsTrait.CsrRequestCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<OperationalCredentialsTrait.CsrRequestCommand.Response>

  suspend fun addNoc(nocValue: ByteArray, ipkValue: ByteArray, caseAdminSubject: ULong, adminVendorId: UShort, optionalArgs: OperationalCredentialsTrait.AddNocCommand.OptionalArgs.() -> Unit = {}): OperationalCredentialsTrait.AddNocCommand.Response

  fun addNocBatchable(nocValue: ByteArray, ipkValue: ByteArray, caseAdminSubject: ULong, adminVendorId: UShort, optionalArgs: OperationalCredentialsTrait.AddNocCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<OperationalCredentialsTrait.AddNocCommand.Response>

  suspend fun updateNoc(nocValue: ByteArray, optionalArgs: OperationalCredentialsTrait.UpdateNocCommand.OptionalArgs.() -> Unit = {}): OperationalCredentialsTrait.UpdateNocCommand.Response

  fun updateNocBatchable(nocValue: ByteArray, optionalArgs: OperationalCredentialsTrait.UpdateNocCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<OperationalCredentialsTrait.UpdateNocCommand.Response>

  suspend fun updateFabricLabel(label: String): OperationalCredentialsTrait.UpdateFabricLabelCommand.Response

  fun updateFabricLabelBatchable(label: String): BatchableCommand<OperationalCredentialsTrait.UpdateFabricLabelCommand.Response>

  suspend fun removeFabric(fabricIndex: UByte): OperationalCredentialsTrait.RemoveFabricCommand.Response

  fun removeFabricBatchable(fabricIndex: UByte): BatchableCommand<OperationalCredentialsTrait.RemoveFabricCommand.Response>

  /**
   * Returns Unit because SetVidVerificationStatementCommand defines no responseId and no Response,
   * so nothing is decoded from the reply.
   */
  suspend fun setVidVerificationStatement(optionalArgs: OperationalCredentialsTrait.SetVidVerificationStatementCommand.OptionalArgs.() -> Unit = {}): Unit

  fun setVidVerificationStatementBatchable(optionalArgs: OperationalCredentialsTrait.SetVidVerificationStatementCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<Unit>

  suspend fun signVidVerificationRequest(fabricIndex: UByte, clientChallenge: ByteArray): OperationalCredentialsTrait.SignVidVerificationRequestCommand.Response

  fun signVidVerificationRequestBatchable(fabricIndex: UByte, clientChallenge: ByteArray): BatchableCommand<OperationalCredentialsTrait.SignVidVerificationRequestCommand.Response>

  /**
   * Every instance reports the same companion, so a trait can always be traced back to the factory
   * that builds it.
   */
  override val factory: TraitFactory<OperationalCredentials>
    get() = Companion

  /**
   * The answer comes from the device's attributeList held in the current snapshot, not from this
   * enum, so an entry listed here can still report false.
   */
  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Each entry mirrors one Attributes property, and its tag is the wire id that getFieldValueById
   * switches on. isNullable is true for the six cluster attributes (tags 0x0 to 0x5) and false for
   * the five global ones (0xfff8 onward). Those five are the ones Attributes.Adapter.read always
   * fills.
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
    nocs("nocs", 0x0u, "NocStruct", Type.Struct, true, NoOpDescriptor, true),
    fabrics("fabrics", 0x1u, "FabricDescriptorStruct", Type.Struct, true, NoOpDescriptor, true),
    supportedFabrics("supportedFabrics", 0x2u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    commissionedFabrics("commissionedFabrics", 0x3u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    trustedRootCertificates("trustedRootCertificates", 0x4u, "ByteArray", Type.ByteArray, true, NoOpDescriptor, true),
    currentFabricIndex("currentFabricIndex", 0x5u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = OperationalCredentialsAttributeStructDescriptor()
    }
  }

  /**
   * tag is the request command id, the same number used in the matching requestId and checked
   * against acceptedCommandList by supports. Some gaps in the numbering, such as 0x1, 0x5, 0x8 and
   * 0xe, are the response ids used in OperationalCredentialsTrait.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    attestationRequest("AttestationRequest", 0x0u),
    csrRequest("CsrRequest", 0x4u),
    addNoc("AddNoc", 0x6u),
    updateNoc("UpdateNoc", 0x7u),
    updateFabricLabel("UpdateFabricLabel", 0x9u),
    removeFabric("RemoveFabric", 0xau),
    setVidVerificationStatement("SetVidVerificationStatement", 0xcu),
    signVidVerificationRequest("SignVidVerificationRequest", 0xdu);
  }

  companion object :
    TraitFactory<OperationalCredentials>(
      MatterTraitFactory(
        OperationalCredentialsTrait.id,
        OperationalCredentialsTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("NodeOperationalCertStatusEnum" to OperationalCredentialsTrait.NodeOperationalCertStatusEnum.adapter),
        mapOf("Feature" to OperationalCredentialsTrait.Feature.adapter),
        ::OperationalCredentialsImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear scan over the eleven entries that returns the first match. A tag with no entry, such
     * as 0xfffa, gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly, case included, so "nocs" finds the first entry while "Nocs" gives
     * null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "OperationalCredentials"
  }
}
