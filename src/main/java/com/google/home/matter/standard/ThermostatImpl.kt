/*
 * Binds the thermostat trait to a Matter client. Attribute reads are answered by delegating to a
 * held attributes snapshot, while changes and commands go out through the client. update copies
 * the snapshot into MutableAttributes, lets the caller edit the copy, hands a new instance built
 * on the edit to a callback, writes the edit and returns that instance. atomicRequest sends its
 * request at once, and atomicRequestBatchable wraps the same request for later sending. supports
 * answers from the snapshot's attribute and accepted-command lists.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** Thermostat over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ThermostatImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ThermostatTrait.Attributes,
) : MatterTraitImpl(metadata, client), Thermostat, ThermostatTrait.Attributes by attributes {

  override suspend fun update(
    optimisticReturn: (Thermostat) -> Unit,
    init: ThermostatTrait.MutableAttributes.() -> Unit,
  ): Thermostat {
    // Starts from a copy of the current snapshot, so properties the init block leaves alone keep
    // their present values in the returned state.
    val mutableAttributes = ThermostatTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    val optimisticState = ThermostatImpl(metadata, client, mutableAttributes)
    // The callback runs before the write is attempted, so it has already seen the edited state
    // even if the write then throws.
    optimisticReturn(optimisticState)
    // MutableAttributes.Adapter sends only the properties the init block gave a non-null value. An
    // edit that sets nothing still opens the cluster wrapper.
    write(ThermostatTrait.MutableAttributes.Adapter, mutableAttributes, false)
    // Returns the locally built state, not anything read back from the device after the write.
    return optimisticState
  }

  private fun atomicRequestRequest(requestType: ThermostatTrait.AtomicRequestTypeEnum, attributeRequests: List<UInt>, optionalArgs: ThermostatTrait.AtomicRequestCommand.OptionalArgs.() -> Unit): ThermostatTrait.AtomicRequestCommand.Request {
    // Applies the caller's lambda to a fresh argument holder. The timeout reaches the Request as
    // an OptionalValue, and Request.Adapter.write emits tag 0x2 only when that value is present.
    val values = ThermostatAtomicRequestOptionalArgs().apply(optionalArgs)
    return ThermostatTrait.AtomicRequestCommand.Request(requestType, attributeRequests, values.timeoutAsOptional())
  }

  override suspend fun atomicRequest(requestType: ThermostatTrait.AtomicRequestTypeEnum, attributeRequests: List<UInt>, optionalArgs: ThermostatTrait.AtomicRequestCommand.OptionalArgs.() -> Unit): ThermostatTrait.AtomicRequestCommand.Response =
    sendCommand(ThermostatTrait.AtomicRequestCommand.requestId, atomicRequestRequest(requestType, attributeRequests, optionalArgs), ThermostatTrait.AtomicRequestCommand.Request.Adapter, ThermostatTrait.AtomicRequestCommand.Response.Adapter, false)

  /**
   * Builds the same Request as atomicRequest, but does not send it here. It pairs the created
   * command with the response adapter, so the command can go out later as part of a batch.
   */
  override fun atomicRequestBatchable(requestType: ThermostatTrait.AtomicRequestTypeEnum, attributeRequests: List<UInt>, optionalArgs: ThermostatTrait.AtomicRequestCommand.OptionalArgs.() -> Unit): BatchableCommand<ThermostatTrait.AtomicRequestCommand.Response> =
    BatchableCommand(
      createObjectCommand(ThermostatTrait.AtomicRequestCommand.requestId, atomicRequestRequest(requestType, attributeRequests, optionalArgs), ThermostatTrait.AtomicRequestCommand.Request.Adapter, false), ThermostatTrait.AtomicRequestCommand.Response.Adapter
    )

  /**
   * Looks the tag up in this snapshot's attributeList. For snapshots decoded by
   * ThermostatTrait.Attributes.Adapter, that list holds only tags the report carried, so an
   * attribute the device omitted reads as unsupported.
   */
  override fun supports(attribute: Thermostat.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: Thermostat.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * Two instances match when their metadata and attributes match. The client plays no part in
   * equality or in the hash.
   */
  override fun equals(other: Any?): Boolean =
    other is ThermostatImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
