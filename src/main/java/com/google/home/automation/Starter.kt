package com.google.home.automation

import com.google.android.gms.internal.home.zzboi
import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.HasId
import com.google.home.HomeException
import com.google.home.Trait
import com.google.home.TraitFactory

/**
 * Starts the automation when a trait of an entity changes ([trait]) or when it sends an event
 * ([event]). Exactly one of the two is set. Later nodes read the starter's value through [output].
 */
public class Starter : Node, HasOutput {
  public val entityExpression: Expression
  public val trait: TraitFactory<out Trait>?
  public val event: EventFactory<out Event>?
  public val parameters: List<Parameter>
  override val output: String

  /** A trait starter on [entity]. */
  public constructor(
    entity: HasId,
    type: DeviceTypeFactory<out DeviceType>?,
    trait: TraitFactory<out Trait>,
    nodeId: String,
  ) : super(nodeId) {
    entityExpression = Constant(Entity(entity, type))
    this.trait = trait
    event = null
    parameters = emptyList()
    output = zzboi.zza()
  }

  /**
   * An event starter on [entity]. Each of [params] must compare one field of the event with a value
   * (`Equals(FieldSelect(_, [field]), value)`); anything else is rejected.
   */
  @Throws(HomeException::class)
  public constructor(
    entity: HasId,
    type: DeviceTypeFactory<out DeviceType>?,
    event: EventFactory<out Event>,
    params: List<Expression>,
    nodeId: String,
  ) : super(nodeId) {
    entityExpression = Constant(Entity(entity, type))
    trait = null
    this.event = event
    parameters = params.map { it.toParameter() }
    output = zzboi.zza()
  }

  /** A trait starter on the entity that [expression] gives. */
  public constructor(
    expression: Expression,
    source: TraitFactory<out Trait>,
    output: String,
    reference: String,
  ) : super(reference) {
    entityExpression = expression
    trait = source
    event = null
    parameters = emptyList()
    this.output = output
  }

  /** An event starter on the entity that [expression] gives, with its [inputs]. */
  public constructor(
    expression: Expression,
    source: EventFactory<out Event>,
    inputs: List<Parameter>,
    output: String,
    reference: String,
  ) : super(reference) {
    entityExpression = expression
    trait = null
    event = source
    parameters = inputs
    this.output = output
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Starter) return false
    if (!super.equals(other)) return false
    return entityExpression == other.entityExpression &&
      trait == other.trait &&
      event == other.event &&
      parameters == other.parameters &&
      output == other.output
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + entityExpression.hashCode()
    result = 31 * result + (trait?.hashCode() ?: 0)
    result = 31 * result + (event?.hashCode() ?: 0)
    result = 31 * result + parameters.hashCode()
    result = 31 * result + output.hashCode()
    return result
  }

  override fun toString(): String =
    "Starter(entityExpression=$entityExpression, trait=$trait, event=$event, " +
      "parameters=$parameters, output=$output, nodeId=$nodeId)"

  private companion object {
    fun Expression.toParameter(): Parameter {
      val select = (this as? Equals)?.operand1 as? FieldSelect
      val field = select?.selected?.singleOrNull()
        ?: throw HomeException.invalidArgument("Not a field comparison: $this")
      return Parameter(field to (this as Equals).operand2)
    }
  }
}
