package com.google.home.automation

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.Field
import com.google.home.HasId
import com.google.home.HomeException
import com.google.home.Trait
import com.google.home.TraitFactory

/** Builder of the behavior of an [Action]. The last behavior set wins. */
@AutomationDsl
public class ActionBuilder {
  private var behavior: ActionBehavior? = null

  /** Sends [command] to the entity. */
  public fun command(command: Command) {
    behavior = command
  }

  /** Writes the [attributes] of [trait] on the entity. */
  public fun update(trait: TraitFactory<out Trait>, attributes: Map<Field, Any?>) {
    behavior = Update(trait, attributes)
  }

  @Throws(HomeException::class)
  public fun build(entity: HasId, type: DeviceTypeFactory<out DeviceType>?): Action =
    Action(
      entity,
      type,
      behavior ?: throw HomeException.invalidArgument("Action on ${entity.id} has no command or update"),
    )
}
