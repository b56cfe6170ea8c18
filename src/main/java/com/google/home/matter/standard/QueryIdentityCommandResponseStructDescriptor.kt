/*
 * Turns a map of field values into a QueryIdentityCommand Response, and exposes that response's
 * field table, built once from the CommandFields entries. toStruct reads identity and
 * possessionSignature by Field key. It casts them and constructs the Response.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/** Struct descriptor for QueryIdentityCommand.Response */
public class QueryIdentityCommandResponseStructDescriptor : StructDescriptor {
  /**
   * Created once for each instance and served unchanged by fields.
   */
  private val fieldDescriptors: Map<UInt, Field> =
    NetworkCommissioningTrait.QueryIdentityCommand.Response.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * The parameter named fields hides the property, so reads use the caller's Field keys.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Required: the non-null ByteArray cast throws on a missing or null entry.
    val identity =
      fields[NetworkCommissioningTrait.QueryIdentityCommand.Response.CommandFields.identity]
        as
        ByteArray
    // Nullable cast: an absent key becomes a null signature, while a non-ByteArray value throws.
    val possessionSignature =
      fields[
          NetworkCommissioningTrait.QueryIdentityCommand.Response.CommandFields
            .possessionSignature] as
        ByteArray?
    return NetworkCommissioningTrait.QueryIdentityCommand.Response(
      identity = identity,
      possessionSignature = possessionSignature,
    )
  }
}
