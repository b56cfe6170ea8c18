/*
 * Rebuilds a TestDifferentVendorMeiRequestCommand response from a map of Field to value. It serves
 * the UInt-keyed table built once from that response's CommandFields entries, and toStruct reads
 * two non-null values before constructing.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * StructDescriptor for [UnitTestingTrait.TestDifferentVendorMeiRequestCommand.Response].
 */
internal object TestDifferentVendorMeiRequestCommandResponseStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = UnitTestingTrait.TestDifferentVendorMeiRequestCommand.Response.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // arg1 must be a UByte. A missing key throws.
    val arg1 = fields[UnitTestingTrait.TestDifferentVendorMeiRequestCommand.Response.CommandFields.arg1] as kotlin.UByte
    // eventNumber must be a ULong. A Long such as 5L fails the cast even though its value would
    // fit, because the boxed classes differ.
    val eventNumber = fields[UnitTestingTrait.TestDifferentVendorMeiRequestCommand.Response.CommandFields.eventNumber] as kotlin.ULong
    return UnitTestingTrait.TestDifferentVendorMeiRequestCommand.Response(
        arg1 = arg1,
        eventNumber = eventNumber,
    )
  }
}
