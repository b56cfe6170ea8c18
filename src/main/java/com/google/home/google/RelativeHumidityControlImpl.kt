/*
 * Backs the relative-humidity control trait with a Matter client. Attribute reads are delegated to
 * the injected attributes object. The set and step commands put their arguments into
 * SetRelativeHumidityCommand or StepRelativeHumidityCommand requests and hand them, with the
 * matching adapter, to MatterTraitImpl: the suspending form calls sendCommand, and the Batchable
 * form passes the same request to createObjectCommand and wraps the result. The supports checks
 * look up tags in attributeList and acceptedCommandList, which come from the same delegated
 * attributes.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.google.RelativeHumidityControl.Attribute
import com.google.home.google.RelativeHumidityControl.Command
import com.google.home.google.RelativeHumidityControlTrait.Attributes
import com.google.home.google.RelativeHumidityControlTrait.SetRelativeHumidityCommand
import com.google.home.google.RelativeHumidityControlTrait.StepMode
import com.google.home.google.RelativeHumidityControlTrait.StepRelativeHumidityCommand
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/**
 * The client goes only to the superclass and is kept in no property here, so it plays no part in
 * equals, hashCode or toString.
 */
internal class RelativeHumidityControlImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: RelativeHumidityControlTrait.Attributes,
) : MatterTraitImpl(metadata, client), RelativeHumidityControl, Attributes by attributes {
  /** Compare two [RelativeHumidityControlImpl] instance. */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is RelativeHumidityControlImpl) {
      return false
    }
    // Metadata and attributes are the only state compared, so instances built over different
    // clients with equal metadata and attributes are equal.
    if ((metadata != other.metadata)) {
      return false
    }
    if (attributes != other.attributes) {
      return false
    }

    return true
  }

  /** Hash consistent with [equals]: metadata and attributes only. */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    // Combines the two hashes that equals compares; for example, metadata hash 2 and attributes
    // hash 5 give 31 * 2 + 5 = 67, and large values wrap around in Int arithmetic.
    result = 31 * result + attributes.hashCode()
    return result
  }

  /** Set RelativeHumidity on the device. */
  override suspend fun setRelativeHumidity(humidity: UInt) {
    // Suspends for as long as sendCommand does; the id, request and adapter all come from
    // SetRelativeHumidityCommand.
    sendCommand(
      requestId = SetRelativeHumidityCommand.requestId,
      request = SetRelativeHumidityCommand.Request(humidity = humidity),
      requestAdapter = SetRelativeHumidityCommand.Request.Adapter,
      false,
    )
  }

  /**
   * Set RelativeHumidity on the device.
   *
   * @return Asynchronous [Unit] result of the command.
   */
  override fun setRelativeHumidityBatchable(humidity: UInt): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(
        requestId = SetRelativeHumidityCommand.requestId,
        request = SetRelativeHumidityCommand.Request(humidity = humidity),
        requestAdapter = SetRelativeHumidityCommand.Request.Adapter,
        false,
      )
    )

  /** Step RelativeHumidity on the device. */
  override suspend fun stepRelativeHumidity(
    relativeHumidityPercent: UInt,
    relativeHumidityWeight: UInt,
    stepMode: StepMode,
  ) {
    // The three arguments go into one request as given, with no conversion of the percent or
    // weight in this method.
    sendCommand(
      requestId = StepRelativeHumidityCommand.requestId,
      request =
        StepRelativeHumidityCommand.Request(
          relativeHumidityPercent = relativeHumidityPercent,
          relativeHumidityWeight = relativeHumidityWeight,
          stepMode = stepMode,
        ),
      requestAdapter = StepRelativeHumidityCommand.Request.Adapter,
      false,
    )
  }

  /**
   * Step RelativeHumidity on the device.
   *
   * @return Asynchronous [Unit] result of the command.
   */
  override fun stepRelativeHumidityBatchable(
    relativeHumidityPercent: UInt,
    relativeHumidityWeight: UInt,
    stepMode: StepMode,
  ): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(
        requestId = StepRelativeHumidityCommand.requestId,
        request =
          StepRelativeHumidityCommand.Request(
            relativeHumidityPercent = relativeHumidityPercent,
            relativeHumidityWeight = relativeHumidityWeight,
            stepMode = stepMode,
          ),
        requestAdapter = StepRelativeHumidityCommand.Request.Adapter,
        false,
      )
    )

  /** Check if the [RelativeHumidityControl] supports this attribute. */
  override fun supports(attribute: Attribute): Boolean = attributeList.contains(attribute.tag)

  /** Check if the [RelativeHumidityControl] supports this command. */
  override fun supports(command: Command): Boolean = acceptedCommandList.contains(command.tag)

  /** Return a human-readable string representation of the object. */
  override fun toString(): String {
    // Only attribute values are printed, so instances with different metadata can show the same
    // text.
    return attributes.toString()
  }
}
