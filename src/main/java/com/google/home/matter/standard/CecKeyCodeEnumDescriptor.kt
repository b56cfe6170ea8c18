/*
 * Describes CECKeyCodeEnum by mapping each numeric value to its entry, taken from
 * KeypadInputTrait.CecKeyCodeEnum entries.
 */
package com.google.home.matter.standard

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

class CecKeyCodeEnumDescriptor() : EnumDescriptor {

    override val name: String = "CECKeyCodeEnum"

    override val values: Map<ULong, EnumEntry> =
      KeypadInputTrait.CecKeyCodeEnum.entries.toEnumDescriptor()
}
