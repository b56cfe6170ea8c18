/*
 * Rebuilds a QueryIdentityCommand Request from a Field-keyed map of values, and exposes the
 * request's field table, made once from the CommandFields entries. toStruct reads keyIdentifier
 * and possessionNonce by Field key. It casts them and passes them to the Request constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

/** Struct descriptor for QueryIdentityCommand.Request */
public class QueryIdentityCommandRequestStructDescriptor : StructDescriptor {
  /**
   * Evaluated once for each instance, so fields always hands back this map.
   */
  private val fieldDescriptors: Map<UInt, Field> =
    NetworkCommissioningTrait.QueryIdentityCommand.Request.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * The fields parameter hides the property, so lookups here go by Field.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // keyIdentifier is required: if the key is absent, the null fails the non-null ByteArray cast
    // and throws.
    val keyIdentifier =
      fields[NetworkCommissioningTrait.QueryIdentityCommand.Request.CommandFields.keyIdentifier]
        as
        ByteArray
    // The entry must be a non-null OptionalValue. Its ByteArray type argument is erased, so it is
    // not checked here.
    val possessionNonce =
      fields[NetworkCommissioningTrait.QueryIdentityCommand.Request.CommandFields.possessionNonce]
        as
        OptionalValue<ByteArray>
    return NetworkCommissioningTrait.QueryIdentityCommand.Request(
      keyIdentifier = keyIdentifier,
      possessionNonce = possessionNonce,
    )
  }
}
