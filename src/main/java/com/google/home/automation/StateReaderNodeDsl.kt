package com.google.home.automation

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasId
import com.google.home.Trait
import com.google.home.TraitFactory

/** DSL for adding [StateReader] nodes. */
public interface StateReaderNodeDsl : AutomationFlowContributor {
  /** Reads [trait] of [entity] when the flow gets here, and returns it as an expression. */
  public fun <T : Trait> stateReader(
    entity: HasId,
    type: DeviceTypeFactory<out DeviceType>,
    trait: TraitFactory<T>,
  ): TypedExpression<T> {
    val reader = com.google.home.automation.stateReader(entity, type, trait)
    flowBuilder().addNode(reader)
    return TypedExpressionImpl(Reference(reader))
  }
}
