package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Implementation of [ServiceArea] that sends commands through the client and delegates attributes. */
internal class ServiceAreaImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ServiceAreaTrait.Attributes,
) : ServiceArea, MatterTraitImpl(metadata, client), ServiceAreaTrait.Attributes by attributes {
  /**
   * SelectAreas command
   *
   * @param newAreas the area IDs to select.
   */
  override suspend fun selectAreas(newAreas: List<UInt>): ServiceAreaTrait.SelectAreasCommand.Response {
    // The request is encoded with Request.Adapter and the reply is decoded with Response.Adapter.
    return sendCommand(
      ServiceAreaTrait.SelectAreasCommand.requestId,
      ServiceAreaTrait.SelectAreasCommand.Request(newAreas),
      ServiceAreaTrait.SelectAreasCommand.Request.Adapter,
      ServiceAreaTrait.SelectAreasCommand.Response.Adapter,
      false,
    )
  }

  /**
   * SelectAreas command batchable invoke variant.
   *
   * @param newAreas the area IDs to select.
   * @return A BatchableCommand wrapping the request.
   */
  override fun selectAreasBatchable(
    newAreas: List<UInt>
  ): BatchableCommand<ServiceAreaTrait.SelectAreasCommand.Response> {
    // The command is built here without a call to sendCommand. The response adapter is attached to
    // it so the reply can be decoded later.
    val command =
      createObjectCommand(
        ServiceAreaTrait.SelectAreasCommand.requestId,
        ServiceAreaTrait.SelectAreasCommand.Request(newAreas),
        ServiceAreaTrait.SelectAreasCommand.Request.Adapter,
        false,
      )
    return BatchableCommand(command, ServiceAreaTrait.SelectAreasCommand.Response.Adapter)
  }

  /**
   * SkipArea command
   *
   * @param skippedArea the area ID to skip.
   */
  override suspend fun skipArea(skippedArea: UInt): ServiceAreaTrait.SkipAreaCommand.Response {
    return sendCommand(
      ServiceAreaTrait.SkipAreaCommand.requestId,
      ServiceAreaTrait.SkipAreaCommand.Request(skippedArea),
      ServiceAreaTrait.SkipAreaCommand.Request.Adapter,
      ServiceAreaTrait.SkipAreaCommand.Response.Adapter,
      false,
    )
  }

  /**
   * SkipArea command batchable invoke variant.
   *
   * @param skippedArea the area ID to skip.
   * @return A BatchableCommand wrapping the request.
   */
  override fun skipAreaBatchable(
    skippedArea: UInt
  ): BatchableCommand<ServiceAreaTrait.SkipAreaCommand.Response> {
    val command =
      createObjectCommand(
        ServiceAreaTrait.SkipAreaCommand.requestId,
        ServiceAreaTrait.SkipAreaCommand.Request(skippedArea),
        ServiceAreaTrait.SkipAreaCommand.Request.Adapter,
        false,
      )
    return BatchableCommand(command, ServiceAreaTrait.SkipAreaCommand.Response.Adapter)
  }

  /** Returns true if [attribute] is supported by this trait. */
  override fun supports(attribute: ServiceArea.Attribute): Boolean {
    // Support is read from attributes.attributeList and matched by tag, so an attribute listed in
    // the enum can still report false.
    return attributes.attributeList.contains((attribute.tag))
  }

  /** Returns true if [command] is supported by this trait. */
  override fun supports(command: ServiceArea.Command): Boolean {
    // Only acceptedCommandList is checked; generatedCommandList is not consulted.
    return attributes.acceptedCommandList.contains((command.tag))
  }

  /** Return a string containing trait attribute field values. */
  override fun toString(): String {
    // Only attribute values are printed; metadata is left out.
    return attributes.toString()
  }

  /** Return true if [other] contains all of the same attributes and their values. */
  override fun equals(other: Any?) =
    when {
      // The client is not compared, so two instances with equal metadata and attributes are equal
      // even when they use different clients.
      this === other -> true
      other !is ServiceAreaImpl -> false
      metadata != other.metadata -> false
      attributes != other.attributes -> false
      else -> true
    }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }
}
