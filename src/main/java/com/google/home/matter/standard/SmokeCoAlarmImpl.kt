/*
 * Backs the SmokeCoAlarm interface with one decoded Attributes snapshot. Every attribute property
 * delegates to that snapshot, and supports, equals and hashCode are computed from it and metadata.
 * update stacks the caller's changes on a MutableAttributes copy, hands back the resulting state,
 * and writes only the changed values. The self-test command is sent directly, or built from the
 * same empty request as a batchable command.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** SmokeCoAlarm over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class SmokeCoAlarmImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: SmokeCoAlarmTrait.Attributes,
) : MatterTraitImpl(metadata, client), SmokeCoAlarm, SmokeCoAlarmTrait.Attributes by attributes {

  /**
   * The callback runs before write is called, so it has already seen the requested values even if
   * the write then throws. The returned instance is that same optimistic state, built over the
   * mutable attributes.
   */
  override suspend fun update(
    optimisticReturn: (SmokeCoAlarm) -> Unit,
    init: SmokeCoAlarmTrait.MutableAttributes.() -> Unit,
  ): SmokeCoAlarm {
    val mutableAttributes = SmokeCoAlarmTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    val optimisticState = SmokeCoAlarmImpl(metadata, client, mutableAttributes)
    optimisticReturn(optimisticState)
    // MutableAttributes.Adapter writes only values assigned inside init, and here that can only be
    // smokeSensitivityLevel.
    write(SmokeCoAlarmTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  private fun selfTestRequestRequest(): SmokeCoAlarmTrait.SelfTestRequestCommand.Request {
    return SmokeCoAlarmTrait.SelfTestRequestCommand.Request()
  }

  override suspend fun selfTestRequest(): Unit =
    sendCommand(SmokeCoAlarmTrait.SelfTestRequestCommand.requestId, selfTestRequestRequest(), SmokeCoAlarmTrait.SelfTestRequestCommand.Request.Adapter, false)

  override fun selfTestRequestBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(SmokeCoAlarmTrait.SelfTestRequestCommand.requestId, selfTestRequestRequest(), SmokeCoAlarmTrait.SelfTestRequestCommand.Request.Adapter, false)
    )

  /**
   * For example, with attributeList [0x0, 0xb, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd],
   * smokeSensitivityLevel is supported and coState is not.
   */
  override fun supports(attribute: SmokeCoAlarm.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: SmokeCoAlarm.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client takes no part in equality, so two instances over different clients with equal
   * metadata and attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is SmokeCoAlarmImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
