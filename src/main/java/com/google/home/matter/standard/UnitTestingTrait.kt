/*
 * Describes the UnitTesting cluster for the serialization layer: its id, one enum, an empty
 * feature bitmap, three empty structs, the five global attributes, nine commands and three events.
 * Every command, event and attribute adapter writes by calling wrapPayload with its scoped id and
 * then emitting fields by tag. It reads by calling unwrapPayload with that same id, then
 * readPayload, then pulling each field by tag and name. Alongside the adapters, each
 * StructDescriptor and getFieldValueById give generic code tag-based access to the same values.
 * The tags used in CommandFields, getFieldValueById, read and write must agree for every field.
 */
package com.google.home.matter.standard

import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterEnum
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.EnumAdapter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.ScopedEventId
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload
import com.google.home.toBitmapDescriptor
import com.google.home.toDescriptorMap
import com.google.home.toEnumDescriptor

/**
 * Data model of the Matter test cluster UnitTesting (0xfff1fc01). It has no public numbers: the cluster id is
 * taken in the test vendor 0xFFF1's range next to SampleMei's, request commands are numbered from 0 in
 * alphabetical order, their responses from 0x80 + the request's id, events from 0, fields from 0 in the
 * order of their declarations. SimpleEnum has no known entries and its structs and event payloads no known fields:
 * they are written without them.
 */
@OptIn(HomeExperimentalGenericApi::class)
object UnitTestingTrait {
  /**
   * Root of every scoped id below: each requestId, responseId and event id wraps this value, and
   * the Attributes adapter passes it straight to wrapPayload and unwrapPayload. The enum, bitmap
   * and struct types instead build their traitId from a fresh ClusterId(0xfff1fc01u) without a
   * name, so changing the number here alone would leave those traitIds on the old number.
   */
  val id: ClusterId = ClusterId(0xfff1fc01u, "UnitTesting")

  /**
   * The ClusterEnum contract is met with the numeric wire value plus a traitId and typeName that
   * default from the cluster number and the literal name, so each entry passes only its value.
   */
  enum class SimpleEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0xfff1fc01u).traitId,
    override val typeName: String = "SimpleEnum",
  ) : ClusterEnum {
    // The only entry, whose value is the largest ULong. Every SimpleEnum field and list element in
    // this object can therefore hold only this entry, and the single-value SimpleEnum arguments
    // (arg2 of TestEmitTestEventRequestCommand, arg5 of TestStructArrayArgumentRequestCommand)
    // default to it.
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "SimpleEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Shared by every SimpleEnum read and write in this object, for single values through get
       * and write and for lists through getList and writeList. It is given the array from
       * values(), so its table holds just the entries declared above.
       */
      val adapter: EnumAdapter<SimpleEnum> = EnumAdapter(values())
    }
  }

  /**
   * Feature map with no known bits: an instance holds no state, toRaw is always 0, and any two
   * instances are equal.
   */
  class Feature : ClusterBitmap(ClusterId(0xfff1fc01u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    /**
     * Equality is by type alone, which matches hashCode returning the constant 0, so every Feature
     * lands in one hash bucket and counts as one key in a set or map.
     */
    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writing ignores the value and emits a new empty MutableBitmap. Reading ignores
          // whatever bits arrive and returns Feature(), so a FeatureMap carrying bit value 5 is
          // read as Feature() and written back as an empty bitmap.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Struct with no fields. The StructFields enum is empty, so the descriptor's field map is empty,
   * getFieldValueById answers null for every tag, and all instances are equal. It appears as the
   * element type of arg1 in the Request and Response of TestStructArrayArgumentRequestCommand.
   */
  class NestedStructList(
  ) : ClusterStruct {
    /**
     * Has the same constructor shape as every CommandFields enum in this object. isNullable
     * carries no override, so it is an extra property next to the Field members, and declaring no
     * entries needs the lone semicolon below.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is NestedStructList

    /**
     * Hash of an empty list is one constant for every instance, which keeps hashCode consistent
     * with equality by type.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "NestedStructList()"

    /**
     * The companion doubles as the StructAdapter, which is how NestedStructList.Adapter can be
     * passed to readPayload and to struct() when the arg1 lists of
     * TestStructArrayArgumentRequestCommand are decoded and encoded.
     */
    companion object Adapter : StructAdapter<NestedStructList> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the field map it is given and returns a new empty instance.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            NestedStructList()
        }

      /**
       * Unlike the command adapters, no unwrapPayload call is made; readPayload is called and a
       * new empty instance is returned without looking at its result.
       */
      override fun read(reader: ClusterPayloadReader): NestedStructList {
        val clusterPayload = reader.readPayload()
        return NestedStructList(
        )
      }

      /**
       * Emits nothing, as there are no fields to write.
       */
      override fun write(writer: ClusterPayloadWriter, value: NestedStructList) {
      }
    }
  }

  /**
   * Empty struct with the same rules as NestedStructList: no fields, null for every tag, all
   * instances equal. It is the type of the struct fields of
   * TestComplexNullableOptionalRequestCommand's Request (tags 0x6 to 0x8) and Response (0xf, 0x11,
   * 0x14), and the element type of arg2 in TestStructArrayArgumentRequestCommand.
   */
  class SimpleStruct(
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is SimpleStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "SimpleStruct()"

    companion object Adapter : StructAdapter<SimpleStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the field map and returns a new empty instance, whatever entries it holds.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            SimpleStruct()
        }

      /**
       * Reads the payload and returns a new empty SimpleStruct, so a value read at any struct tag
       * of the commands below always equals SimpleStruct().
       */
      override fun read(reader: ClusterPayloadReader): SimpleStruct {
        val clusterPayload = reader.readPayload()
        return SimpleStruct(
        )
      }

      /**
       * Writes no fields; there are none to write.
       */
      override fun write(writer: ClusterPayloadWriter, value: SimpleStruct) {
      }
    }
  }

  /**
   * Empty struct with the same shape and rules as SimpleStruct: no fields, null for every tag, all
   * instances equal, and a read that returns a new instance.
   */
  class TestGlobalStruct(
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TestGlobalStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "TestGlobalStruct()"

    companion object Adapter : StructAdapter<TestGlobalStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TestGlobalStruct()
        }

      /**
       * Reads the payload and returns a new empty instance without using what was read.
       */
      override fun read(reader: ClusterPayloadReader): TestGlobalStruct {
        val clusterPayload = reader.readPayload()
        return TestGlobalStruct(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TestGlobalStruct) {
      }
    }
  }

  /**
   * Read-only view of the cluster's five global attributes. AttributesImpl is the concrete class,
   * and the companion Adapter reads and writes the whole set as one payload wrapped under the
   * cluster id.
   */
  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = UnitTesting.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Unwraps with the cluster id, then reads the attributes in ascending tag order, recording
       * each tag in attributeList as it goes.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // The two command lists are read as lists of UInt by tag; these are the same values that
        // write emits with writeList at 0xfff8 and 0xfff9.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // AttributeList itself is not read from the payload: its tag is appended between the
        // others so the rebuilt list stays in ascending order, 0xfff8, 0xfff9, 0xfffb, 0xfffc,
        // 0xfffd. A payload whose AttributeList held only [0xfff8] still comes back listing all
        // five.
        attributeList.add(0xfffbu)
        // FeatureMap passes through Feature.adapter, so any bits on the wire are dropped and the
        // result is always Feature().
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments follow the constructor order. generatedCommandList and acceptedCommandList are
        // both List<UInt>, so swapping them here would still compile.
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps under the cluster id and writes all five attributes in tag order, including
       * attributeList exactly as value holds it, whereas read rebuilds that list instead of taking
       * it from the payload.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Default state: empty command lists, the five attribute ids this class holds as attributeList,
   * an empty Feature and revision 0. Because the class is open, subclasses inherit an equals that
   * accepts any Attributes.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes the five property values from any Attributes implementation; the lists are assigned as
     * the same references, not duplicated.
     */
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Works like a data class copy: each argument defaults to this instance's current value, so
     * copy(clusterRevision = 2u) changes only the revision and keeps the other four values.
     */
    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Compares against any Attributes, not only AttributesImpl, checking the properties in
     * declaration order. Lists compare by contents, and featureMap compares equal for any two
     * Feature values.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Combines the five values in the order equals checks them, through List.hashCode.
     */
    override fun hashCode(): Int = listOf<Any?>(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * Prints the cluster name UnitTesting rather than the class name, followed by the five values.
     */
    override fun toString(): String =
      "UnitTesting(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Command 0x0 with two UByte arguments and no responseId here. requestId scopes the command
   * number to the cluster id and is what write wraps with and read unwraps with.
   */
  object TestAddArgumentsCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    class Request(
      val arg1: UByte = 0u,
      val arg2: UByte = 0u,
    ) : ClusterStruct {
      // Each entry gives field name, tag, type name, Type, list flag and isNullable. The tag must
      // match the ones used in read, write and getFieldValueById; arg2, for example, uses 0x1 in
      // all four places.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        arg1("arg1", 0x0u, "UByte", Type.UByte, false, false),
        arg2("arg2", 0x1u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> arg1
          0x1u -> arg2
          else -> null
        }

      // Value equality on both arguments in order: Request(1u, 2u) equals another Request(1u, 2u)
      // but not Request(2u, 1u).
      override fun equals(other: Any?): Boolean =
        other is Request && arg1 == other.arg1 && arg2 == other.arg2

      override fun hashCode(): Int = listOf<Any?>(arg1, arg2).hashCode()

      override fun toString(): String =
        "Request(arg1=$arg1, arg2=$arg2)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Builds a Request from a map keyed by CommandFields entries. A missing entry or a
            // value of another type makes the cast to non-null UByte throw, so both arguments must
            // be supplied.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.arg1] as UByte, fields[CommandFields.arg2] as UByte)
          }

        /**
         * Unwraps with requestId before reading, so the reader must be positioned at a payload
         * wrapped the same way write does below.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            arg1 = clusterPayload.ubyte.get(0x0u, "Arg1"),
            arg2 = clusterPayload.ubyte.get(0x1u, "Arg2"),
          )
        }

        /**
         * Mirror of read: wraps with requestId, then writes tags 0x0 and 0x1 in that order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.arg1)
          writer.ubyte.write(0x1u, value.arg2)
        }
      }
    }
  }

  /**
   * Command 0x1 carrying three plain values. Its fields, tags and types match
   * TestSecondBatchHelperRequestCommand exactly, and only requestId (0x1 here, 0x6 there) tells
   * the two apart.
   */
  object TestBatchHelperRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    class Request(
      val sleepBeforeResponseTimeMs: UShort = 0u,
      val sizeOfResponseBuffer: UShort = 0u,
      val fillCharacter: UByte = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * Tags run 0x0 to 0x2 in declaration order; none of the fields are lists or nullable.
         */
        sleepBeforeResponseTimeMs("sleepBeforeResponseTimeMs", 0x0u, "UShort", Type.UShort, false, false),
        sizeOfResponseBuffer("sizeOfResponseBuffer", 0x1u, "UShort", Type.UShort, false, false),
        fillCharacter("fillCharacter", 0x2u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> sleepBeforeResponseTimeMs
          0x1u -> sizeOfResponseBuffer
          0x2u -> fillCharacter
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && sleepBeforeResponseTimeMs == other.sleepBeforeResponseTimeMs && sizeOfResponseBuffer == other.sizeOfResponseBuffer && fillCharacter == other.fillCharacter

      override fun hashCode(): Int = listOf<Any?>(sleepBeforeResponseTimeMs, sizeOfResponseBuffer, fillCharacter).hashCode()

      override fun toString(): String =
        "Request(sleepBeforeResponseTimeMs=$sleepBeforeResponseTimeMs, sizeOfResponseBuffer=$sizeOfResponseBuffer, fillCharacter=$fillCharacter)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Casts in constructor order, two UShort values and then one UByte. Entries are looked
            // up by enum constant, so reordering CommandFields does not change which value lands
            // in which parameter.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.sleepBeforeResponseTimeMs] as UShort, fields[CommandFields.sizeOfResponseBuffer] as UShort, fields[CommandFields.fillCharacter] as UByte)
          }

        /**
         * Unwraps with requestId, then reads the two UShort fields and the UByte fill character
         * from tags 0x0 to 0x2.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            sleepBeforeResponseTimeMs = clusterPayload.ushort.get(0x0u, "SleepBeforeResponseTimeMs"),
            sizeOfResponseBuffer = clusterPayload.ushort.get(0x1u, "SizeOfResponseBuffer"),
            fillCharacter = clusterPayload.ubyte.get(0x2u, "FillCharacter"),
          )
        }

        /**
         * Writes the three fields with ushort, ushort and ubyte in tag order; the widths must
         * match the readers above.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.sleepBeforeResponseTimeMs)
          writer.ushort.write(0x1u, value.sizeOfResponseBuffer)
          writer.ubyte.write(0x2u, value.fillCharacter)
        }
      }
    }
  }

  /**
   * Command 0x2 whose request covers every mix of nullable and optional for integers, strings,
   * SimpleStruct values and SimpleEnum lists. Its response uses id 0x82, which is 0x80 + 0x2.
   */
  object TestComplexNullableOptionalRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x82u)

    /**
     * Lists the eight arguments that are optional in Request, with plain types instead of
     * OptionalValue. The four whose names start with nullable keep a nullable type.
     */
    interface OptionalArgs {
      var optionalInt: UShort
      var nullableOptionalInt: UShort?
      var optionalString: String
      var nullableOptionalString: String?
      var optionalStruct: SimpleStruct
      var nullableOptionalStruct: SimpleStruct?
      var optionalList: List<SimpleEnum>
      var nullableOptionalList: List<SimpleEnum>?
    }

    /**
     * Each field takes one of three forms. Nullable ones are plain T?. Optional ones are
     * OptionalValue<T> defaulting to absent. Nullable optional ones are OptionalValue<T?>, so
     * absent, present null and present value can all be told apart. Request() therefore has every
     * optional field absent and every nullable field null.
     */
    class Request(
      val nullableInt: UShort? = null,
      val optionalInt: OptionalValue<UShort> = OptionalValue.absent(),
      val nullableOptionalInt: OptionalValue<UShort?> = OptionalValue.absent(),
      val nullableString: String? = null,
      val optionalString: OptionalValue<String> = OptionalValue.absent(),
      val nullableOptionalString: OptionalValue<String?> = OptionalValue.absent(),
      val nullableStruct: SimpleStruct? = null,
      val optionalStruct: OptionalValue<SimpleStruct> = OptionalValue.absent(),
      val nullableOptionalStruct: OptionalValue<SimpleStruct?> = OptionalValue.absent(),
      val nullableList: List<SimpleEnum>? = null,
      val optionalList: OptionalValue<List<SimpleEnum>> = OptionalValue.absent(),
      val nullableOptionalList: OptionalValue<List<SimpleEnum>?> = OptionalValue.absent(),
    ) : ClusterStruct {
      /**
       * isNullable follows the value type, not optionality: optionalInt is false while
       * nullableOptionalInt is true. The list flag is set only for the three SimpleEnum list
       * fields at 0x9 to 0xb.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        nullableInt("nullableInt", 0x0u, "UShort", Type.UShort, false, true),
        optionalInt("optionalInt", 0x1u, "UShort", Type.UShort, false, false),
        nullableOptionalInt("nullableOptionalInt", 0x2u, "UShort", Type.UShort, false, true),
        nullableString("nullableString", 0x3u, "String", Type.String, false, true),
        optionalString("optionalString", 0x4u, "String", Type.String, false, false),
        nullableOptionalString("nullableOptionalString", 0x5u, "String", Type.String, false, true),
        nullableStruct("nullableStruct", 0x6u, "SimpleStruct", Type.Struct, false, true),
        optionalStruct("optionalStruct", 0x7u, "SimpleStruct", Type.Struct, false, false),
        nullableOptionalStruct("nullableOptionalStruct", 0x8u, "SimpleStruct", Type.Struct, false, true),
        nullableList("nullableList", 0x9u, "SimpleEnum", Type.Enum, true, true),
        optionalList("optionalList", 0xau, "SimpleEnum", Type.Enum, true, false),
        nullableOptionalList("nullableOptionalList", 0xbu, "SimpleEnum", Type.Enum, true, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> nullableInt
          0x1u -> optionalInt
          0x2u -> nullableOptionalInt
          0x3u -> nullableString
          0x4u -> optionalString
          0x5u -> nullableOptionalString
          0x6u -> nullableStruct
          0x7u -> optionalStruct
          0x8u -> nullableOptionalStruct
          0x9u -> nullableList
          0xau -> optionalList
          0xbu -> nullableOptionalList
          else -> null
        }

      /**
       * Compares all twelve fields in declaration order; the OptionalValue fields are compared
       * with OptionalValue's own equals.
       */
      override fun equals(other: Any?): Boolean =
        other is Request && nullableInt == other.nullableInt && optionalInt == other.optionalInt && nullableOptionalInt == other.nullableOptionalInt && nullableString == other.nullableString && optionalString == other.optionalString && nullableOptionalString == other.nullableOptionalString && nullableStruct == other.nullableStruct && optionalStruct == other.optionalStruct && nullableOptionalStruct == other.nullableOptionalStruct && nullableList == other.nullableList && optionalList == other.optionalList && nullableOptionalList == other.nullableOptionalList

      override fun hashCode(): Int = listOf<Any?>(nullableInt, optionalInt, nullableOptionalInt, nullableString, optionalString, nullableOptionalString, nullableStruct, optionalStruct, nullableOptionalStruct, nullableList, optionalList, nullableOptionalList).hashCode()

      override fun toString(): String =
        "Request(nullableInt=$nullableInt, optionalInt=$optionalInt, nullableOptionalInt=$nullableOptionalInt, nullableString=$nullableString, optionalString=$optionalString, nullableOptionalString=$nullableOptionalString, nullableStruct=$nullableStruct, optionalStruct=$optionalStruct, nullableOptionalStruct=$nullableOptionalStruct, nullableList=$nullableList, optionalList=$optionalList, nullableOptionalList=$nullableOptionalList)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Expects OptionalValue objects, not bare values, for the optional fields, so a bare
            // UShort stored for optionalInt fails its cast. A missing entry becomes null, which
            // the plain nullable parameters accept but the OptionalValue ones reject. Casts to
            // generic types such as OptionalValue<UShort> are unchecked, so a wrong type argument
            // inside the wrapper is not caught here.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.nullableInt] as UShort?, fields[CommandFields.optionalInt] as OptionalValue<UShort>, fields[CommandFields.nullableOptionalInt] as OptionalValue<UShort?>, fields[CommandFields.nullableString] as String?, fields[CommandFields.optionalString] as OptionalValue<String>, fields[CommandFields.nullableOptionalString] as OptionalValue<String?>, fields[CommandFields.nullableStruct] as SimpleStruct?, fields[CommandFields.optionalStruct] as OptionalValue<SimpleStruct>, fields[CommandFields.nullableOptionalStruct] as OptionalValue<SimpleStruct?>, fields[CommandFields.nullableList] as List<SimpleEnum>?, fields[CommandFields.optionalList] as OptionalValue<List<SimpleEnum>>, fields[CommandFields.nullableOptionalList] as OptionalValue<List<SimpleEnum>?>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // Passes the struct adapter for each SimpleStruct-valued tag, 0x6, 0x7 and 0x8, to
          // readPayload. A new struct field needs its tag added here as well as a struct() read
          // below.
          val clusterPayload = reader.readPayload(mapOf(0x6u to SimpleStruct.Adapter, 0x7u to SimpleStruct.Adapter, 0x8u to SimpleStruct.Adapter))
          // Each field uses the getter that matches its form: getNullable for plain nullable,
          // getOptional for optional, getOptionalNullable for both, and the List variants of these
          // for the SimpleEnum lists.
          return Request(
            nullableInt = clusterPayload.ushort.getNullable(0x0u, "NullableInt"),
            optionalInt = clusterPayload.ushort.getOptional(0x1u, "OptionalInt"),
            nullableOptionalInt = clusterPayload.ushort.getOptionalNullable(0x2u, "NullableOptionalInt"),
            nullableString = clusterPayload.string.getNullable(0x3u, "NullableString"),
            optionalString = clusterPayload.string.getOptional(0x4u, "OptionalString"),
            nullableOptionalString = clusterPayload.string.getOptionalNullable(0x5u, "NullableOptionalString"),
            nullableStruct = clusterPayload.struct(SimpleStruct.Adapter) { SimpleStruct() }.getNullable(0x6u, "NullableStruct"),
            optionalStruct = clusterPayload.struct(SimpleStruct.Adapter) { SimpleStruct() }.getOptional(0x7u, "OptionalStruct"),
            nullableOptionalStruct = clusterPayload.struct(SimpleStruct.Adapter) { SimpleStruct() }.getOptionalNullable(0x8u, "NullableOptionalStruct"),
            nullableList = clusterPayload.enum(SimpleEnum.adapter).getNullableList(0x9u, "NullableList"),
            optionalList = clusterPayload.enum(SimpleEnum.adapter).getOptionalList(0xau, "OptionalList"),
            nullableOptionalList = clusterPayload.enum(SimpleEnum.adapter).getOptionalNullableList(0xbu, "NullableOptionalList"),
          )
        }

        /**
         * Plain nullable fields are always written, even when null, while optional fields are
         * written only when present.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.nullableInt)
          // For a present value, getOrNull yields it, so optionalInt present with 7 writes 7 at
          // 0x1. For nullableOptionalInt present with null it yields null, which is passed to
          // write at 0x2, while an absent value writes nothing at that tag.
          if (value.optionalInt.isPresent) writer.ushort.write(0x1u, value.optionalInt.getOrNull())
          if (value.nullableOptionalInt.isPresent) writer.ushort.write(0x2u, value.nullableOptionalInt.getOrNull())
          writer.string.write(0x3u, value.nullableString)
          if (value.optionalString.isPresent) writer.string.write(0x4u, value.optionalString.getOrNull())
          if (value.nullableOptionalString.isPresent) writer.string.write(0x5u, value.nullableOptionalString.getOrNull())
          // nullableStruct at 0x6 is written whether or not it is null, with null passed through
          // to the struct writer.
          writer.struct(SimpleStruct.Adapter).write(0x6u, value.nullableStruct)
          if (value.optionalStruct.isPresent) writer.struct(SimpleStruct.Adapter).write(0x7u, value.optionalStruct.getOrNull())
          if (value.nullableOptionalStruct.isPresent) writer.struct(SimpleStruct.Adapter).write(0x8u, value.nullableOptionalStruct.getOrNull())
          // Lists go through writeList with SimpleEnum.adapter. Because the enum has one entry,
          // any list here is a run of UnknownValue, such as listOf(UnknownValue, UnknownValue) for
          // two elements.
          writer.enum(SimpleEnum.adapter).writeList(0x9u, value.nullableList)
          if (value.optionalList.isPresent) writer.enum(SimpleEnum.adapter).writeList(0xau, value.optionalList.getOrNull())
          if (value.nullableOptionalList.isPresent) writer.enum(SimpleEnum.adapter).writeList(0xbu, value.nullableOptionalList.getOrNull())
        }
      }
    }

    /**
     * Pairs each request field with flags and a value. Plain nullable kinds get a WasNull flag,
     * optional kinds a WasPresent flag, and nullable optional kinds both, where WasNull is
     * Boolean?. Every Value field is a plain nullable type rather than OptionalValue, so nothing
     * here is optional on the wire.
     */
    class Response(
      val nullableIntWasNull: Boolean = false,
      val nullableIntValue: UShort? = null,
      val optionalIntWasPresent: Boolean = false,
      val optionalIntValue: UShort? = null,
      val nullableOptionalIntWasPresent: Boolean = false,
      val nullableOptionalIntWasNull: Boolean? = null,
      val nullableOptionalIntValue: UShort? = null,
      val nullableStringWasNull: Boolean = false,
      val nullableStringValue: String? = null,
      val optionalStringWasPresent: Boolean = false,
      val optionalStringValue: String? = null,
      val nullableOptionalStringWasPresent: Boolean = false,
      val nullableOptionalStringWasNull: Boolean? = null,
      val nullableOptionalStringValue: String? = null,
      val nullableStructWasNull: Boolean = false,
      val nullableStructValue: SimpleStruct? = null,
      val optionalStructWasPresent: Boolean = false,
      val optionalStructValue: SimpleStruct? = null,
      val nullableOptionalStructWasPresent: Boolean = false,
      val nullableOptionalStructWasNull: Boolean? = null,
      val nullableOptionalStructValue: SimpleStruct? = null,
      val nullableListWasNull: Boolean = false,
      val nullableListValue: List<SimpleEnum>? = null,
      val optionalListWasPresent: Boolean = false,
      val optionalListValue: List<SimpleEnum>? = null,
      val nullableOptionalListWasPresent: Boolean = false,
      val nullableOptionalListWasNull: Boolean? = null,
      val nullableOptionalListValue: List<SimpleEnum>? = null,
    ) : ClusterStruct {
      // Tags run 0x0 to 0x1b in declaration order, seven per value kind. WasPresent flags and the
      // plain WasNull flags are not nullable; the nullable-optional WasNull flags and every Value
      // field are.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        nullableIntWasNull("nullableIntWasNull", 0x0u, "Boolean", Type.Boolean, false, false),
        nullableIntValue("nullableIntValue", 0x1u, "UShort", Type.UShort, false, true),
        optionalIntWasPresent("optionalIntWasPresent", 0x2u, "Boolean", Type.Boolean, false, false),
        optionalIntValue("optionalIntValue", 0x3u, "UShort", Type.UShort, false, true),
        nullableOptionalIntWasPresent("nullableOptionalIntWasPresent", 0x4u, "Boolean", Type.Boolean, false, false),
        nullableOptionalIntWasNull("nullableOptionalIntWasNull", 0x5u, "Boolean", Type.Boolean, false, true),
        nullableOptionalIntValue("nullableOptionalIntValue", 0x6u, "UShort", Type.UShort, false, true),
        nullableStringWasNull("nullableStringWasNull", 0x7u, "Boolean", Type.Boolean, false, false),
        nullableStringValue("nullableStringValue", 0x8u, "String", Type.String, false, true),
        optionalStringWasPresent("optionalStringWasPresent", 0x9u, "Boolean", Type.Boolean, false, false),
        optionalStringValue("optionalStringValue", 0xau, "String", Type.String, false, true),
        nullableOptionalStringWasPresent("nullableOptionalStringWasPresent", 0xbu, "Boolean", Type.Boolean, false, false),
        nullableOptionalStringWasNull("nullableOptionalStringWasNull", 0xcu, "Boolean", Type.Boolean, false, true),
        nullableOptionalStringValue("nullableOptionalStringValue", 0xdu, "String", Type.String, false, true),
        nullableStructWasNull("nullableStructWasNull", 0xeu, "Boolean", Type.Boolean, false, false),
        nullableStructValue("nullableStructValue", 0xfu, "SimpleStruct", Type.Struct, false, true),
        optionalStructWasPresent("optionalStructWasPresent", 0x10u, "Boolean", Type.Boolean, false, false),
        optionalStructValue("optionalStructValue", 0x11u, "SimpleStruct", Type.Struct, false, true),
        nullableOptionalStructWasPresent("nullableOptionalStructWasPresent", 0x12u, "Boolean", Type.Boolean, false, false),
        nullableOptionalStructWasNull("nullableOptionalStructWasNull", 0x13u, "Boolean", Type.Boolean, false, true),
        nullableOptionalStructValue("nullableOptionalStructValue", 0x14u, "SimpleStruct", Type.Struct, false, true),
        nullableListWasNull("nullableListWasNull", 0x15u, "Boolean", Type.Boolean, false, false),
        nullableListValue("nullableListValue", 0x16u, "SimpleEnum", Type.Enum, true, true),
        optionalListWasPresent("optionalListWasPresent", 0x17u, "Boolean", Type.Boolean, false, false),
        optionalListValue("optionalListValue", 0x18u, "SimpleEnum", Type.Enum, true, true),
        nullableOptionalListWasPresent("nullableOptionalListWasPresent", 0x19u, "Boolean", Type.Boolean, false, false),
        nullableOptionalListWasNull("nullableOptionalListWasNull", 0x1au, "Boolean", Type.Boolean, false, true),
        nullableOptionalListValue("nullableOptionalListValue", 0x1bu, "SimpleEnum", Type.Enum, true, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> nullableIntWasNull
          0x1u -> nullableIntValue
          0x2u -> optionalIntWasPresent
          0x3u -> optionalIntValue
          0x4u -> nullableOptionalIntWasPresent
          0x5u -> nullableOptionalIntWasNull
          0x6u -> nullableOptionalIntValue
          0x7u -> nullableStringWasNull
          0x8u -> nullableStringValue
          0x9u -> optionalStringWasPresent
          0xau -> optionalStringValue
          0xbu -> nullableOptionalStringWasPresent
          0xcu -> nullableOptionalStringWasNull
          0xdu -> nullableOptionalStringValue
          0xeu -> nullableStructWasNull
          0xfu -> nullableStructValue
          0x10u -> optionalStructWasPresent
          0x11u -> optionalStructValue
          0x12u -> nullableOptionalStructWasPresent
          0x13u -> nullableOptionalStructWasNull
          0x14u -> nullableOptionalStructValue
          0x15u -> nullableListWasNull
          0x16u -> nullableListValue
          0x17u -> optionalListWasPresent
          0x18u -> optionalListValue
          0x19u -> nullableOptionalListWasPresent
          0x1au -> nullableOptionalListWasNull
          0x1bu -> nullableOptionalListValue
          else -> null
        }

      // Compares all 28 fields in declaration order, flags and values alike.
      override fun equals(other: Any?): Boolean =
        other is Response && nullableIntWasNull == other.nullableIntWasNull && nullableIntValue == other.nullableIntValue && optionalIntWasPresent == other.optionalIntWasPresent && optionalIntValue == other.optionalIntValue && nullableOptionalIntWasPresent == other.nullableOptionalIntWasPresent && nullableOptionalIntWasNull == other.nullableOptionalIntWasNull && nullableOptionalIntValue == other.nullableOptionalIntValue && nullableStringWasNull == other.nullableStringWasNull && nullableStringValue == other.nullableStringValue && optionalStringWasPresent == other.optionalStringWasPresent && optionalStringValue == other.optionalStringValue && nullableOptionalStringWasPresent == other.nullableOptionalStringWasPresent && nullableOptionalStringWasNull == other.nullableOptionalStringWasNull && nullableOptionalStringValue == other.nullableOptionalStringValue && nullableStructWasNull == other.nullableStructWasNull && nullableStructValue == other.nullableStructValue && optionalStructWasPresent == other.optionalStructWasPresent && optionalStructValue == other.optionalStructValue && nullableOptionalStructWasPresent == other.nullableOptionalStructWasPresent && nullableOptionalStructWasNull == other.nullableOptionalStructWasNull && nullableOptionalStructValue == other.nullableOptionalStructValue && nullableListWasNull == other.nullableListWasNull && nullableListValue == other.nullableListValue && optionalListWasPresent == other.optionalListWasPresent && optionalListValue == other.optionalListValue && nullableOptionalListWasPresent == other.nullableOptionalListWasPresent && nullableOptionalListWasNull == other.nullableOptionalListWasNull && nullableOptionalListValue == other.nullableOptionalListValue

      override fun hashCode(): Int = listOf<Any?>(nullableIntWasNull, nullableIntValue, optionalIntWasPresent, optionalIntValue, nullableOptionalIntWasPresent, nullableOptionalIntWasNull, nullableOptionalIntValue, nullableStringWasNull, nullableStringValue, optionalStringWasPresent, optionalStringValue, nullableOptionalStringWasPresent, nullableOptionalStringWasNull, nullableOptionalStringValue, nullableStructWasNull, nullableStructValue, optionalStructWasPresent, optionalStructValue, nullableOptionalStructWasPresent, nullableOptionalStructWasNull, nullableOptionalStructValue, nullableListWasNull, nullableListValue, optionalListWasPresent, optionalListValue, nullableOptionalListWasPresent, nullableOptionalListWasNull, nullableOptionalListValue).hashCode()

      override fun toString(): String =
        "Response(nullableIntWasNull=$nullableIntWasNull, nullableIntValue=$nullableIntValue, optionalIntWasPresent=$optionalIntWasPresent, optionalIntValue=$optionalIntValue, nullableOptionalIntWasPresent=$nullableOptionalIntWasPresent, nullableOptionalIntWasNull=$nullableOptionalIntWasNull, nullableOptionalIntValue=$nullableOptionalIntValue, nullableStringWasNull=$nullableStringWasNull, nullableStringValue=$nullableStringValue, optionalStringWasPresent=$optionalStringWasPresent, optionalStringValue=$optionalStringValue, nullableOptionalStringWasPresent=$nullableOptionalStringWasPresent, nullableOptionalStringWasNull=$nullableOptionalStringWasNull, nullableOptionalStringValue=$nullableOptionalStringValue, nullableStructWasNull=$nullableStructWasNull, nullableStructValue=$nullableStructValue, optionalStructWasPresent=$optionalStructWasPresent, optionalStructValue=$optionalStructValue, nullableOptionalStructWasPresent=$nullableOptionalStructWasPresent, nullableOptionalStructWasNull=$nullableOptionalStructWasNull, nullableOptionalStructValue=$nullableOptionalStructValue, nullableListWasNull=$nullableListWasNull, nullableListValue=$nullableListValue, optionalListWasPresent=$optionalListWasPresent, optionalListValue=$optionalListValue, nullableOptionalListWasPresent=$nullableOptionalListWasPresent, nullableOptionalListWasNull=$nullableOptionalListWasNull, nullableOptionalListValue=$nullableOptionalListValue)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Casts in constructor parameter order. The twelve non-null Boolean flags, three per
            // value kind, must be in the map or their casts throw, while missing nullable entries
            // simply become null.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.nullableIntWasNull] as Boolean, fields[CommandFields.nullableIntValue] as UShort?, fields[CommandFields.optionalIntWasPresent] as Boolean, fields[CommandFields.optionalIntValue] as UShort?, fields[CommandFields.nullableOptionalIntWasPresent] as Boolean, fields[CommandFields.nullableOptionalIntWasNull] as Boolean?, fields[CommandFields.nullableOptionalIntValue] as UShort?, fields[CommandFields.nullableStringWasNull] as Boolean, fields[CommandFields.nullableStringValue] as String?, fields[CommandFields.optionalStringWasPresent] as Boolean, fields[CommandFields.optionalStringValue] as String?, fields[CommandFields.nullableOptionalStringWasPresent] as Boolean, fields[CommandFields.nullableOptionalStringWasNull] as Boolean?, fields[CommandFields.nullableOptionalStringValue] as String?, fields[CommandFields.nullableStructWasNull] as Boolean, fields[CommandFields.nullableStructValue] as SimpleStruct?, fields[CommandFields.optionalStructWasPresent] as Boolean, fields[CommandFields.optionalStructValue] as SimpleStruct?, fields[CommandFields.nullableOptionalStructWasPresent] as Boolean, fields[CommandFields.nullableOptionalStructWasNull] as Boolean?, fields[CommandFields.nullableOptionalStructValue] as SimpleStruct?, fields[CommandFields.nullableListWasNull] as Boolean, fields[CommandFields.nullableListValue] as List<SimpleEnum>?, fields[CommandFields.optionalListWasPresent] as Boolean, fields[CommandFields.optionalListValue] as List<SimpleEnum>?, fields[CommandFields.nullableOptionalListWasPresent] as Boolean, fields[CommandFields.nullableOptionalListWasNull] as Boolean?, fields[CommandFields.nullableOptionalListValue] as List<SimpleEnum>?)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          // The struct-valued tags here are the Value fields 0xf, 0x11 and 0x14, not the request's
          // 0x6 to 0x8.
          val clusterPayload = reader.readPayload(mapOf(0xfu to SimpleStruct.Adapter, 0x11u to SimpleStruct.Adapter, 0x14u to SimpleStruct.Adapter))
          // Every Value field is read with getNullable, optional ones included, since Response
          // holds them as plain nullable types. Boolean? flags use getNullable too, and the other
          // flags use get.
          return Response(
            nullableIntWasNull = clusterPayload.boolean.get(0x0u, "NullableIntWasNull"),
            nullableIntValue = clusterPayload.ushort.getNullable(0x1u, "NullableIntValue"),
            optionalIntWasPresent = clusterPayload.boolean.get(0x2u, "OptionalIntWasPresent"),
            optionalIntValue = clusterPayload.ushort.getNullable(0x3u, "OptionalIntValue"),
            nullableOptionalIntWasPresent = clusterPayload.boolean.get(0x4u, "NullableOptionalIntWasPresent"),
            nullableOptionalIntWasNull = clusterPayload.boolean.getNullable(0x5u, "NullableOptionalIntWasNull"),
            nullableOptionalIntValue = clusterPayload.ushort.getNullable(0x6u, "NullableOptionalIntValue"),
            nullableStringWasNull = clusterPayload.boolean.get(0x7u, "NullableStringWasNull"),
            nullableStringValue = clusterPayload.string.getNullable(0x8u, "NullableStringValue"),
            optionalStringWasPresent = clusterPayload.boolean.get(0x9u, "OptionalStringWasPresent"),
            optionalStringValue = clusterPayload.string.getNullable(0xau, "OptionalStringValue"),
            nullableOptionalStringWasPresent = clusterPayload.boolean.get(0xbu, "NullableOptionalStringWasPresent"),
            nullableOptionalStringWasNull = clusterPayload.boolean.getNullable(0xcu, "NullableOptionalStringWasNull"),
            nullableOptionalStringValue = clusterPayload.string.getNullable(0xdu, "NullableOptionalStringValue"),
            nullableStructWasNull = clusterPayload.boolean.get(0xeu, "NullableStructWasNull"),
            nullableStructValue = clusterPayload.struct(SimpleStruct.Adapter) { SimpleStruct() }.getNullable(0xfu, "NullableStructValue"),
            optionalStructWasPresent = clusterPayload.boolean.get(0x10u, "OptionalStructWasPresent"),
            optionalStructValue = clusterPayload.struct(SimpleStruct.Adapter) { SimpleStruct() }.getNullable(0x11u, "OptionalStructValue"),
            nullableOptionalStructWasPresent = clusterPayload.boolean.get(0x12u, "NullableOptionalStructWasPresent"),
            nullableOptionalStructWasNull = clusterPayload.boolean.getNullable(0x13u, "NullableOptionalStructWasNull"),
            nullableOptionalStructValue = clusterPayload.struct(SimpleStruct.Adapter) { SimpleStruct() }.getNullable(0x14u, "NullableOptionalStructValue"),
            nullableListWasNull = clusterPayload.boolean.get(0x15u, "NullableListWasNull"),
            nullableListValue = clusterPayload.enum(SimpleEnum.adapter).getNullableList(0x16u, "NullableListValue"),
            optionalListWasPresent = clusterPayload.boolean.get(0x17u, "OptionalListWasPresent"),
            optionalListValue = clusterPayload.enum(SimpleEnum.adapter).getNullableList(0x18u, "OptionalListValue"),
            nullableOptionalListWasPresent = clusterPayload.boolean.get(0x19u, "NullableOptionalListWasPresent"),
            nullableOptionalListWasNull = clusterPayload.boolean.getNullable(0x1au, "NullableOptionalListWasNull"),
            nullableOptionalListValue = clusterPayload.enum(SimpleEnum.adapter).getNullableList(0x1bu, "NullableOptionalListValue"),
          )
        }

        /**
         * Wraps with responseId, then writes all 28 tags in order with no presence checks, passing
         * null through for any nullable field that holds it.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.boolean.write(0x0u, value.nullableIntWasNull)
          writer.ushort.write(0x1u, value.nullableIntValue)
          writer.boolean.write(0x2u, value.optionalIntWasPresent)
          writer.ushort.write(0x3u, value.optionalIntValue)
          writer.boolean.write(0x4u, value.nullableOptionalIntWasPresent)
          writer.boolean.write(0x5u, value.nullableOptionalIntWasNull)
          writer.ushort.write(0x6u, value.nullableOptionalIntValue)
          writer.boolean.write(0x7u, value.nullableStringWasNull)
          writer.string.write(0x8u, value.nullableStringValue)
          writer.boolean.write(0x9u, value.optionalStringWasPresent)
          writer.string.write(0xau, value.optionalStringValue)
          writer.boolean.write(0xbu, value.nullableOptionalStringWasPresent)
          writer.boolean.write(0xcu, value.nullableOptionalStringWasNull)
          writer.string.write(0xdu, value.nullableOptionalStringValue)
          writer.boolean.write(0xeu, value.nullableStructWasNull)
          writer.struct(SimpleStruct.Adapter).write(0xfu, value.nullableStructValue)
          writer.boolean.write(0x10u, value.optionalStructWasPresent)
          writer.struct(SimpleStruct.Adapter).write(0x11u, value.optionalStructValue)
          writer.boolean.write(0x12u, value.nullableOptionalStructWasPresent)
          writer.boolean.write(0x13u, value.nullableOptionalStructWasNull)
          writer.struct(SimpleStruct.Adapter).write(0x14u, value.nullableOptionalStructValue)
          writer.boolean.write(0x15u, value.nullableListWasNull)
          writer.enum(SimpleEnum.adapter).writeList(0x16u, value.nullableListValue)
          writer.boolean.write(0x17u, value.optionalListWasPresent)
          writer.enum(SimpleEnum.adapter).writeList(0x18u, value.optionalListValue)
          writer.boolean.write(0x19u, value.nullableOptionalListWasPresent)
          writer.boolean.write(0x1au, value.nullableOptionalListWasNull)
          writer.enum(SimpleEnum.adapter).writeList(0x1bu, value.nullableOptionalListValue)
        }
      }
    }
  }

  /**
   * Command 0x3 with an empty request and a response of one UByte and one ULong, the response
   * wrapped under id 0x83.
   */
  object TestDifferentVendorMeiRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x83u)

    /**
     * No fields: equality by type, hash of an empty list, and read and write deal only with the
     * request scope.
     */
    class Request(
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        ;
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request

      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Request()"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request()
          }

        /**
         * Unwraps and reads the payload, then returns a new empty Request whatever it held.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * Only wraps with requestId, so an empty request still carries its command id.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }

    /**
     * arg1 is a UByte at tag 0x0 and eventNumber a ULong at tag 0x1, and each is read and written
     * with the accessor of the same width, ubyte and ulong.
     */
    class Response(
      val arg1: UByte = 0u,
      val eventNumber: ULong = 0uL,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        arg1("arg1", 0x0u, "UByte", Type.UByte, false, false),
        eventNumber("eventNumber", 0x1u, "ULong", Type.ULong, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> arg1
          0x1u -> eventNumber
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && arg1 == other.arg1 && eventNumber == other.eventNumber

      override fun hashCode(): Int = listOf<Any?>(arg1, eventNumber).hashCode()

      override fun toString(): String =
        "Response(arg1=$arg1, eventNumber=$eventNumber)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both casts target non-null types, so both entries must be present with exactly these
            // types.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.arg1] as UByte, fields[CommandFields.eventNumber] as ULong)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            arg1 = clusterPayload.ubyte.get(0x0u, "Arg1"),
            eventNumber = clusterPayload.ulong.get(0x1u, "EventNumber"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ubyte.write(0x0u, value.arg1)
          writer.ulong.write(0x1u, value.eventNumber)
        }
      }
    }
  }

  /**
   * Command 0x4 with three arguments and no responseId here.
   */
  object TestEmitTestEventRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    /**
     * arg2 defaults to UnknownValue, the only SimpleEnum entry, so Request() is arg1 0, arg2
     * UnknownValue and arg3 false.
     */
    class Request(
      val arg1: UByte = 0u,
      val arg2: SimpleEnum = SimpleEnum.UnknownValue,
      val arg3: Boolean = false,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        arg1("arg1", 0x0u, "UByte", Type.UByte, false, false),
        arg2("arg2", 0x1u, "SimpleEnum", Type.Enum, false, false),
        arg3("arg3", 0x2u, "Boolean", Type.Boolean, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> arg1
          0x1u -> arg2
          0x2u -> arg3
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && arg1 == other.arg1 && arg2 == other.arg2 && arg3 == other.arg3

      override fun hashCode(): Int = listOf<Any?>(arg1, arg2, arg3).hashCode()

      override fun toString(): String =
        "Request(arg1=$arg1, arg2=$arg2, arg3=$arg3)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.arg1] as UByte, fields[CommandFields.arg2] as SimpleEnum, fields[CommandFields.arg3] as Boolean)
          }

        /**
         * arg2 goes through SimpleEnum.adapter with get, the single-value path, rather than the
         * list path used for enum lists elsewhere.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            arg1 = clusterPayload.ubyte.get(0x0u, "Arg1"),
            arg2 = clusterPayload.enum(SimpleEnum.adapter).get(0x1u, "Arg2"),
            arg3 = clusterPayload.boolean.get(0x2u, "Arg3"),
          )
        }

        /**
         * Writes arg1, arg2 and arg3 at tags 0x0 to 0x2, with arg2 encoded through
         * SimpleEnum.adapter.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.arg1)
          writer.enum(SimpleEnum.adapter).write(0x1u, value.arg2)
          writer.boolean.write(0x2u, value.arg3)
        }
      }
    }
  }

  /**
   * Command 0x5 with one argument that may be absent, present as null, or present with a value.
   * Its response, wrapped under 0x85, carries wasPresent, wasNull, value and originalValue.
   */
  object TestNullableOptionalRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x5u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x85u)

    interface OptionalArgs {
      var arg1: UByte?
    }

    /**
     * arg1 is OptionalValue<UByte?>, so Request() has arg1 absent, which is distinct from a
     * present null.
     */
    class Request(
      val arg1: OptionalValue<UByte?> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * isNullable is true because the value type is UByte?, even though the field is also
         * optional.
         */
        arg1("arg1", 0x0u, "UByte", Type.UByte, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> arg1
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && arg1 == other.arg1

      override fun hashCode(): Int = listOf<Any?>(arg1).hashCode()

      override fun toString(): String =
        "Request(arg1=$arg1)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The map must hold an OptionalValue for arg1; a missing entry casts null to a
            // non-null type and throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.arg1] as OptionalValue<UByte?>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          // getOptionalNullable fills arg1 with the OptionalValue<UByte?> that write later checks
          // with isPresent.
          return Request(
            arg1 = clusterPayload.ubyte.getOptionalNullable(0x0u, "Arg1"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Tag 0x0 is written only when arg1 is present, so Request() produces a payload with
          // nothing under requestId but the wrap itself.
          if (value.arg1.isPresent) writer.ubyte.write(0x0u, value.arg1.getOrNull())
        }
      }
    }

    /**
     * The field named value is written with backticks throughout. Since write's own parameter is
     * also called value, the field is reached there as value.`value`.
     */
    class Response(
      val wasPresent: Boolean = false,
      val wasNull: Boolean? = null,
      val `value`: UByte? = null,
      val originalValue: UByte? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * wasPresent is the only non-nullable field; the other three are nullable and are read
         * with getNullable.
         */
        wasPresent("wasPresent", 0x0u, "Boolean", Type.Boolean, false, false),
        wasNull("wasNull", 0x1u, "Boolean", Type.Boolean, false, true),
        `value`("value", 0x2u, "UByte", Type.UByte, false, true),
        originalValue("originalValue", 0x3u, "UByte", Type.UByte, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> wasPresent
          0x1u -> wasNull
          0x2u -> `value`
          0x3u -> originalValue
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && wasPresent == other.wasPresent && wasNull == other.wasNull && `value` == other.`value` && originalValue == other.originalValue

      override fun hashCode(): Int = listOf<Any?>(wasPresent, wasNull, `value`, originalValue).hashCode()

      override fun toString(): String =
        "Response(wasPresent=$wasPresent, wasNull=$wasNull, value=${`value`}, originalValue=$originalValue)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The wasPresent cast is the only non-null one, so that entry is required while the
            // other three may be missing and become null.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.wasPresent] as Boolean, fields[CommandFields.wasNull] as Boolean?, fields[CommandFields.`value`] as UByte?, fields[CommandFields.originalValue] as UByte?)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            wasPresent = clusterPayload.boolean.get(0x0u, "WasPresent"),
            wasNull = clusterPayload.boolean.getNullable(0x1u, "WasNull"),
            `value` = clusterPayload.ubyte.getNullable(0x2u, "Value"),
            originalValue = clusterPayload.ubyte.getNullable(0x3u, "OriginalValue"),
          )
        }

        /**
         * Within write, value is the Response parameter and value.`value` is its field at tag 0x2;
         * renaming either needs care to keep the two apart.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.boolean.write(0x0u, value.wasPresent)
          writer.boolean.write(0x1u, value.wasNull)
          writer.ubyte.write(0x2u, value.`value`)
          writer.ubyte.write(0x3u, value.originalValue)
        }
      }
    }
  }

  /**
   * Command 0x6 with the same fields, tags, types and adapter steps as
   * TestBatchHelperRequestCommand; the two differ only in requestId.
   */
  object TestSecondBatchHelperRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x6u)

    class Request(
      val sleepBeforeResponseTimeMs: UShort = 0u,
      val sizeOfResponseBuffer: UShort = 0u,
      val fillCharacter: UByte = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        sleepBeforeResponseTimeMs("sleepBeforeResponseTimeMs", 0x0u, "UShort", Type.UShort, false, false),
        sizeOfResponseBuffer("sizeOfResponseBuffer", 0x1u, "UShort", Type.UShort, false, false),
        fillCharacter("fillCharacter", 0x2u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> sleepBeforeResponseTimeMs
          0x1u -> sizeOfResponseBuffer
          0x2u -> fillCharacter
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && sleepBeforeResponseTimeMs == other.sleepBeforeResponseTimeMs && sizeOfResponseBuffer == other.sizeOfResponseBuffer && fillCharacter == other.fillCharacter

      override fun hashCode(): Int = listOf<Any?>(sleepBeforeResponseTimeMs, sizeOfResponseBuffer, fillCharacter).hashCode()

      override fun toString(): String =
        "Request(sleepBeforeResponseTimeMs=$sleepBeforeResponseTimeMs, sizeOfResponseBuffer=$sizeOfResponseBuffer, fillCharacter=$fillCharacter)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.sleepBeforeResponseTimeMs] as UShort, fields[CommandFields.sizeOfResponseBuffer] as UShort, fields[CommandFields.fillCharacter] as UByte)
          }

        /**
         * Unwraps with requestId 0x6, then reads the same three tags as the 0x1 batch helper.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            sleepBeforeResponseTimeMs = clusterPayload.ushort.get(0x0u, "SleepBeforeResponseTimeMs"),
            sizeOfResponseBuffer = clusterPayload.ushort.get(0x1u, "SizeOfResponseBuffer"),
            fillCharacter = clusterPayload.ubyte.get(0x2u, "FillCharacter"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.sleepBeforeResponseTimeMs)
          writer.ushort.write(0x1u, value.sizeOfResponseBuffer)
          writer.ubyte.write(0x2u, value.fillCharacter)
        }
      }
    }
  }

  /**
   * Command 0x7 with one optional Boolean: an absent arg1 omits tag 0x0, while a present true or
   * false writes it.
   */
  object TestSimpleOptionalArgumentRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x7u)

    /**
     * Gives arg1 as a plain Boolean, without the OptionalValue wrapper Request uses.
     */
    interface OptionalArgs {
      var arg1: Boolean
    }

    class Request(
      val arg1: OptionalValue<Boolean> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * arg1 is optional but not nullable, so isNullable is false and read uses getOptional
         * rather than getOptionalNullable.
         */
        arg1("arg1", 0x0u, "Boolean", Type.Boolean, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> arg1
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && arg1 == other.arg1

      override fun hashCode(): Int = listOf<Any?>(arg1).hashCode()

      override fun toString(): String =
        "Request(arg1=$arg1)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The map must hold an OptionalValue<Boolean> for arg1, not a bare Boolean, or the
            // cast fails.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.arg1] as OptionalValue<Boolean>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            arg1 = clusterPayload.boolean.getOptional(0x0u, "Arg1"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Request(OptionalValue.absent()) writes only the wrap, while a present false still
          // writes false at 0x0.
          if (value.arg1.isPresent) writer.boolean.write(0x0u, value.arg1.getOrNull())
        }
      }
    }
  }

  /**
   * Command 0x8 whose Request and Response share the same six fields, tags, types and defaults;
   * the response is wrapped under 0x88.
   */
  object TestStructArrayArgumentRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x8u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x88u)

    /**
     * Four list arguments, of NestedStructList, SimpleStruct, SimpleEnum and Boolean, followed by
     * one SimpleEnum and one Boolean. The lists default to empty.
     */
    class Request(
      val arg1: List<NestedStructList> = listOf(),
      val arg2: List<SimpleStruct> = listOf(),
      val arg3: List<SimpleEnum> = listOf(),
      val arg4: List<Boolean> = listOf(),
      val arg5: SimpleEnum = SimpleEnum.UnknownValue,
      val arg6: Boolean = false,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * arg1 and arg2 are struct lists with Type.Struct and the list flag set. arg5 shares
         * arg3's type name but is a single value, with the list flag false.
         */
        arg1("arg1", 0x0u, "NestedStructList", Type.Struct, true, false),
        arg2("arg2", 0x1u, "SimpleStruct", Type.Struct, true, false),
        arg3("arg3", 0x2u, "SimpleEnum", Type.Enum, true, false),
        arg4("arg4", 0x3u, "Boolean", Type.Boolean, true, false),
        arg5("arg5", 0x4u, "SimpleEnum", Type.Enum, false, false),
        arg6("arg6", 0x5u, "Boolean", Type.Boolean, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> arg1
          0x1u -> arg2
          0x2u -> arg3
          0x3u -> arg4
          0x4u -> arg5
          0x5u -> arg6
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && arg1 == other.arg1 && arg2 == other.arg2 && arg3 == other.arg3 && arg4 == other.arg4 && arg5 == other.arg5 && arg6 == other.arg6

      override fun hashCode(): Int = listOf<Any?>(arg1, arg2, arg3, arg4, arg5, arg6).hashCode()

      override fun toString(): String =
        "Request(arg1=$arg1, arg2=$arg2, arg3=$arg3, arg4=$arg4, arg5=$arg5, arg6=$arg6)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Every cast targets a non-null type, so all six entries must be present; the List
            // casts are unchecked for their element types.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.arg1] as List<NestedStructList>, fields[CommandFields.arg2] as List<SimpleStruct>, fields[CommandFields.arg3] as List<SimpleEnum>, fields[CommandFields.arg4] as List<Boolean>, fields[CommandFields.arg5] as SimpleEnum, fields[CommandFields.arg6] as Boolean)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // Passes struct adapters for the two struct-list tags 0x0 and 0x1; the enum and Boolean
          // tags need none.
          val clusterPayload = reader.readPayload(mapOf(0x0u to NestedStructList.Adapter, 0x1u to SimpleStruct.Adapter))
          // Lists use getList and the two trailing values use get. arg3 and arg5 share
          // SimpleEnum.adapter, so swapping their getters would still compile but would mix the
          // list and single forms.
          return Request(
            arg1 = clusterPayload.struct(NestedStructList.Adapter) { NestedStructList() }.getList(0x0u, "Arg1"),
            arg2 = clusterPayload.struct(SimpleStruct.Adapter) { SimpleStruct() }.getList(0x1u, "Arg2"),
            arg3 = clusterPayload.enum(SimpleEnum.adapter).getList(0x2u, "Arg3"),
            arg4 = clusterPayload.boolean.getList(0x3u, "Arg4"),
            arg5 = clusterPayload.enum(SimpleEnum.adapter).get(0x4u, "Arg5"),
            arg6 = clusterPayload.boolean.get(0x5u, "Arg6"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Writes the lists with writeList and the two single values with write, in tag order 0x0
          // to 0x5.
          writer.struct(NestedStructList.Adapter).writeList(0x0u, value.arg1)
          writer.struct(SimpleStruct.Adapter).writeList(0x1u, value.arg2)
          writer.enum(SimpleEnum.adapter).writeList(0x2u, value.arg3)
          writer.boolean.writeList(0x3u, value.arg4)
          writer.enum(SimpleEnum.adapter).write(0x4u, value.arg5)
          writer.boolean.write(0x5u, value.arg6)
        }
      }
    }

    /**
     * Mirror of Request with the same defaults; only the wrapping id, responseId, differs in its
     * adapter.
     */
    class Response(
      val arg1: List<NestedStructList> = listOf(),
      val arg2: List<SimpleStruct> = listOf(),
      val arg3: List<SimpleEnum> = listOf(),
      val arg4: List<Boolean> = listOf(),
      val arg5: SimpleEnum = SimpleEnum.UnknownValue,
      val arg6: Boolean = false,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        arg1("arg1", 0x0u, "NestedStructList", Type.Struct, true, false),
        arg2("arg2", 0x1u, "SimpleStruct", Type.Struct, true, false),
        arg3("arg3", 0x2u, "SimpleEnum", Type.Enum, true, false),
        arg4("arg4", 0x3u, "Boolean", Type.Boolean, true, false),
        arg5("arg5", 0x4u, "SimpleEnum", Type.Enum, false, false),
        arg6("arg6", 0x5u, "Boolean", Type.Boolean, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> arg1
          0x1u -> arg2
          0x2u -> arg3
          0x3u -> arg4
          0x4u -> arg5
          0x5u -> arg6
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && arg1 == other.arg1 && arg2 == other.arg2 && arg3 == other.arg3 && arg4 == other.arg4 && arg5 == other.arg5 && arg6 == other.arg6

      override fun hashCode(): Int = listOf<Any?>(arg1, arg2, arg3, arg4, arg5, arg6).hashCode()

      override fun toString(): String =
        "Response(arg1=$arg1, arg2=$arg2, arg3=$arg3, arg4=$arg4, arg5=$arg5, arg6=$arg6)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.arg1] as List<NestedStructList>, fields[CommandFields.arg2] as List<SimpleStruct>, fields[CommandFields.arg3] as List<SimpleEnum>, fields[CommandFields.arg4] as List<Boolean>, fields[CommandFields.arg5] as SimpleEnum, fields[CommandFields.arg6] as Boolean)
          }

        /**
         * Unwraps with responseId rather than requestId, even though the fields match the
         * request's one for one.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload(mapOf(0x0u to NestedStructList.Adapter, 0x1u to SimpleStruct.Adapter))
          return Response(
            arg1 = clusterPayload.struct(NestedStructList.Adapter) { NestedStructList() }.getList(0x0u, "Arg1"),
            arg2 = clusterPayload.struct(SimpleStruct.Adapter) { SimpleStruct() }.getList(0x1u, "Arg2"),
            arg3 = clusterPayload.enum(SimpleEnum.adapter).getList(0x2u, "Arg3"),
            arg4 = clusterPayload.boolean.getList(0x3u, "Arg4"),
            arg5 = clusterPayload.enum(SimpleEnum.adapter).get(0x4u, "Arg5"),
            arg6 = clusterPayload.boolean.get(0x5u, "Arg6"),
          )
        }

        /**
         * Same field order and writers as Request.write, wrapped under responseId.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.struct(NestedStructList.Adapter).writeList(0x0u, value.arg1)
          writer.struct(SimpleStruct.Adapter).writeList(0x1u, value.arg2)
          writer.enum(SimpleEnum.adapter).writeList(0x2u, value.arg3)
          writer.boolean.writeList(0x3u, value.arg4)
          writer.enum(SimpleEnum.adapter).write(0x4u, value.arg5)
          writer.boolean.write(0x5u, value.arg6)
        }
      }
    }
  }

  /**
   * Event payload with no fields: the descriptor is taken from
   * UnitTesting.TestDifferentVendorMeiEventEvent.EventFields, and every tag maps to null.
   * TestDifferentVendorMeiEventImpl is the implementation its adapter builds.
   */
  interface TestDifferentVendorMeiEvent : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = UnitTesting.TestDifferentVendorMeiEventEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * Equal to any TestDifferentVendorMeiEvent, not only to this class, so equality holds across
   * implementations.
   */
  class TestDifferentVendorMeiEventImpl(
  ) : TestDifferentVendorMeiEvent {
    override fun equals(other: Any?): Boolean =
      other is TestDifferentVendorMeiEvent

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "TestDifferentVendorMeiEvent()"

    /**
     * The adapter is typed on the interface, so write accepts any implementation while read always
     * returns a new Impl.
     */
    companion object Adapter : StructAdapter<TestDifferentVendorMeiEvent> {
      /**
       * Event number 0x2 under the cluster id. Inside this companion the bare name id refers to
       * this property, so the cluster id has to be reached as UnitTestingTrait.id.
       */
      val id: ScopedEventId = ScopedEventId(UnitTestingTrait.id, 0x2u)

      override fun read(reader: ClusterPayloadReader): TestDifferentVendorMeiEvent {
        // Unwraps with the event id, not the cluster id, then returns a new empty event.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return TestDifferentVendorMeiEventImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TestDifferentVendorMeiEvent) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Event payload with no fields, with the same shape as TestDifferentVendorMeiEvent; its
   * descriptor comes from UnitTesting.TestEventEvent.EventFields.
   */
  interface TestEvent : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = UnitTesting.TestEventEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * Equal to any TestEvent implementation; the hash is the constant of an empty list.
   */
  class TestEventImpl(
  ) : TestEvent {
    override fun equals(other: Any?): Boolean =
      other is TestEvent

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "TestEvent()"

    companion object Adapter : StructAdapter<TestEvent> {
      /**
       * Event number 0x0. Events are numbered apart from commands, so this and
       * TestAddArgumentsCommand's 0x0 differ only in being a ScopedEventId rather than a
       * ScopedCommandId.
       */
      val id: ScopedEventId = ScopedEventId(UnitTestingTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): TestEvent {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return TestEventImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TestEvent) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Event payload with no fields, with the same shape as TestEvent; its descriptor comes from
   * UnitTesting.TestFabricScopedEventEvent.EventFields.
   */
  interface TestFabricScopedEvent : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = UnitTesting.TestFabricScopedEventEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * Equal to any TestFabricScopedEvent implementation, with the constant empty-list hash.
   */
  class TestFabricScopedEventImpl(
  ) : TestFabricScopedEvent {
    override fun equals(other: Any?): Boolean =
      other is TestFabricScopedEvent

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "TestFabricScopedEvent()"

    companion object Adapter : StructAdapter<TestFabricScopedEvent> {
      /**
       * Event number 0x1, qualified with UnitTestingTrait.id for the same shadowing reason as the
       * other event adapters.
       */
      val id: ScopedEventId = ScopedEventId(UnitTestingTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): TestFabricScopedEvent {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return TestFabricScopedEventImpl(
        )
      }

      /**
       * Only wraps with the event id, as the payload has no fields to write.
       */
      override fun write(writer: ClusterPayloadWriter, value: TestFabricScopedEvent) {
        writer.wrapPayload(id)
      }
    }
  }
}
