/*
 * Declares the UnitTesting cluster as a trait with nine commands, five global attributes and three
 * events. Each command is offered both as an awaited suspend call and as a Batchable variant that
 * returns a BatchableCommand. Commands with optional fields take a builder lambda that defaults to
 * an empty block, which leaves the builder as constructed. The Command enum supplies the tags that
 * supports checks against acceptedCommandList. Each event class pairs a decoded payload with the
 * event's name, time, importance and number. The companion factory registers the SimpleEnum and
 * Feature adapters, UnitTestingImpl's constructor and the event factories by name.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.ClusterStruct
import com.google.home.Descriptor
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.EventImportance
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.TraitFactory
import com.google.home.Type
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterEventFactory
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Matter cluster UnitTesting as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface UnitTesting : MatterTrait, UnitTestingTrait.Attributes {
  /**
   * Returns Unit because no reply is decoded; the implementation passes no response adapter,
   * unlike the Response-returning commands.
   */
  suspend fun testAddArguments(arg1: UByte, arg2: UByte): Unit

  /**
   * Builds the same request as testAddArguments but wraps it in a BatchableCommand instead of
   * awaiting it.
   */
  fun testAddArgumentsBatchable(arg1: UByte, arg2: UByte): BatchableCommand<Unit>

  /**
   * The three values go into the Request unchanged; their UShort and UByte types bound them to
   * 0..65535 and 0..255.
   */
  suspend fun testBatchHelperRequest(sleepBeforeResponseTimeMs: UShort, sizeOfResponseBuffer: UShort, fillCharacter: UByte): Unit

  fun testBatchHelperRequestBatchable(sleepBeforeResponseTimeMs: UShort, sizeOfResponseBuffer: UShort, fillCharacter: UByte): BatchableCommand<Unit>

  /**
   * The four nullable parameters must be passed even when null. The optional values are set only
   * inside the optionalArgs block and become separate optional and nullable-optional fields of the
   * Request.
   */
  suspend fun testComplexNullableOptionalRequest(nullableInt: UShort?, nullableString: String?, nullableStruct: UnitTestingTrait.SimpleStruct?, nullableList: List<UnitTestingTrait.SimpleEnum>?, optionalArgs: UnitTestingTrait.TestComplexNullableOptionalRequestCommand.OptionalArgs.() -> Unit = {}): UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response

  fun testComplexNullableOptionalRequestBatchable(nullableInt: UShort?, nullableString: String?, nullableStruct: UnitTestingTrait.SimpleStruct?, nullableList: List<UnitTestingTrait.SimpleEnum>?, optionalArgs: UnitTestingTrait.TestComplexNullableOptionalRequestCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Response>

  /**
   * Takes no arguments: its Request is empty and the reply is decoded with the Response adapter.
   */
  suspend fun testDifferentVendorMeiRequest(): UnitTestingTrait.TestDifferentVendorMeiRequestCommand.Response

  fun testDifferentVendorMeiRequestBatchable(): BatchableCommand<UnitTestingTrait.TestDifferentVendorMeiRequestCommand.Response>

  suspend fun testEmitTestEventRequest(arg1: UByte, arg2: UnitTestingTrait.SimpleEnum, arg3: Boolean): Unit

  fun testEmitTestEventRequestBatchable(arg1: UByte, arg2: UnitTestingTrait.SimpleEnum, arg3: Boolean): BatchableCommand<Unit>

  /**
   * Its only input is the optional arg1, set inside the block; both variants build the Request the
   * same way, so the same block gives identical requests.
   */
  suspend fun testNullableOptionalRequest(optionalArgs: UnitTestingTrait.TestNullableOptionalRequestCommand.OptionalArgs.() -> Unit = {}): UnitTestingTrait.TestNullableOptionalRequestCommand.Response

  fun testNullableOptionalRequestBatchable(optionalArgs: UnitTestingTrait.TestNullableOptionalRequestCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<UnitTestingTrait.TestNullableOptionalRequestCommand.Response>

  /**
   * Takes the same three values as testBatchHelperRequest but is sent under its own command id.
   */
  suspend fun testSecondBatchHelperRequest(sleepBeforeResponseTimeMs: UShort, sizeOfResponseBuffer: UShort, fillCharacter: UByte): Unit

  fun testSecondBatchHelperRequestBatchable(sleepBeforeResponseTimeMs: UShort, sizeOfResponseBuffer: UShort, fillCharacter: UByte): BatchableCommand<Unit>

  suspend fun testSimpleOptionalArgumentRequest(optionalArgs: UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.OptionalArgs.() -> Unit = {}): Unit

  fun testSimpleOptionalArgumentRequestBatchable(optionalArgs: UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<Unit>

  /**
   * Six required arguments, four of them lists, are placed into the Request in parameter order,
   * and the reply is decoded into the Response.
   */
  suspend fun testStructArrayArgumentRequest(arg1: List<UnitTestingTrait.NestedStructList>, arg2: List<UnitTestingTrait.SimpleStruct>, arg3: List<UnitTestingTrait.SimpleEnum>, arg4: List<Boolean>, arg5: UnitTestingTrait.SimpleEnum, arg6: Boolean): UnitTestingTrait.TestStructArrayArgumentRequestCommand.Response

  fun testStructArrayArgumentRequestBatchable(arg1: List<UnitTestingTrait.NestedStructList>, arg2: List<UnitTestingTrait.SimpleStruct>, arg3: List<UnitTestingTrait.SimpleEnum>, arg4: List<Boolean>, arg5: UnitTestingTrait.SimpleEnum, arg6: Boolean): BatchableCommand<UnitTestingTrait.TestStructArrayArgumentRequestCommand.Response>

  /**
   * Points back to the companion, so every UnitTesting instance reports the same factory.
   */
  override val factory: TraitFactory<UnitTesting>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  /**
   * Checked by tag against acceptedCommandList, just as attributes are checked against
   * attributeList; both lists come from the snapshot the instance was built with.
   */
  fun supports(command: Command): Boolean

  /**
   * Only these five are listed, so the companion's lookups by tag or name find nothing else.
   */
  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = entries.toDescriptorMap()

          // Casts each value to its UnitTestingTrait type; a missing entry gives null and fails
          // the non-null cast.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            UnitTestingTrait.AttributesImpl(fields[generatedCommandList] as List<UInt>, fields[acceptedCommandList] as List<UInt>, fields[attributeList] as List<UInt>, fields[featureMap] as UnitTestingTrait.Feature, fields[clusterRevision] as UShort)
        }
    }
  }

  /**
   * Tags 0x0 to 0x8 follow the alphabetical order of the command names; supports(command) compares
   * them with the snapshot's acceptedCommandList, so testAddArguments is supported only if 0u is
   * listed.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    testAddArguments("TestAddArguments", 0x0u),
    testBatchHelperRequest("TestBatchHelperRequest", 0x1u),
    testComplexNullableOptionalRequest("TestComplexNullableOptionalRequest", 0x2u),
    testDifferentVendorMeiRequest("TestDifferentVendorMeiRequest", 0x3u),
    testEmitTestEventRequest("TestEmitTestEventRequest", 0x4u),
    testNullableOptionalRequest("TestNullableOptionalRequest", 0x5u),
    testSecondBatchHelperRequest("TestSecondBatchHelperRequest", 0x6u),
    testSimpleOptionalArgumentRequest("TestSimpleOptionalArgumentRequest", 0x7u),
    testStructArrayArgumentRequest("TestStructArrayArgumentRequest", 0x8u);
  }

  /**
   * Wraps a decoded TestDifferentVendorMeiEvent payload with delivery metadata; through
   * delegation, the payload's properties can be read directly on the event.
   */
  class TestDifferentVendorMeiEventEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: UnitTestingTrait.TestDifferentVendorMeiEvent,
  ) : Event, UnitTestingTrait.TestDifferentVendorMeiEvent by data {
    /**
     * The event id is the payload type's id as a string, and it is the same for every instance.
     */
    override val eventId: String = UnitTestingTrait.TestDifferentVendorMeiEventImpl.id.toString()

    /**
     * The timestamp arrives as epoch milliseconds; for example, 1500 becomes an Instant 1.5
     * seconds after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Exposes the same data object for generic access as a ClusterStruct.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "TestDifferentVendorMeiEventEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * No fields are declared, so the descriptor's map is empty and toStruct ignores its input.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              UnitTestingTrait.TestDifferentVendorMeiEventImpl()
          }
      }
    }

    /**
     * Decoding is registered here: MatterEventFactory receives the payload id, the event name, the
     * payload adapter and this class's constructor.
     */
    companion object :
      EventFactory<TestDifferentVendorMeiEventEvent>(
        MatterEventFactory(UnitTestingTrait.TestDifferentVendorMeiEventImpl.id, "TestDifferentVendorMeiEvent", UnitTestingTrait.TestDifferentVendorMeiEventImpl.Adapter, ::TestDifferentVendorMeiEventEvent)
      )
  }

  /**
   * Same structure as TestDifferentVendorMeiEventEvent, around a TestEvent payload.
   */
  class TestEventEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: UnitTestingTrait.TestEvent,
  ) : Event, UnitTestingTrait.TestEvent by data {
    override val eventId: String = UnitTestingTrait.TestEventImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "TestEventEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * No fields here either, so toStruct returns a new TestEventImpl whatever map it is given.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              UnitTestingTrait.TestEventImpl()
          }
      }
    }

    companion object :
      EventFactory<TestEventEvent>(
        MatterEventFactory(UnitTestingTrait.TestEventImpl.id, "TestEvent", UnitTestingTrait.TestEventImpl.Adapter, ::TestEventEvent)
      )
  }

  /**
   * Same structure again, around a TestFabricScopedEvent payload.
   */
  class TestFabricScopedEventEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: UnitTestingTrait.TestFabricScopedEvent,
  ) : Event, UnitTestingTrait.TestFabricScopedEvent by data {
    override val eventId: String = UnitTestingTrait.TestFabricScopedEventImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "TestFabricScopedEventEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Empty like the other event field enums, so toStruct always builds a fresh
       * TestFabricScopedEventImpl.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              UnitTestingTrait.TestFabricScopedEventImpl()
          }
      }
    }

    companion object :
      EventFactory<TestFabricScopedEventEvent>(
        MatterEventFactory(UnitTestingTrait.TestFabricScopedEventImpl.id, "TestFabricScopedEvent", UnitTestingTrait.TestFabricScopedEventImpl.Adapter, ::TestFabricScopedEventEvent)
      )
  }

  /**
   * Unlike UnitLocalization, this factory registers an enum adapter for SimpleEnum and three event
   * factories; their keys repeat the names each MatterEventFactory is given.
   */
  companion object :
    TraitFactory<UnitTesting>(
      MatterTraitFactory(
        UnitTestingTrait.id,
        UnitTestingTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("SimpleEnum" to UnitTestingTrait.SimpleEnum.adapter),
        mapOf("Feature" to UnitTestingTrait.Feature.adapter),
        ::UnitTestingImpl,
        mapOf("TestDifferentVendorMeiEvent" to TestDifferentVendorMeiEventEvent, "TestEvent" to TestEventEvent, "TestFabricScopedEvent" to TestFabricScopedEventEvent),
        emptyMap(),
      )
    ) {
    /**
     * Searches only the five global attributes; unknown tags return null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Exact, case-sensitive match on fieldName.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "UnitTesting"
  }
}
