package com.google.home.automation

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasId
import com.google.home.HomeException

/** DSL for adding [Action] nodes. */
public interface ActionNodeDsl : AutomationFlowContributor {
  /**
   * Adds an action on [entity], seen as a device of [type]. The block says what it does:
   * ```
   * action(speaker, SpeakerDevice) { command(AssistantFulfillment.okGoogle("what time is it")) }
   * ```
   */
  @Throws(HomeException::class)
  public fun action(
    entity: HasId,
    type: DeviceTypeFactory<out DeviceType>,
    block: ActionBuilder.() -> Unit,
  ) {
    flowBuilder().addNode(com.google.home.automation.action(entity, type, block))
  }
}
