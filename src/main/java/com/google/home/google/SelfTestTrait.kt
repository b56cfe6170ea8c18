/*
 * Holds the SelfTest data model and its encoding: the cluster id, the ErrorCode enum, an empty
 * Feature bitmap, the field-less DeviceStatus and Test structs, the attributes struct with its
 * adapter and value class, two command requests, and the StructureSelfTest event payload. Each
 * adapter that wraps its payload under an id unwraps the same id on read. The DeviceStatus and
 * Test adapters, used nested inside those payloads, neither wrap nor unwrap. SelfTest,
 * SelfTestImpl and SelfTest.StructureSelfTestEvent are built on these types.
 */
package com.google.home.google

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
 * Data model of the Google trait SelfTest. It has no public specification:
 * the cluster id (0x6006FD00 + the trait's place in the trait registries) and the
 * attribute, command, field and event numbers, enum values and bits are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object SelfTestTrait {
  /**
   * Both command ids and the StructureSelfTest event id are scoped under this id.
   */
  val id: ClusterId = ClusterId(0x6006fd58u, "SelfTest")

  /**
   * Each entry reports the SelfTest trait id and the type name "ErrorCode", which is the key the
   * SelfTest factory registers this adapter under.
   */
  enum class ErrorCode(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fd58u).traitId,
    override val typeName: String = "ErrorCode",
  ) : ClusterEnum {
    // The only entry, so the descriptor map and the adapter each hold one value.
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ErrorCode"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ErrorCode> = EnumAdapter(values())
    }
  }

  /**
   * Declares no bits: toRaw is 0, all instances are equal with hash code 0, and the adapter
   * ignores the bitmap it is given.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fd58u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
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
   * Carries no fields: every instance equals every other, the descriptor lists no fields, and
   * getFieldValueById gives null for any tag.
   */
  class DeviceStatus(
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
      other is DeviceStatus

    /**
     * Hashes the empty list, which is consistent with all instances being equal.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "DeviceStatus()"

    companion object Adapter : StructAdapter<DeviceStatus> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            DeviceStatus()
        }

      /**
       * Unlike the top-level adapters, this one calls no unwrapPayload; it reads the payload and
       * returns an empty DeviceStatus.
       */
      override fun read(reader: ClusterPayloadReader): DeviceStatus {
        val clusterPayload = reader.readPayload()
        return DeviceStatus(
        )
      }

      /**
       * With no fields, there is nothing to write for a value.
       */
      override fun write(writer: ClusterPayloadWriter, value: DeviceStatus) {
      }
    }
  }

  /**
   * Has the same empty shape as DeviceStatus; it types the manualTest and audioTest attributes,
   * request fields and event fields.
   */
  class Test(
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
      other is Test

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Test()"

    companion object Adapter : StructAdapter<Test> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Test()
        }

      /**
       * As with DeviceStatus, no id is unwrapped; the payload is read and an empty Test is
       * returned.
       */
      override fun read(reader: ClusterPayloadReader): Test {
        val clusterPayload = reader.readPayload()
        return Test(
        )
      }

      /**
       * Nothing is written, since Test has no fields.
       */
      override fun write(writer: ClusterPayloadWriter, value: Test) {
      }
    }
  }

  /**
   * The common view of the attributes, implemented by AttributesImpl and delegated to by
   * SelfTestImpl. The two tests are nullable; the global attributes are not.
   */
  interface Attributes : ClusterStruct {
    val manualTest: Test?
    val audioTest: Test?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SelfTest.Attribute.structDescriptor

    /**
     * Maps each tag to its getter; an unknown tag and a null manualTest both give null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> manualTest
        0x1u -> audioTest
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Decodes the attribute payload after unwrapping the cluster id; Test.Adapter is given for
       * the struct-typed tags 0x0u and 0x1u when the payload is read.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to Test.Adapter, 0x1u to Test.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Example: ManualTest present and AudioTest null give manualTest Test(), audioTest null,
        // and attributeList [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        val manualTest: Test? = clusterPayload.struct(Test.Adapter) { Test() }.getOptionalNullable(0x0u, "ManualTest").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val audioTest: Test? = clusterPayload.struct(Test.Adapter) { Test() }.getOptionalNullable(0x1u, "AudioTest").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // The global attributes use the non-optional get and getList, and their tags are added in
        // tag order.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The payload's own attributeList is not read; tag 0xfffbu is listed unconditionally.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(manualTest, audioTest, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation, both tests are written even when null; with it, only the tags
        // attributeList holds are written. Example: strict mode with attributeList [0xfff8,
        // 0xfff9, 0xfffb, 0xfffc, 0xfffd] skips both.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(Test.Adapter).write(0x0u, value.manualTest)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(Test.Adapter).write(0x1u, value.audioTest)
        }
        // The global attributes follow unconditionally, in tag order, matching the order read
        // takes them.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults give null tests, empty command lists, revision 0 and an attributeList naming all
   * seven tags, so strict writing still emits both tests.
   */
  open class AttributesImpl(
    override val manualTest: Test? = null,
    override val audioTest: Test? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies field by field from any Attributes, such as a SelfTestImpl.
     */
    constructor(other: Attributes) : this(other.manualTest, other.audioTest, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    fun copy(
      manualTest: Test? = this.manualTest,
      audioTest: Test? = this.audioTest,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(manualTest, audioTest, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Equal to any Attributes with the same seven values, whatever its class; the fields are
     * compared in declaration order.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (manualTest != other.manualTest) return false
      if (audioTest != other.audioTest) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the seven fields in the order equals uses, through List.hashCode.
     */
    override fun hashCode(): Int = listOf<Any?>(manualTest, audioTest, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "SelfTest(manualTest=$manualTest, audioTest=$audioTest, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  object SetExecutionSummaryCommand {
    /**
     * Command number 0x0u; it must match SelfTest.Command.setExecutionSummary's tag for supports
     * to find it.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    class Request(
      val warningDevices: List<DeviceStatus> = listOf(),
      val criticalDevices: List<DeviceStatus> = listOf(),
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
         * Both fields are lists of DeviceStatus, with tags 0x0u and 0x1u matching read and write.
         */
        warningDevices("warningDevices", 0x0u, "DeviceStatus", Type.Struct, true, false),
        criticalDevices("criticalDevices", 0x1u, "DeviceStatus", Type.Struct, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> warningDevices
          0x1u -> criticalDevices
          else -> null
        }

      // Lists compare element by element, and every DeviceStatus equals every other, so only list
      // sizes matter. Example: [DeviceStatus()] equals [DeviceStatus()], but [] does not.
      override fun equals(other: Any?): Boolean =
        other is Request && warningDevices == other.warningDevices && criticalDevices == other.criticalDevices

      override fun hashCode(): Int = listOf<Any?>(warningDevices, criticalDevices).hashCode()

      override fun toString(): String =
        "Request(warningDevices=$warningDevices, criticalDevices=$criticalDevices)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Requires both keys to hold list values; a missing key yields null and the cast
            // throws, while the element type is not checked at the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.warningDevices] as List<DeviceStatus>, fields[CommandFields.criticalDevices] as List<DeviceStatus>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // DeviceStatus.Adapter is supplied for both list tags before the non-optional getList
          // reads below.
          val clusterPayload = reader.readPayload(mapOf(0x0u to DeviceStatus.Adapter, 0x1u to DeviceStatus.Adapter))
          return Request(
            warningDevices = clusterPayload.struct(DeviceStatus.Adapter) { DeviceStatus() }.getList(0x0u, "warningDevices"),
            criticalDevices = clusterPayload.struct(DeviceStatus.Adapter) { DeviceStatus() }.getList(0x1u, "criticalDevices"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          // Writes the wrapper first, then warningDevices before criticalDevices, in tag order.
          writer.wrapPayload(requestId)
          writer.struct(DeviceStatus.Adapter).writeList(0x0u, value.warningDevices)
          writer.struct(DeviceStatus.Adapter).writeList(0x1u, value.criticalDevices)
        }
      }
    }
  }

  object UpdateStructureSelfTestStatusCommand {
    /**
     * Command number 0x1u, matching SelfTest.Command.updateStructureSelfTestStatus.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * Both tests default to a fresh Test(); since Test has no fields, any two Requests compare
     * equal.
     */
    class Request(
      val manualTest: Test = Test(),
      val audioTest: Test = Test(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        manualTest("manualTest", 0x0u, "Test", Type.Struct, false, false),
        audioTest("audioTest", 0x1u, "Test", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> manualTest
          0x1u -> audioTest
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && manualTest == other.manualTest && audioTest == other.audioTest

      override fun hashCode(): Int = listOf<Any?>(manualTest, audioTest).hashCode()

      override fun toString(): String =
        "Request(manualTest=$manualTest, audioTest=$audioTest)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both keys must hold a Test; a missing one yields null and the non-null cast throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.manualTest] as Test, fields[CommandFields.audioTest] as Test)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // Test.Adapter is supplied for both struct tags before the non-optional reads below.
          val clusterPayload = reader.readPayload(mapOf(0x0u to Test.Adapter, 0x1u to Test.Adapter))
          return Request(
            manualTest = clusterPayload.struct(Test.Adapter) { Test() }.get(0x0u, "manualTest"),
            audioTest = clusterPayload.struct(Test.Adapter) { Test() }.get(0x1u, "audioTest"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Writes both tests in tag order after the wrapper, as read expects.
          writer.struct(Test.Adapter).write(0x0u, value.manualTest)
          writer.struct(Test.Adapter).write(0x1u, value.audioTest)
        }
      }
    }
  }

  /**
   * The payload of the StructureSelfTest event. Every field is nullable, and its descriptor is the
   * event's EventFields descriptor, so tags 0x0u to 0x4u line up with the adapter.
   */
  interface StructureSelfTest : ClusterStruct {
    val priority: UInt?
    val triggeredDeviceId: String?
    val manualTest: Test?
    val audioTest: Test?
    val errorCode: String?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SelfTest.StructureSelfTestEvent.EventFields.structDescriptor

    /**
     * An unknown tag and a null field both give null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> priority
        0x1u -> triggeredDeviceId
        0x2u -> manualTest
        0x3u -> audioTest
        0x4u -> errorCode
        else -> null
      }
  }

  /**
   * All fields default to null, so StructureSelfTestImpl() is a valid payload with no values.
   */
  class StructureSelfTestImpl(
    override val priority: UInt? = null,
    override val triggeredDeviceId: String? = null,
    override val manualTest: Test? = null,
    override val audioTest: Test? = null,
    override val errorCode: String? = null,
  ) : StructureSelfTest {
    /**
     * Equal to any StructureSelfTest with equal fields, not only to this class; hashCode follows
     * the same field order.
     */
    override fun equals(other: Any?): Boolean =
      other is StructureSelfTest && priority == other.priority && triggeredDeviceId == other.triggeredDeviceId && manualTest == other.manualTest && audioTest == other.audioTest && errorCode == other.errorCode

    override fun hashCode(): Int = listOf<Any?>(priority, triggeredDeviceId, manualTest, audioTest, errorCode).hashCode()

    override fun toString(): String = "StructureSelfTest(priority=$priority, triggeredDeviceId=$triggeredDeviceId, manualTest=$manualTest, audioTest=$audioTest, errorCode=$errorCode)"

    companion object Adapter : StructAdapter<StructureSelfTest> {
      /**
       * Event number 0x0u under the SelfTest cluster id; SelfTest.StructureSelfTestEvent takes its
       * eventId from this.
       */
      val id: ScopedEventId = ScopedEventId(SelfTestTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): StructureSelfTest {
        reader.unwrapPayload(id)
        // Unwraps the event id, then supplies Test.Adapter for the struct tags 0x2u and 0x3u.
        // Every field is read with getNullable, so each may come back null.
        val clusterPayload = reader.readPayload(mapOf(0x2u to Test.Adapter, 0x3u to Test.Adapter))
        return StructureSelfTestImpl(
          priority = clusterPayload.uint.getNullable(0x0u, "priority"),
          triggeredDeviceId = clusterPayload.string.getNullable(0x1u, "triggeredDeviceId"),
          manualTest = clusterPayload.struct(Test.Adapter) { Test() }.getNullable(0x2u, "manualTest"),
          audioTest = clusterPayload.struct(Test.Adapter) { Test() }.getNullable(0x3u, "audioTest"),
          errorCode = clusterPayload.string.getNullable(0x4u, "errorCode"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: StructureSelfTest) {
        writer.wrapPayload(id)
        // Calls write for every field, null or not, in tag order from 0x0u to 0x4u, the order read
        // uses.
        writer.uint.write(0x0u, value.priority)
        writer.string.write(0x1u, value.triggeredDeviceId)
        writer.struct(Test.Adapter).write(0x2u, value.manualTest)
        writer.struct(Test.Adapter).write(0x3u, value.audioTest)
        writer.string.write(0x4u, value.errorCode)
      }
    }
  }
}
