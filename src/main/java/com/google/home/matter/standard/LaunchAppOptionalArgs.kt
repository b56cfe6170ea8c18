/*
 * Holds the LaunchApp command's optional application and data arguments, with one flag per
 * argument: index 0 for application and index 1 for data. Each AsOptional getter reports present
 * only after the matching setter has run.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

public class LaunchAppOptionalArgs : ApplicationLauncherTrait.LaunchAppCommand.OptionalArgs {

  // Records which optional arguments were explicitly set.
  private val presentFlags: BooleanArray = BooleanArray(2)

  public override var application: ApplicationLauncherTrait.ApplicationStruct =
    ApplicationLauncherTrait.ApplicationStruct()
    set(value) {
      presentFlags[0] = true
      field = value
    }

  /**
   * The empty default array is reported absent, but assigning an empty array still marks data
   * present.
   */
  public override var data: ByteArray = ByteArray(0)
    set(value) {
      presentFlags[1] = true
      field = value
    }

  fun applicationAsOptional(): OptionalValue<ApplicationLauncherTrait.ApplicationStruct> {
    return if (presentFlags[0]) OptionalValue.present(application) else OptionalValue.absent()
  }

  fun dataAsOptional(): OptionalValue<ByteArray> {
    return if (presentFlags[1]) OptionalValue.present(data) else OptionalValue.absent()
  }
}
