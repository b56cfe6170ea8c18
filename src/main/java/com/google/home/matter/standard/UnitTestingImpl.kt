/*
 * Implements UnitTesting on top of MatterTraitImpl, with attribute reads delegated to the
 * attribute snapshot. Each command goes through a private builder that turns its arguments into a
 * Request. The suspend variant passes that Request to sendCommand with the command's requestId and
 * request adapter, adding the response adapter when the command has a Response. The Batchable
 * variant gives the same Request to createObjectCommand and wraps the result in a
 * BatchableCommand, attaching the response adapter there instead. Because both variants share one
 * builder, they send identical Requests for the same arguments. supports answers from the
 * snapshot's attributeList and acceptedCommandList.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** UnitTesting over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class UnitTestingImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: UnitTestingTrait.Attributes,
) : MatterTraitImpl(metadata, client), UnitTesting, UnitTestingTrait.Attributes by attributes {

  /**
   * Places arg1 and arg2 into the Request in order; both testAddArguments variants use it.
   */
  private fun testAddArgumentsRequest(arg1: UByte, arg2: UByte): UnitTestingTrait.TestAddArgumentsCommand.Request {
    return UnitTestingTrait.TestAddArgumentsCommand.Request(arg1, arg2)
  }

  /**
   * Uses the sendCommand overload without a response adapter, since the result is Unit.
   */
  override suspend fun testAddArguments(arg1: UByte, arg2: UByte): Unit =
    sendCommand(UnitTestingTrait.TestAddArgumentsCommand.requestId, testAddArgumentsRequest(arg1, arg2), UnitTestingTrait.TestAddArgumentsCommand.Request.Adapter, false)

  /**
   * Same requestId, Request and adapter as the suspend call; the BatchableCommand is given no
   * response adapter.
   */
  override fun testAddArgumentsBatchable(arg1: UByte, arg2: UByte): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(UnitTestingTrait.TestAddArgumentsCommand.requestId, testAddArgumentsRequest(arg1, arg2), UnitTestingTrait.TestAddArgumentsCommand.Request.Adapter, false)
    )

  /**
   * Copies the three values unchanged into the Request; the second batch helper has its own
   * builder.
   */
  private fun testBatchHelperRequestRequest(sleepBeforeResponseTimeMs: UShort, sizeOfResponseBuffer: UShort, fillCharacter: UByte): UnitTestingTrait.TestBatchHelperRequestCommand.Request {
    return UnitTestingTrait.TestBatchHelperRequestCommand.Request(sleepBeforeResponseTimeMs, sizeOfResponseBuffer, fillCharacter)
  }

  override suspend fun testBatchHelperRequest(sleepBeforeResponseTimeMs: UShort, sizeOfResponseBuffer: UShort, fillCharacter: UByte): Unit =
    sendCommand(UnitTestingTrait.TestBatchHelperRequestCommand.requestId, testBatchHelperRequestRequest(sleepBeforeResponseTimeMs, sizeOfResponseBuffer, fillCharacter), UnitTestingTrait.TestBatchHelperRequestCommand.Request.Adapter, false)

  override fun testBatchHelperRequestBatchable(sleepBeforeResponseTimeMs: UShort, sizeOfResponseBuffer: UShort, fillCharacter: UByte): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(UnitTestingTrait.TestBatchHelperRequestCommand.requestId, testBatchHelperRequestRequest(sleepBeforeResponseTimeMs, sizeOfResponseBuffer, fillCharacter), UnitTestingTrait.TestBatchHelperRequestCommand.Request.Adapter, false)
    )

  /**
   * A new builder is made for each call and the caller's block is applied to it. For each of int,
   * string, struct and list, the Request then takes three values in order: the required nullable
   * value, the optional value and the nullable optional value. With an empty block, only the four
   * required arguments come from the caller, and the eight optional slots take whatever the
   * AsOptional accessors return for an untouched builder.
   */
  private fun testComplexNullableOptionalRequestRequest(nullableInt: UShort?, nullableString: String?, nullableStruct: UnitTestingTrait.SimpleStruct?, nullableList: List<UnitTestingTrait.SimpleEnum>?, optionalArgs: UnitTestingTrait.TestComplexNullableOptionalRequestCommand.OptionalArgs.() -> Unit): UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request {
    val values = ComplexNullableOptionalRequestOptionalArgs().apply(optionalArgs)
    return UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request(nullableInt, values.optionalIntAsOptional(), values.nullableOptionalIntAsOptional(), nullableString, values.optionalStringAsOptional(), values.nullableOptionalStringAsOptional(), nullableStruct, values.optionalStructAsOptional(), values.nullableOptionalStructAsOptional(), nullableList, values.optionalListAsOptional(), values.nullableOptionalListAsOptional())
  }

  /**
   * Unlike the Unit commands, this overload also takes the Response adapter, which decodes the
   * reply into the returned Response.
   */
  override suspend fun testComplexNullableOptionalRequest(nullableInt: UShort?, nullableString: String?, nullableStruct: UnitTestingTrait.SimpleStruct?, nullableList: List<UnitTestingTrait.SimpleEnum>?, optionalArgs: UnitTestingTrait.TestComplexNullableOptionalRequestCommand.OptionalArgs.() -> Unit): UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response =
    sendCommand(UnitTestingTrait.TestComplexNullableOptionalRequestCommand.requestId, testComplexNullableOptionalRequestRequest(nullableInt, nullableString, nullableStruct, nullableList, optionalArgs), UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.Adapter, UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.Adapter, false)

  /**
   * The Response adapter goes to BatchableCommand rather than to createObjectCommand, which
   * receives only the request side.
   */
  override fun testComplexNullableOptionalRequestBatchable(nullableInt: UShort?, nullableString: String?, nullableStruct: UnitTestingTrait.SimpleStruct?, nullableList: List<UnitTestingTrait.SimpleEnum>?, optionalArgs: UnitTestingTrait.TestComplexNullableOptionalRequestCommand.OptionalArgs.() -> Unit): BatchableCommand<UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response> =
    BatchableCommand(
      createObjectCommand(UnitTestingTrait.TestComplexNullableOptionalRequestCommand.requestId, testComplexNullableOptionalRequestRequest(nullableInt, nullableString, nullableStruct, nullableList, optionalArgs), UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.Adapter, false), UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response.Adapter
    )

  /**
   * Builds an empty Request, since the command takes no arguments.
   */
  private fun testDifferentVendorMeiRequestRequest(): UnitTestingTrait.TestDifferentVendorMeiRequestCommand.Request {
    return UnitTestingTrait.TestDifferentVendorMeiRequestCommand.Request()
  }

  override suspend fun testDifferentVendorMeiRequest(): UnitTestingTrait.TestDifferentVendorMeiRequestCommand.Response =
    sendCommand(UnitTestingTrait.TestDifferentVendorMeiRequestCommand.requestId, testDifferentVendorMeiRequestRequest(), UnitTestingTrait.TestDifferentVendorMeiRequestCommand.Request.Adapter, UnitTestingTrait.TestDifferentVendorMeiRequestCommand.Response.Adapter, false)

  override fun testDifferentVendorMeiRequestBatchable(): BatchableCommand<UnitTestingTrait.TestDifferentVendorMeiRequestCommand.Response> =
    BatchableCommand(
      createObjectCommand(UnitTestingTrait.TestDifferentVendorMeiRequestCommand.requestId, testDifferentVendorMeiRequestRequest(), UnitTestingTrait.TestDifferentVendorMeiRequestCommand.Request.Adapter, false), UnitTestingTrait.TestDifferentVendorMeiRequestCommand.Response.Adapter
    )

  /**
   * Keeps arg2 as a SimpleEnum value; it is encoded along with the other two by the Request
   * adapter.
   */
  private fun testEmitTestEventRequestRequest(arg1: UByte, arg2: UnitTestingTrait.SimpleEnum, arg3: Boolean): UnitTestingTrait.TestEmitTestEventRequestCommand.Request {
    return UnitTestingTrait.TestEmitTestEventRequestCommand.Request(arg1, arg2, arg3)
  }

  override suspend fun testEmitTestEventRequest(arg1: UByte, arg2: UnitTestingTrait.SimpleEnum, arg3: Boolean): Unit =
    sendCommand(UnitTestingTrait.TestEmitTestEventRequestCommand.requestId, testEmitTestEventRequestRequest(arg1, arg2, arg3), UnitTestingTrait.TestEmitTestEventRequestCommand.Request.Adapter, false)

  override fun testEmitTestEventRequestBatchable(arg1: UByte, arg2: UnitTestingTrait.SimpleEnum, arg3: Boolean): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(UnitTestingTrait.TestEmitTestEventRequestCommand.requestId, testEmitTestEventRequestRequest(arg1, arg2, arg3), UnitTestingTrait.TestEmitTestEventRequestCommand.Request.Adapter, false)
    )

  /**
   * Follows the same pattern as the complex command but with one optional field: the block sets
   * arg1 on a new builder, and arg1AsOptional supplies the Request's only value.
   */
  private fun testNullableOptionalRequestRequest(optionalArgs: UnitTestingTrait.TestNullableOptionalRequestCommand.OptionalArgs.() -> Unit): UnitTestingTrait.TestNullableOptionalRequestCommand.Request {
    val values = NullableOptionalRequestOptionalArgs().apply(optionalArgs)
    return UnitTestingTrait.TestNullableOptionalRequestCommand.Request(values.arg1AsOptional())
  }

  /**
   * Returns a Response, so both the request and the response adapter are passed.
   */
  override suspend fun testNullableOptionalRequest(optionalArgs: UnitTestingTrait.TestNullableOptionalRequestCommand.OptionalArgs.() -> Unit): UnitTestingTrait.TestNullableOptionalRequestCommand.Response =
    sendCommand(UnitTestingTrait.TestNullableOptionalRequestCommand.requestId, testNullableOptionalRequestRequest(optionalArgs), UnitTestingTrait.TestNullableOptionalRequestCommand.Request.Adapter, UnitTestingTrait.TestNullableOptionalRequestCommand.Response.Adapter, false)

  override fun testNullableOptionalRequestBatchable(optionalArgs: UnitTestingTrait.TestNullableOptionalRequestCommand.OptionalArgs.() -> Unit): BatchableCommand<UnitTestingTrait.TestNullableOptionalRequestCommand.Response> =
    BatchableCommand(
      createObjectCommand(UnitTestingTrait.TestNullableOptionalRequestCommand.requestId, testNullableOptionalRequestRequest(optionalArgs), UnitTestingTrait.TestNullableOptionalRequestCommand.Request.Adapter, false), UnitTestingTrait.TestNullableOptionalRequestCommand.Response.Adapter
    )

  /**
   * Has the same argument shape as the first batch helper but builds the
   * TestSecondBatchHelperRequestCommand Request, so it is sent under that command's requestId.
   */
  private fun testSecondBatchHelperRequestRequest(sleepBeforeResponseTimeMs: UShort, sizeOfResponseBuffer: UShort, fillCharacter: UByte): UnitTestingTrait.TestSecondBatchHelperRequestCommand.Request {
    return UnitTestingTrait.TestSecondBatchHelperRequestCommand.Request(sleepBeforeResponseTimeMs, sizeOfResponseBuffer, fillCharacter)
  }

  override suspend fun testSecondBatchHelperRequest(sleepBeforeResponseTimeMs: UShort, sizeOfResponseBuffer: UShort, fillCharacter: UByte): Unit =
    sendCommand(UnitTestingTrait.TestSecondBatchHelperRequestCommand.requestId, testSecondBatchHelperRequestRequest(sleepBeforeResponseTimeMs, sizeOfResponseBuffer, fillCharacter), UnitTestingTrait.TestSecondBatchHelperRequestCommand.Request.Adapter, false)

  override fun testSecondBatchHelperRequestBatchable(sleepBeforeResponseTimeMs: UShort, sizeOfResponseBuffer: UShort, fillCharacter: UByte): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(UnitTestingTrait.TestSecondBatchHelperRequestCommand.requestId, testSecondBatchHelperRequestRequest(sleepBeforeResponseTimeMs, sizeOfResponseBuffer, fillCharacter), UnitTestingTrait.TestSecondBatchHelperRequestCommand.Request.Adapter, false)
    )

  /**
   * Like the nullable optional builder, but for TestSimpleOptionalArgumentRequestCommand; that
   * command returns Unit, so no response adapter is used below.
   */
  private fun testSimpleOptionalArgumentRequestRequest(optionalArgs: UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.OptionalArgs.() -> Unit): UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.Request {
    val values = SimpleOptionalArgumentRequestOptionalArgs().apply(optionalArgs)
    return UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.Request(values.arg1AsOptional())
  }

  override suspend fun testSimpleOptionalArgumentRequest(optionalArgs: UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.requestId, testSimpleOptionalArgumentRequestRequest(optionalArgs), UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.Request.Adapter, false)

  override fun testSimpleOptionalArgumentRequestBatchable(optionalArgs: UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.requestId, testSimpleOptionalArgumentRequestRequest(optionalArgs), UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.Request.Adapter, false)
    )

  /**
   * All six arguments go into the Request in parameter order, and the lists are the caller's own
   * objects.
   */
  private fun testStructArrayArgumentRequestRequest(arg1: List<UnitTestingTrait.NestedStructList>, arg2: List<UnitTestingTrait.SimpleStruct>, arg3: List<UnitTestingTrait.SimpleEnum>, arg4: List<Boolean>, arg5: UnitTestingTrait.SimpleEnum, arg6: Boolean): UnitTestingTrait.TestStructArrayArgumentRequestCommand.Request {
    return UnitTestingTrait.TestStructArrayArgumentRequestCommand.Request(arg1, arg2, arg3, arg4, arg5, arg6)
  }

  override suspend fun testStructArrayArgumentRequest(arg1: List<UnitTestingTrait.NestedStructList>, arg2: List<UnitTestingTrait.SimpleStruct>, arg3: List<UnitTestingTrait.SimpleEnum>, arg4: List<Boolean>, arg5: UnitTestingTrait.SimpleEnum, arg6: Boolean): UnitTestingTrait.TestStructArrayArgumentRequestCommand.Response =
    sendCommand(UnitTestingTrait.TestStructArrayArgumentRequestCommand.requestId, testStructArrayArgumentRequestRequest(arg1, arg2, arg3, arg4, arg5, arg6), UnitTestingTrait.TestStructArrayArgumentRequestCommand.Request.Adapter, UnitTestingTrait.TestStructArrayArgumentRequestCommand.Response.Adapter, false)

  /**
   * As with the other Response commands, the response adapter is attached to the BatchableCommand.
   */
  override fun testStructArrayArgumentRequestBatchable(arg1: List<UnitTestingTrait.NestedStructList>, arg2: List<UnitTestingTrait.SimpleStruct>, arg3: List<UnitTestingTrait.SimpleEnum>, arg4: List<Boolean>, arg5: UnitTestingTrait.SimpleEnum, arg6: Boolean): BatchableCommand<UnitTestingTrait.TestStructArrayArgumentRequestCommand.Response> =
    BatchableCommand(
      createObjectCommand(UnitTestingTrait.TestStructArrayArgumentRequestCommand.requestId, testStructArrayArgumentRequestRequest(arg1, arg2, arg3, arg4, arg5, arg6), UnitTestingTrait.TestStructArrayArgumentRequestCommand.Request.Adapter, false), UnitTestingTrait.TestStructArrayArgumentRequestCommand.Response.Adapter
    )

  /**
   * Checks the tag against the snapshot given at construction; featureMap is supported only if
   * 0xfffc is in attributeList.
   */
  override fun supports(attribute: UnitTesting.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Applies the same check to commands via acceptedCommandList: testStructArrayArgumentRequest
   * (tag 0x8) is supported only if 8u is listed.
   */
  override fun supports(command: UnitTesting.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * Two instances are equal when both metadata and snapshots match; the client is ignored, and
   * hashCode combines the same two values.
   */
  override fun equals(other: Any?): Boolean =
    other is UnitTestingImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints only the snapshot, so metadata does not appear in the output.
   */
  override fun toString(): String = attributes.toString()
}
