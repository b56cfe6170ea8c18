/*
 * Node that reads one trait from an entity given as an Expression. The first constructor wraps a
 * known entity and optional device type in a Constant; the second takes any expression and a
 * caller-chosen output name. The output is what later nodes refer to through HasOutput.
 */
package com.google.home.automation

import com.google.android.gms.internal.home.zzboi
import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasId
import com.google.home.Trait
import com.google.home.TraitFactory

/** Reads the current state of [trait] on an entity; later nodes read it through [output]. */
public class StateReader : Node, HasOutput {
  public val entityExpression: Expression
  public val trait: TraitFactory<out Trait>
  override val output: String

  public constructor(
    entity: HasId,
    type: DeviceTypeFactory<out DeviceType>?,
    trait: TraitFactory<out Trait>,
    nodeId: String,
  ) : super(nodeId) {
    entityExpression = Constant(Entity(entity, type))
    this.trait = trait
    // The output name comes from zzboi.zza(), not from the caller.
    output = zzboi.zza()
  }

  public constructor(
    expression: Expression,
    trait: TraitFactory<out Trait>,
    output: String,
    nodeId: String,
  ) : super(nodeId) {
    entityExpression = expression
    this.trait = trait
    // The given output is kept as is, so a reader can be rebuilt under a name already in use by
    // other nodes.
    this.output = output
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StateReader) return false
    if (!super.equals(other)) return false
    // Output takes part in equality, so two readers on the same entity and trait still differ when
    // their output names differ.
    return entityExpression == other.entityExpression && trait == other.trait && output == other.output
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + entityExpression.hashCode()
    result = 31 * result + trait.hashCode()
    result = 31 * result + output.hashCode()
    return result
  }

  override fun toString(): String =
    "StateReader(entityExpression=$entityExpression, trait=$trait, output=$output, nodeId=$nodeId)"
}
