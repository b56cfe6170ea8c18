/*
 * Implements Identify over a MatterTraitClient and a snapshot of attributes, to which every
 * attribute getter is delegated. update copies the snapshot into a MutableAttributes and applies
 * the caller's block. It hands an optimistic instance to the callback before writing, then returns
 * that same instance. Each command has a suspend form that sends at once and a batchable form that
 * only builds the command, and both build their Request through one private helper. supports reads
 * the lists held in the snapshot, and equality covers metadata and attributes but not the client.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** Identify over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class IdentifyImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: IdentifyTrait.Attributes,
) : MatterTraitImpl(metadata, client), Identify, IdentifyTrait.Attributes by attributes {

  /**
   * The callback runs before write, so it has already seen the optimistic state if write then
   * throws. The value returned is the optimistic state and is not re-read from the device.
   */
  override suspend fun update(
    optimisticReturn: (Identify) -> Unit,
    init: IdentifyTrait.MutableAttributes.() -> Unit,
  ): Identify {
    // Starts from the current values. Only fields the init block assigns are tracked for writing.
    val mutableAttributes = IdentifyTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    val optimisticState = IdentifyImpl(metadata, client, mutableAttributes)
    optimisticReturn(optimisticState)
    // The MutableAttributes adapter writes only assigned fields, which can only be identifyTime.
    write(IdentifyTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  private fun identifyRequest(identifyTime: UShort): IdentifyTrait.IdentifyCommand.Request {
    return IdentifyTrait.IdentifyCommand.Request(identifyTime)
  }

  override suspend fun identify(identifyTime: UShort): Unit =
    sendCommand(IdentifyTrait.IdentifyCommand.requestId, identifyRequest(identifyTime), IdentifyTrait.IdentifyCommand.Request.Adapter, false)

  /**
   * Uses the same request id, request and adapter as identify, but createObjectCommand only builds
   * the command and BatchableCommand wraps it instead of sending it.
   */
  override fun identifyBatchable(identifyTime: UShort): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(IdentifyTrait.IdentifyCommand.requestId, identifyRequest(identifyTime), IdentifyTrait.IdentifyCommand.Request.Adapter, false)
    )

  private fun triggerEffectRequest(effectIdentifier: IdentifyTrait.EffectIdentifierEnum, effectVariant: IdentifyTrait.EffectVariantEnum): IdentifyTrait.TriggerEffectCommand.Request {
    return IdentifyTrait.TriggerEffectCommand.Request(effectIdentifier, effectVariant)
  }

  /**
   * Sends both enum values under tag 0x40 through the TriggerEffectCommand adapter.
   */
  override suspend fun triggerEffect(effectIdentifier: IdentifyTrait.EffectIdentifierEnum, effectVariant: IdentifyTrait.EffectVariantEnum): Unit =
    sendCommand(IdentifyTrait.TriggerEffectCommand.requestId, triggerEffectRequest(effectIdentifier, effectVariant), IdentifyTrait.TriggerEffectCommand.Request.Adapter, false)

  override fun triggerEffectBatchable(effectIdentifier: IdentifyTrait.EffectIdentifierEnum, effectVariant: IdentifyTrait.EffectVariantEnum): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(IdentifyTrait.TriggerEffectCommand.requestId, triggerEffectRequest(effectIdentifier, effectVariant), IdentifyTrait.TriggerEffectCommand.Request.Adapter, false)
    )

  /**
   * Answers from the cached attributeList. For example, identifyType (0x1) counts as supported
   * only if the payload last read held a non-null value for it, because Attributes.Adapter.read
   * builds the list that way.
   */
  override fun supports(attribute: Identify.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * For example, triggerEffect is reported as supported only when 0x40 appears in
   * acceptedCommandList.
   */
  override fun supports(command: Identify.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared, so instances over different clients with equal metadata and
   * attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is IdentifyImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Hashes the same two values equals compares, which keeps the two consistent.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
