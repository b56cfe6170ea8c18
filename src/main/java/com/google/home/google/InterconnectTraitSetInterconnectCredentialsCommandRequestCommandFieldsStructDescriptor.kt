/*
 * Turns a map keyed by Field into a SetInterconnectCredentialsCommand request. fields lists the
 * command's CommandFields entries by id. toStruct reads threadPanId, networkKey and networkChannel
 * and passes them, in that order, to the Request constructor.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

class InterconnectTraitSetInterconnectCredentialsCommandRequestCommandFieldsStructDescriptor :
  StructDescriptor {
  override val fields: Map<UInt, Field> =
    InterconnectTrait.SetInterconnectCredentialsCommand.Request.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // All three casts are non-null, so a missing or null value throws. The PAN id and channel must
    // be boxed as Long, since a boxed Int fails the cast.
    val threadPanId =
      fields.get(
          InterconnectTrait.SetInterconnectCredentialsCommand.Request.CommandFields.threadPanId
        ) as
          Long
    val networkKey =
      fields.get(
          InterconnectTrait.SetInterconnectCredentialsCommand.Request.CommandFields.networkKey
        ) as
          kotlin.String
    val networkChannel =
      fields.get(
          InterconnectTrait.SetInterconnectCredentialsCommand.Request.CommandFields.networkChannel
        ) as
          Long
    return InterconnectTrait.SetInterconnectCredentialsCommand.Request(
      threadPanId,
      networkKey,
      networkChannel,
    )
  }
}
