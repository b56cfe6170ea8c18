package com.google.home

import com.google.home.annotation.HomeExperimentalGenericApi

/** Represents a generic trait */
@HomeExperimentalGenericApi
interface GenericTrait : Trait {
  /** Returns a view of the trait's generic attributes map */
  fun getAttributes(): Map<Field, Any?>

  /** Sends a command of [commandDescriptor] to the device with given [commandArgs] */
  suspend fun sendCommand(
    commandDescriptor: CommandDescriptor,
    commandArgs: Map<Field, Any?>,
    useTimedCommand: Boolean,
  ): Map<Field, Any?>?
}
