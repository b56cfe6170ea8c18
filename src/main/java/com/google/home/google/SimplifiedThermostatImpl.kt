/*
 * Attribute getters are forwarded to the attributes snapshot through Kotlin delegation, so they
 * return the values this instance was built with. The support checks read the same snapshot's
 * advertised tag lists. Equality and hashing use metadata and attributes only, never the client.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** SimplifiedThermostat over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class SimplifiedThermostatImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: SimplifiedThermostatTrait.Attributes,
) : MatterTraitImpl(metadata, client), SimplifiedThermostat, SimplifiedThermostatTrait.Attributes by attributes {

  private fun setSystemModeRequest(systemMode: SimplifiedThermostatTrait.SystemModeEnum): SimplifiedThermostatTrait.SetSystemModeCommand.Request {
    return SimplifiedThermostatTrait.SetSystemModeCommand.Request(systemMode)
  }

  /**
   * Suspends while the request goes out. The batchable variant below passes the same id, request,
   * adapter and flag to createObjectCommand instead, so both paths build the same request.
   */
  override suspend fun setSystemMode(systemMode: SimplifiedThermostatTrait.SystemModeEnum): Unit =
    sendCommand(SimplifiedThermostatTrait.SetSystemModeCommand.requestId, setSystemModeRequest(systemMode), SimplifiedThermostatTrait.SetSystemModeCommand.Request.Adapter, false)

  override fun setSystemModeBatchable(systemMode: SimplifiedThermostatTrait.SystemModeEnum): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(SimplifiedThermostatTrait.SetSystemModeCommand.requestId, setSystemModeRequest(systemMode), SimplifiedThermostatTrait.SetSystemModeCommand.Request.Adapter, false)
    )

  /**
   * True only if the tag is in attributeList. After a read through the trait adapter, that list
   * holds systemMode's tag only when the value arrived non-null.
   */
  override fun supports(attribute: SimplifiedThermostat.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: SimplifiedThermostat.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared, so two instances over different clients with equal metadata and
   * attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is SimplifiedThermostatImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints only the attributes, e.g. "SimplifiedThermostat(systemMode=null, ...)", without
   * metadata.
   */
  override fun toString(): String = attributes.toString()
}
