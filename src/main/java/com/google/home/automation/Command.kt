package com.google.home.automation

import com.google.home.Field
import com.google.home.Trait
import com.google.home.TraitFactory

/**
 * Action behavior that invokes the command with this ID on the given trait; equality and hashing
 * cover trait, command ID and params.
 */
public class Command(
  /** The reference to the trait of the command descriptor. */
  public val trait: TraitFactory<out Trait>,
  /** The ID of the command descriptor, to be invoked on the device. */
  public val command: String,
  /** Mapping of field descriptor to value. */
  public val params: Map<Field, Any> = emptyMap(),
) : ActionBehavior {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Command) return false

    if (trait != other.trait) return false
    if (command != other.command) return false
    // Map equality compares entries, so each param value's own equals decides whether two commands
    // match.
    if (params != other.params) return false

    return true
  }

  override fun hashCode(): Int {
    var result = trait.hashCode()
    result = 31 * result + command.hashCode()
    result = 31 * result + params.hashCode()
    return result
  }

  override fun toString(): String {
    return "Command(trait=$trait, command=$command, params=$params)"
  }
}
