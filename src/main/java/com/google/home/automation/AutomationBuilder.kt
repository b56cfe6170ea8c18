/*
 * Provides the automation DSL. AutomationBuilder collects the automation's fields and its
 * sequential graph. The top-level helpers build each kind of node or flow by applying a block to a
 * fresh builder and calling build. The starter, state reader and manual starter helpers take their
 * node id from zzboi.zza(), so callers pass no id.
 */
package com.google.home.automation

import com.google.android.gms.internal.home.BaseAutomationImpl
import com.google.android.gms.internal.home.zzboi
import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.HasId
import com.google.home.HomeException
import com.google.home.Trait
import com.google.home.TraitFactory
import java.time.Duration

/** Builder of an automation draft; see [automation]. */
@AutomationDsl
public class AutomationBuilder {
  /**
   * Defaults: empty name and description, active, and no execution limit while maxExecutionCount
   * is null.
   */
  public var name: String = ""
  public var description: String = ""
  public var isActive: Boolean = true
  public var maxExecutionCount: Int? = null
  private var automationGraph: SequentialFlow? = null

  /** Sets the automation's graph: the nodes the block adds, run one after the other. */
  public fun sequential(block: SequentialFlowBuilder.() -> Unit) {
    // Each call replaces the graph; if it is never called, build passes a null graph.
    automationGraph = com.google.home.automation.sequential(block)
  }

  /**
   * Only these five values come from the builder; every other constructor argument is null.
   */
  public fun build(): BaseAutomation =
    BaseAutomationImpl(name, description, isActive, automationGraph, maxExecutionCount, null, null, null, null, null)
}

/**
 * Builds an automation draft, to be passed to [HasAutomations.createAutomation]:
 * ```
 * automation {
 *   name = "Good morning"
 *   sequential {
 *     manualStarter()
 *     action(speaker, SpeakerDevice) { command(AssistantFulfillment.okGoogle("good morning")) }
 *   }
 * }
 * ```
 */
@Throws(HomeException::class)
public fun automation(block: AutomationBuilder.() -> Unit): BaseAutomation =
  AutomationBuilder().apply(block).build()

/**
 * Like the other flow helpers, this makes a fresh builder per call, so nested blocks do not share
 * a builder's nodes.
 */
@Throws(HomeException::class)
public fun sequential(block: SequentialFlowBuilder.() -> Unit): SequentialFlow =
  SequentialFlowBuilder().apply(block).build()

@Throws(HomeException::class)
public fun select(block: SelectFlowBuilder.() -> Unit): SelectFlow =
  SelectFlowBuilder().apply(block).build()

@Throws(HomeException::class)
public fun parallel(block: ParallelFlowBuilder.() -> Unit): ParallelFlow =
  ParallelFlowBuilder().apply(block).build()

@Throws(HomeException::class)
public fun condition(block: ConditionBuilder.() -> Unit): Condition =
  ConditionBuilder().apply(block).build()

public fun delayFor(duration: Duration): Delay = Delay(duration)

public fun suppressFor(duration: Duration): Suppression = Suppression(duration)

public fun manualStarter(): ManualStarter = ManualStarter(zzboi.zza())

public fun starter(
  entity: HasId,
  type: DeviceTypeFactory<out DeviceType>?,
  trait: TraitFactory<out Trait>,
): Starter = Starter(entity, type, trait, zzboi.zza())

/**
 * Unlike the trait form, the event form also takes the event's parameter expressions and is
 * declared to throw HomeException.
 */
@Throws(HomeException::class)
public fun starter(
  entity: HasId,
  type: DeviceTypeFactory<out DeviceType>?,
  event: EventFactory<out Event>,
  params: List<Expression>,
): Starter = Starter(entity, type, event, params, zzboi.zza())

public fun stateReader(
  entity: HasId,
  type: DeviceTypeFactory<out DeviceType>?,
  trait: TraitFactory<out Trait>,
): StateReader = StateReader(entity, type, trait, zzboi.zza())

/**
 * Fails with invalidArgument when the block sets neither a command nor an update.
 */
@Throws(HomeException::class)
public fun action(
  entity: HasId,
  type: DeviceTypeFactory<out DeviceType>?,
  block: ActionBuilder.() -> Unit,
): Action = ActionBuilder().apply(block).build(entity, type)
