/*
 * Pairs the target entity, held as an expression, with the behavior to run on it. Equality, hash
 * and text cover both of these plus the node part.
 */
package com.google.home.automation

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasId

/** Acts on an entity: sends it a [Command] or writes its attributes ([Update]). */
public class Action : Node {
  /** The target entity. */
  public val entityExpression: Expression
  public val behavior: ActionBehavior

  public constructor(
    entity: HasId,
    type: DeviceTypeFactory<out DeviceType>?,
    behavior: ActionBehavior,
  ) : super() {
    // The entity and its optional device type are wrapped as a constant, so both constructors
    // store an expression.
    entityExpression = Constant(Entity(entity, type))
    this.behavior = behavior
  }

  /**
   * Takes an already built expression and an explicit node id.
   */
  public constructor(expression: Expression, behavior: ActionBehavior, nodeId: String) : super(nodeId) {
    entityExpression = expression
    this.behavior = behavior
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Action) return false
    if (!super.equals(other)) return false
    return entityExpression == other.entityExpression && behavior == other.behavior
  }

  override fun hashCode(): Int =
    31 * (31 * super.hashCode() + entityExpression.hashCode()) + behavior.hashCode()

  override fun toString(): String =
    "Action(entityExpression=$entityExpression, behavior=$behavior, nodeId=$nodeId)"
}
