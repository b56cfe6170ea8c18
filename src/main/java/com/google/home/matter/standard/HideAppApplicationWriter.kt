package com.google.home.matter.standard

/** Puts the HideApp application argument into the command field map. */
internal class HideAppApplicationWriter(private val fields: MutableMap<Any, Any?>) :
  (ApplicationLauncherTrait.ApplicationStruct) -> Unit {
  /**
   * Replaces any application already stored under this key, so the latest call wins.
   */
  override fun invoke(application: ApplicationLauncherTrait.ApplicationStruct) {
    fields[ApplicationLauncherTrait.HideAppCommand.Request.CommandFields.application] = application
  }
}
