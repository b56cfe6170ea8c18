/*
 * Describes the ProvisionEndpoint request as a struct for the generic API. fields maps each tag to
 * one of the request's CommandFields entries, and toStruct rebuilds a Request from a map keyed by
 * those same entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

public class TlsClientManagementTraitProvisionEndpointCommandStructDescriptor : StructDescriptor {
  /**
   * Built once for each descriptor instance from every CommandFields entry, and then returned by
   * each read of fields.
   */
  private val fieldDescriptors: Map<UInt, Field> =
      TlsClientManagementTrait.ProvisionEndpointCommand.Request.CommandFields.entries
          .toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // hostname, port and caid use non-null casts, so a missing or null entry throws instead of
    // yielding null, and a value of the wrong type throws ClassCastException.
    val hostname_ =
        fields.get(TlsClientManagementTrait.ProvisionEndpointCommand.Request.CommandFields.hostname)
        as ByteArray
    val port_ =
        fields.get(TlsClientManagementTrait.ProvisionEndpointCommand.Request.CommandFields.port)
        as UShort
    val caid_ =
        fields.get(TlsClientManagementTrait.ProvisionEndpointCommand.Request.CommandFields.caid)
        as UShort
    // ccdid and endpointId use nullable casts, so a key that is absent from the map simply becomes
    // null in the Request.
    val ccdid_ =
        fields.get(TlsClientManagementTrait.ProvisionEndpointCommand.Request.CommandFields.ccdid)
        as UShort?
    val endpointId_ =
        fields.get(TlsClientManagementTrait.ProvisionEndpointCommand.Request.CommandFields.endpointId)
        as UShort?
    return TlsClientManagementTrait.ProvisionEndpointCommand.Request(hostname_, port_, caid_, ccdid_,
        endpointId_)
    }
  }
