package com.google.home.matter.standard

/** Puts the LaunchApp data argument into the command field map. */
internal class LaunchAppDataWriter(private val fields: MutableMap<Any, Any?>) :
  (ByteArray) -> Unit {
  /**
   * Replaces any earlier data entry; the map holds this same array reference.
   */
  override fun invoke(data: ByteArray) {
    fields[ApplicationLauncherTrait.LaunchAppCommand.Request.CommandFields.data] = data
  }
}
