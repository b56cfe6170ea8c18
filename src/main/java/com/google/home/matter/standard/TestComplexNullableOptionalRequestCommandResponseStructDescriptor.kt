/*
 * Rebuilds a TestComplexNullableOptionalRequestCommand response from a map of Field to value. The
 * response covers four kinds of argument: int, string, struct and list. Each kind comes in a
 * nullable, an optional and a nullable-optional form, and each form is reported as Boolean flags
 * paired with a nullable value rather than as OptionalValue. The UInt-keyed field table comes once
 * from the response's CommandFields entries and is returned as-is by fields. toStruct reads all
 * twenty-eight entries in turn and passes them by name to the constructor, and any failing cast
 * ends the call before a response exists.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * StructDescriptor for [UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response].
 */
internal object TestComplexNullableOptionalRequestCommandResponseStructDescriptor : StructDescriptor {
  /**
   * The table is created when the object is first accessed and shared from then on. Repeated
   * lookups through fields never rebuild it.
   */
  private val descriptorMap: Map<UInt, Field> = UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A flag typed as plain Boolean must be present and hold true or false. A missing key or a
    // null throws, unlike the Boolean? flags further down.
    val nullableIntWasNull = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableIntWasNull] as kotlin.Boolean
    // The value paired with a flag is nullable, so null is accepted whatever the flag says. This
    // method never checks that nullableIntWasNull and nullableIntValue agree.
    val nullableIntValue = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableIntValue] as kotlin.UShort?
    val optionalIntWasPresent = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.optionalIntWasPresent] as kotlin.Boolean
    // Unlike the request, which uses OptionalValue, this side reads a plain UShort?. Both
    // optionalIntWasPresent = true with 5u and false with null pass, and so does any other
    // pairing, because nothing here links the flag to the value.
    val optionalIntValue = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.optionalIntValue] as kotlin.UShort?
    val nullableOptionalIntWasPresent = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableOptionalIntWasPresent] as kotlin.Boolean
    // Only the WasNull flags of the four nullable-optional groups are cast to Boolean?. Each of
    // those may be absent or null without a throw, while its WasPresent partner just above must be
    // a real Boolean.
    val nullableOptionalIntWasNull = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableOptionalIntWasNull] as kotlin.Boolean?
    val nullableOptionalIntValue = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableOptionalIntValue] as kotlin.UShort?
    val nullableStringWasNull = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableStringWasNull] as kotlin.Boolean
    // Strings follow the same pattern as the int group: a non-null Boolean flag paired with a
    // String? value.
    val nullableStringValue = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableStringValue] as kotlin.String?
    val optionalStringWasPresent = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.optionalStringWasPresent] as kotlin.Boolean
    // A missing key gives null here, the same result as an explicit null entry.
    val optionalStringValue = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.optionalStringValue] as kotlin.String?
    val nullableOptionalStringWasPresent = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableOptionalStringWasPresent] as kotlin.Boolean
    // The same Boolean? rule as nullableOptionalIntWasNull applies: absent and null both pass.
    val nullableOptionalStringWasNull = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableOptionalStringWasNull] as kotlin.Boolean?
    val nullableOptionalStringValue = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableOptionalStringValue] as kotlin.String?
    val nullableStructWasNull = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableStructWasNull] as kotlin.Boolean
    // Struct values are cast to SimpleStruct?. Null passes, and an object of another class throws
    // ClassCastException.
    val nullableStructValue = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableStructValue] as UnitTestingTrait.SimpleStruct?
    val optionalStructWasPresent = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.optionalStructWasPresent] as kotlin.Boolean
    // The presence flag above is non-null, but this value is not, so an absent key reads as null.
    val optionalStructValue = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.optionalStructValue] as UnitTestingTrait.SimpleStruct?
    val nullableOptionalStructWasPresent = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableOptionalStructWasPresent] as kotlin.Boolean
    // This is the third of the four Boolean? flags. Absence is tolerated here but not for the
    // WasPresent flag beside it.
    val nullableOptionalStructWasNull = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableOptionalStructWasNull] as kotlin.Boolean?
    val nullableOptionalStructValue = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableOptionalStructValue] as UnitTestingTrait.SimpleStruct?
    val nullableListWasNull = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableListWasNull] as kotlin.Boolean
    // List values are cast to List<SimpleEnum>?. Because of erasure, only the List type is checked
    // here, so a list holding other elements still passes this line.
    val nullableListValue = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableListValue] as kotlin.collections.List<UnitTestingTrait.SimpleEnum>?
    val optionalListWasPresent = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.optionalListWasPresent] as kotlin.Boolean
    // The same nullable list cast applies. An empty list and null are both accepted and stay
    // distinct in the result.
    val optionalListValue = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.optionalListValue] as kotlin.collections.List<UnitTestingTrait.SimpleEnum>?
    val nullableOptionalListWasPresent = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableOptionalListWasPresent] as kotlin.Boolean
    // This is the last of the four Boolean? flags. The read that follows,
    // nullableOptionalListValue, is also nullable, so this group can be entirely absent from the
    // map.
    val nullableOptionalListWasNull = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableOptionalListWasNull] as kotlin.Boolean?
    val nullableOptionalListValue = fields[UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.CommandFields.nullableOptionalListValue] as kotlin.collections.List<UnitTestingTrait.SimpleEnum>?
    return UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response(
        nullableIntWasNull = nullableIntWasNull,
        nullableIntValue = nullableIntValue,
        optionalIntWasPresent = optionalIntWasPresent,
        optionalIntValue = optionalIntValue,
        nullableOptionalIntWasPresent = nullableOptionalIntWasPresent,
        nullableOptionalIntWasNull = nullableOptionalIntWasNull,
        nullableOptionalIntValue = nullableOptionalIntValue,
        nullableStringWasNull = nullableStringWasNull,
        nullableStringValue = nullableStringValue,
        optionalStringWasPresent = optionalStringWasPresent,
        optionalStringValue = optionalStringValue,
        nullableOptionalStringWasPresent = nullableOptionalStringWasPresent,
        nullableOptionalStringWasNull = nullableOptionalStringWasNull,
        nullableOptionalStringValue = nullableOptionalStringValue,
        nullableStructWasNull = nullableStructWasNull,
        nullableStructValue = nullableStructValue,
        optionalStructWasPresent = optionalStructWasPresent,
        optionalStructValue = optionalStructValue,
        nullableOptionalStructWasPresent = nullableOptionalStructWasPresent,
        nullableOptionalStructWasNull = nullableOptionalStructWasNull,
        nullableOptionalStructValue = nullableOptionalStructValue,
        nullableListWasNull = nullableListWasNull,
        nullableListValue = nullableListValue,
        optionalListWasPresent = optionalListWasPresent,
        optionalListValue = optionalListValue,
        nullableOptionalListWasPresent = nullableOptionalListWasPresent,
        nullableOptionalListWasNull = nullableOptionalListWasNull,
        nullableOptionalListValue = nullableOptionalListValue,
    )
  }
}
