package com.google.home.matter.standard

/** Puts the StopApp application argument into the command field map. */
internal class StopAppApplicationWriter(private val fields: MutableMap<Any, Any?>) :
  (ApplicationLauncherTrait.ApplicationStruct) -> Unit {
  /**
   * Replaces any application already stored under this key, so the last call wins.
   */
  override fun invoke(application: ApplicationLauncherTrait.ApplicationStruct) {
    fields[ApplicationLauncherTrait.StopAppCommand.Request.CommandFields.application] = application
  }
}
