/*
 * Describes EventTriggerTypeEnum for generic lookup by giving its name and a ULong-keyed entry map
 * built from every enum constant.
 */
package com.google.home.google

import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.toEnumDescriptor

public class AvStreamAnalysisEventTriggerTypeEnumDescriptor : EnumDescriptor {
  override val name: String = "EventTriggerTypeEnum"
  override val values: Map<ULong, EnumEntry> =
    AvStreamAnalysisTrait.EventTriggerTypeEnum.entries.toEnumDescriptor()
}
