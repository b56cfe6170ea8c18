/*
 * Optional-arguments block for the arm/disarm command that sets no arguments and only reads
 * ArmDisarm.initMarker.
 */
package com.google.home.google

private object ArmDisarmOptionalArgsHandler {
  val ArmDisarmOptionalArgsHandler:
    ArmDisarmTrait.ArmDisarmCommand.OptionalArgs.() -> Unit =
      { ArmDisarm.initMarker }
          }
