/*
 * Rebuilds a TestComplexNullableOptionalRequestCommand request from a map of Field to value. It
 * covers twelve arguments: int, string, struct and list, each in three forms, as a plain nullable,
 * as an OptionalValue, and as an OptionalValue of a nullable. The UInt-keyed table is built once
 * from the CommandFields entries and handed out unchanged by fields. toStruct reads every argument
 * before it calls the constructor, so the first failing cast ends the call and no partial request
 * is made.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

/**
 * StructDescriptor for [UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request].
 */
internal object TestComplexNullableOptionalRequestCommandRequestStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // This is a nullable cast. A key that is absent from the map and a key mapped to null both
    // come out as null here, so this method cannot tell those two cases apart.
    val nullableInt = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.nullableInt] as kotlin.UShort?
    val optionalInt = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.optionalInt] as OptionalValue<kotlin.UShort>
    // The OptionalValue casts are non-null, so the map must hold an OptionalValue even when the
    // argument is left out, and a missing key throws. The type argument is erased at runtime, so
    // only the OptionalValue class is checked here. Whether the inner value is a UShort or null is
    // not checked.
    val nullableOptionalInt = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.nullableOptionalInt] as OptionalValue<kotlin.UShort?>
    val nullableString = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.nullableString] as kotlin.String?
    val optionalString = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.optionalString] as OptionalValue<kotlin.String>
    val nullableOptionalString = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.nullableOptionalString] as OptionalValue<kotlin.String?>
    // The struct is cast to SimpleStruct?. Null passes, and an object of any other class throws
    // ClassCastException.
    val nullableStruct = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.nullableStruct] as UnitTestingTrait.SimpleStruct?
    val optionalStruct = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.optionalStruct] as OptionalValue<UnitTestingTrait.SimpleStruct>
    val nullableOptionalStruct = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.nullableOptionalStruct] as OptionalValue<UnitTestingTrait.SimpleStruct?>
    // Because of erasure, this line only checks that the value is a List. Its elements are not
    // checked to be SimpleEnum here.
    val nullableList = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.nullableList] as kotlin.collections.List<UnitTestingTrait.SimpleEnum>?
    val optionalList = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.optionalList] as OptionalValue<kotlin.collections.List<UnitTestingTrait.SimpleEnum>>
    val nullableOptionalList = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.nullableOptionalList] as OptionalValue<kotlin.collections.List<UnitTestingTrait.SimpleEnum>?>
    return UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request(
        nullableInt = nullableInt,
        optionalInt = optionalInt,
        nullableOptionalInt = nullableOptionalInt,
        nullableString = nullableString,
        optionalString = optionalString,
        nullableOptionalString = nullableOptionalString,
        nullableStruct = nullableStruct,
        optionalStruct = optionalStruct,
        nullableOptionalStruct = nullableOptionalStruct,
        nullableList = nullableList,
        optionalList = optionalList,
        nullableOptionalList = nullableOptionalList,
    )
  }
}
