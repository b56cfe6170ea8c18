/*
 * Records which optional QueryImage arguments a caller has set and reports each one as present or
 * absent. Each setter stores the value and marks its own slot in isSet, and the matching
 * AsOptional reader checks that slot.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

internal class QueryImageOptionalValues: OtaSoftwareUpdateProviderTrait.QueryImageCommand.OptionalArgs {
  override var hardwareVersion: UShort = 0u
    set(value) {
      field = value;
      isSet[0] = true
    }

  override var location: String = ""
    set(value) {
      field = value;
      isSet[1] = true
    }

  override var requestorCanConsent: Boolean = false
    set(value) {
      field = value;
      isSet[2] = true
    }

  override var metadataForProvider: ByteArray = byteArrayOf()
    set(value) {
      field = value;
      isSet[3] = true
    }

  /**
   * This is declared after the properties, which works because initializers write backing fields
   * without calling the setters. Only later assignments touch this array.
   */
  private val isSet: BooleanArray = BooleanArray(4) { false }

  /**
   * Setting hardwareVersion to 0u still yields present, while never setting it yields absent.
   */
  fun hardwareVersionAsOptional(): OptionalValue<UShort> =
    if (isSet[0]) OptionalValue.present(hardwareVersion) else OptionalValue.absent()

  fun locationAsOptional(): OptionalValue<String> =
    if (isSet[1]) OptionalValue.present(location) else OptionalValue.absent()

  fun requestorCanConsentAsOptional(): OptionalValue<Boolean> =
    if (isSet[2]) OptionalValue.present(requestorCanConsent) else OptionalValue.absent()

  fun metadataForProviderAsOptional(): OptionalValue<ByteArray> =
    if (isSet[3]) OptionalValue.present(metadataForProvider) else OptionalValue.absent()
}
