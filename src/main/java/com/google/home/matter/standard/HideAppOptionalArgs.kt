/*
 * Carries the HideApp command's optional application argument and remembers whether a caller
 * assigned it. Until then, the default struct is reported as absent.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

public class HideAppOptionalArgs : ApplicationLauncherTrait.HideAppCommand.OptionalArgs {

  // Records which optional arguments were explicitly set.
  private val presentFlags: BooleanArray = BooleanArray(1)

  public override var application: ApplicationLauncherTrait.ApplicationStruct =
    ApplicationLauncherTrait.ApplicationStruct()
    set(value) {
      // Any assignment marks the argument present, even one equal to the default.
      presentFlags[0] = true
      field = value
    }

  fun applicationAsOptional(): OptionalValue<ApplicationLauncherTrait.ApplicationStruct> {
    return if (presentFlags[0]) OptionalValue.present(application) else OptionalValue.absent()
  }
}
