package com.google.home.google

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

/** EnumDescriptor for the [SelfTestTrait.ErrorCode] enum, built from its entries. */
internal object SelfTestTraitErrorCodeEnumDescriptor : EnumDescriptor {
  override val name: String = "ErrorCode"

  /**
   * Built from entries at load time, so each ErrorCode entry appears here without separate
   * listing.
   */
  override val values: Map<ULong, EnumEntry> = SelfTestTrait.ErrorCode.entries.toEnumDescriptor()
}
