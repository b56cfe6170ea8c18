/*
 * Builds an AccountLoginTrait.LoggedOutImpl from decoded LoggedOut event fields, casting node and
 * fabricIndex as nullable so absent keys become null.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Descriptor class for LoggedOutEventFields. */
class LoggedOutEventFieldsStructDescriptor : StructDescriptor {
  /**
   * Computed once per instance; the fields getter returns this same map on every access.
   */
  private val descriptorMap = AccountLogin.LoggedOutEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    AccountLoginTrait.LoggedOutImpl(
      (fields[AccountLogin.LoggedOutEvent.EventFields.node] as ULong?),
      (fields[AccountLogin.LoggedOutEvent.EventFields.fabricIndex] as UByte?),
    )
}
