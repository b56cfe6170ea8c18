/*
 * Turns a map of Field values into a trigger-effect command request. The fields property gives the
 * request's command field entries, and toStruct casts the effect identifier and variant out of the
 * map and builds the Request from those two values.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

class TriggerEffectRequestStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    IdentifyTrait.TriggerEffectCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts are to non-null enum types, so a missing identifier or variant throws here and no
    // request is built.
    val effectIdentifier =
      fields[IdentifyTrait.TriggerEffectCommand.Request.CommandFields.effectIdentifier]
        as IdentifyTrait.EffectIdentifierEnum
    val effectVariant =
      fields[IdentifyTrait.TriggerEffectCommand.Request.CommandFields.effectVariant]
        as IdentifyTrait.EffectVariantEnum
    return IdentifyTrait.TriggerEffectCommand.Request(effectIdentifier, effectVariant)
  }
}
