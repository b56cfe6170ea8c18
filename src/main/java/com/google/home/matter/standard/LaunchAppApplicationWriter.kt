package com.google.home.matter.standard

/** Puts the LaunchApp application argument into the command field map. */
internal class LaunchAppApplicationWriter(private val fields: MutableMap<Any, Any?>) :
  (ApplicationLauncherTrait.ApplicationStruct) -> Unit {
  /**
   * Replaces any application already stored under this key, so the last write wins.
   */
  override fun invoke(application: ApplicationLauncherTrait.ApplicationStruct) {
    fields[ApplicationLauncherTrait.LaunchAppCommand.Request.CommandFields.application] = application
  }
}
