package com.google.home.automation

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.HasId
import com.google.home.Trait
import com.google.home.TraitFactory

/** DSL for adding [Starter] nodes. */
public interface StarterNodeDsl : AutomationFlowContributor {
  /**
   * Adds a starter that fires when [trait] of [entity] changes, and returns the trait's state as an
   * expression for later nodes.
   */
  public fun <T : Trait> starter(
    entity: HasId,
    type: DeviceTypeFactory<out DeviceType>,
    trait: TraitFactory<T>,
  ): TypedExpression<T> {
    val starter = com.google.home.automation.starter(entity, type, trait)
    flowBuilder().addNode(starter)
    return TypedExpressionImpl(Reference(starter))
  }

  /** Adds a starter that fires when [entity] sends [event] with the given field values. */
  public fun <E : Event> starter(
    entity: HasId,
    type: DeviceTypeFactory<out DeviceType>,
    event: EventFactory<E>,
    vararg params: Expression,
  ): TypedExpression<E> {
    val starter = com.google.home.automation.starter(entity, type, event, params.toList())
    flowBuilder().addNode(starter)
    return TypedExpressionImpl(Reference(starter))
  }
}
