/*
 * Binds the ExtendedColorControl trait to a MatterTraitClient and one attribute snapshot.
 * Attribute reads go straight to the ExtendedColorControlTrait.Attributes passed in, through
 * interface delegation. Each colour command has two entry points: a suspending call that sends
 * through sendCommand, and a Batchable variant that wraps the same request in a BatchableCommand
 * without sending it. Both entry points share one private builder per command, so the request id,
 * payload and adapter are the same on either path. Support checks consult only the lists held in
 * the snapshot.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ExtendedColorControl over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ExtendedColorControlImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ExtendedColorControlTrait.Attributes,
) : MatterTraitImpl(metadata, client), ExtendedColorControl, ExtendedColorControlTrait.Attributes by attributes {

  private fun moveToColorHsvRequest(hue: Float, saturation: Float, `value`: Float): ExtendedColorControlTrait.MoveToColorHsvCommand.Request {
    return ExtendedColorControlTrait.MoveToColorHsvCommand.Request(hue, saturation, `value`)
  }

  /**
   * Suspends until sendCommand returns; MoveToColorHsvCommand.Request.Adapter writes hue,
   * saturation and value under tags 0, 1 and 2.
   */
  override suspend fun moveToColorHsv(hue: Float, saturation: Float, `value`: Float): Unit =
    sendCommand(ExtendedColorControlTrait.MoveToColorHsvCommand.requestId, moveToColorHsvRequest(hue, saturation, `value`), ExtendedColorControlTrait.MoveToColorHsvCommand.Request.Adapter, false)

  /**
   * Builds the command object now but sends nothing here.
   */
  override fun moveToColorHsvBatchable(hue: Float, saturation: Float, `value`: Float): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedColorControlTrait.MoveToColorHsvCommand.requestId, moveToColorHsvRequest(hue, saturation, `value`), ExtendedColorControlTrait.MoveToColorHsvCommand.Request.Adapter, false)
    )

  private fun moveToColorRgbRequest(red: UByte, green: UByte, blue: UByte): ExtendedColorControlTrait.MoveToColorRgbCommand.Request {
    return ExtendedColorControlTrait.MoveToColorRgbCommand.Request(red, green, blue)
  }

  /**
   * Each channel is a UByte, so only 0 to 255 can be passed, for example (255u, 128u, 0u).
   */
  override suspend fun moveToColorRgb(red: UByte, green: UByte, blue: UByte): Unit =
    sendCommand(ExtendedColorControlTrait.MoveToColorRgbCommand.requestId, moveToColorRgbRequest(red, green, blue), ExtendedColorControlTrait.MoveToColorRgbCommand.Request.Adapter, false)

  override fun moveToColorRgbBatchable(red: UByte, green: UByte, blue: UByte): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedColorControlTrait.MoveToColorRgbCommand.requestId, moveToColorRgbRequest(red, green, blue), ExtendedColorControlTrait.MoveToColorRgbCommand.Request.Adapter, false)
    )

  /**
   * Returns true only if the attribute's tag is in attributeList. Adapter.read puts an optional
   * attribute there only when it arrived with a non-null value, so an attribute read back absent
   * or null reports false.
   */
  override fun supports(attribute: ExtendedColorControl.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Checks the command's tag against acceptedCommandList, so with the empty default list from
   * AttributesImpl every command reports unsupported.
   */
  override fun supports(command: ExtendedColorControl.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * Metadata and attributes both decide equality, and hashCode combines the same two values, so
   * equal instances hash alike.
   */
  override fun equals(other: Any?): Boolean =
    other is ExtendedColorControlImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints only the attributes, so two instances that differ only in metadata print the same text.
   */
  override fun toString(): String = attributes.toString()
}
