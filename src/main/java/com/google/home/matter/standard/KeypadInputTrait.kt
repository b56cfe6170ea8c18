/*
 * Holds the KeypadInput data model and its payload codecs: the cluster id, the key-code and status
 * enums, the feature bitmap, the attribute set, and the SendKey request and response. Each adapter
 * first wraps or unwraps the payload under a scoped id and then reads or writes fields by tag. The
 * scoped id is the cluster id for attributes, and requestId or responseId for the command structs.
 * The descriptors expose the same fields by tag for generic access, and toStruct turns a field map
 * back into a struct. Attribute reads rebuild the attribute list instead of taking it from the
 * payload.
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

/** Data model of the Matter cluster KeypadInput (0x0509): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object KeypadInputTrait {
  /**
   * Every scoped id below shares this cluster id. The enums and the bitmap build a fresh ClusterId
   * from the number alone to get their traitId.
   */
  val id: ClusterId = ClusterId(0x509u, "KeypadInput")

  /**
   * Each entry carries its wire value. traitId and typeName default to this cluster and this
   * enum's name, so no entry passes them.
   */
  enum class CecKeyCodeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x509u).traitId,
    override val typeName: String = "CecKeyCodeEnum",
  ) : ClusterEnum {
    Select(0x0UL),
    Up(0x1UL),
    Down(0x2UL),
    Left(0x3UL),
    Right(0x4UL),
    RightUp(0x5UL),
    RightDown(0x6UL),
    LeftUp(0x7UL),
    LeftDown(0x8UL),
    RootMenu(0x9UL),
    SetupMenu(0xaUL),
    ContentsMenu(0xbUL),
    FavoriteMenu(0xcUL),
    Exit(0xdUL),
    MediaTopMenu(0x10UL),
    MediaContextSensitiveMenu(0x11UL),
    NumberEntryMode(0x1dUL),
    Number11(0x1eUL),
    Number12(0x1fUL),
    Number0OrNumber10(0x20UL),
    Numbers1(0x21UL),
    Numbers2(0x22UL),
    Numbers3(0x23UL),
    Numbers4(0x24UL),
    Numbers5(0x25UL),
    Numbers6(0x26UL),
    Numbers7(0x27UL),
    Numbers8(0x28UL),
    Numbers9(0x29UL),
    Dot(0x2aUL),
    Enter(0x2bUL),
    Clear(0x2cUL),
    NextFavorite(0x2fUL),
    ChannelUp(0x30UL),
    ChannelDown(0x31UL),
    PreviousChannel(0x32UL),
    SoundSelect(0x33UL),
    InputSelect(0x34UL),
    DisplayInformation(0x35UL),
    Help(0x36UL),
    PageUp(0x37UL),
    PageDown(0x38UL),
    Power(0x40UL),
    VolumeUp(0x41UL),
    VolumeDown(0x42UL),
    Mute(0x43UL),
    Play(0x44UL),
    Stop(0x45UL),
    Pause(0x46UL),
    Record(0x47UL),
    Rewind(0x48UL),
    FastForward(0x49UL),
    Eject(0x4aUL),
    Forward(0x4bUL),
    Backward(0x4cUL),
    StopRecord(0x4dUL),
    PauseRecord(0x4eUL),
    Angle(0x50UL),
    SubPicture(0x51UL),
    VideoOnDemand(0x52UL),
    ElectronicProgramGuide(0x53UL),
    TimerProgramming(0x54UL),
    InitialConfiguration(0x55UL),
    SelectBroadcastType(0x56UL),
    SelectSoundPresentation(0x57UL),
    PlayFunction(0x60UL),
    PausePlayFunction(0x61UL),
    RecordFunction(0x62UL),
    PauseRecordFunction(0x63UL),
    StopFunction(0x64UL),
    MuteFunction(0x65UL),
    RestoreVolumeFunction(0x66UL),
    TuneFunction(0x67UL),
    SelectMediaFunction(0x68UL),
    SelectAvInputFunction(0x69UL),
    SelectAudioInputFunction(0x6aUL),
    PowerToggleFunction(0x6bUL),
    PowerOffFunction(0x6cUL),
    PowerOnFunction(0x6dUL),
    F1Blue(0x71UL),
    F2Red(0x72UL),
    F3Green(0x73UL),
    F4Yellow(0x74UL),
    F5(0x75UL),
    Data(0x76UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    // enumDescriptor maps each wire value to its entry. This includes UnknownValue at the all-ones
    // value 0xFFFFFFFFFFFFFFFF, which lies above every other value.
    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "CecKeyCodeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The adapter is built from all entries, UnknownValue included. The request codec and the
       * trait factory use it to convert key codes.
       */
      val adapter: EnumAdapter<CecKeyCodeEnum> = EnumAdapter(values())
    }
  }

  /**
   * These are the result codes carried in SendKeyCommand.Response. Success is 0 and is the
   * Response default.
   */
  enum class StatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x509u).traitId,
    override val typeName: String = "StatusEnum",
  ) : ClusterEnum {
    Success(0x0UL),
    UnsupportedKey(0x1UL),
    InvalidKeyInCurrentState(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StatusEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<StatusEnum> = EnumAdapter(values())
    }
  }

  /**
   * Each flag maps to one bit: navigationKeyCodes to 0x1, locationKeys to 0x2 and numberKeys to
   * 0x4. All flags default to false, so Feature() stands for no features.
   */
  data class Feature(
    val navigationKeyCodes: Boolean = false,
    val locationKeys: Boolean = false,
    val numberKeys: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x509u).traitId, "Feature") {
    /**
     * This goes through the companion adapter, so the raw value follows the same masks. For
     * example, navigationKeyCodes and numberKeys set give 0x1 | 0x4 = 0x5.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.navigationKeyCodes)
              set(0x2uL, value.locationKeys)
              set(0x4uL, value.numberKeys)
            }

          // The flags are read back positionally through the same masks. Bits outside 0x1, 0x2 and
          // 0x4 have no field and are dropped.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // The names are keyed by the same masks the adapter uses, so the two must change
          // together when a flag is added.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("NavigationKeyCodes"), 0x2uL to EnumEntry("LocationKeys"), 0x4uL to EnumEntry("NumberKeys"))
        }
    }
  }

  /**
   * A read-only view of the cluster attributes. descriptor and getFieldValueById let generic code
   * reach each value by tag.
   */
  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = KeypadInput.Attribute.structDescriptor

    /**
     * This returns null for any tag outside the five global ones. None of those five is nullable,
     * so null here always means an unknown tag.
     */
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
       * The payload must be unwrapped under the cluster id before readPayload. Every field is then
       * read with plain get or getList, with no optional handling.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is listed without being read. The attribute list in the payload is ignored
        // and replaced by the one built here, whose order is 0xfff8, 0xfff9, 0xfffb, 0xfffc,
        // 0xfffd.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The rebuilt list equals the AttributesImpl default, so a decoded instance reports every
        // global attribute as supported.
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * This writes all five fields in tag order, including the caller's attributeList. A later
       * read does not take that list back but rebuilds it.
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
   * The defaults describe an empty instance: no commands, all five global tags listed, no features
   * and revision 0.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * This copies each field reference from any Attributes view, so that view becomes a concrete
     * AttributesImpl.
     */
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Returns a new AttributesImpl with the given fields replaced. The result is always the base
     * class, even when called on a subclass.
     */
    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * This accepts any Attributes, not only AttributesImpl, and compares the five fields one by
     * one. Two implementations holding equal values are therefore equal.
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
     * This hashes the same five fields that equals compares, in the same order, so hashing stays
     * consistent with equality.
     */
    override fun hashCode(): Int = listOf<Any?>(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "KeypadInput(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Both ids are scoped to this cluster: requestId uses command tag 0x0 and responseId uses 0x1.
   * Each codec unwraps under its own id.
   */
  object SendKeyCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * The default keyCode of Select lets Request() be built with no arguments.
     */
    class Request(
      val keyCode: CecKeyCodeEnum = CecKeyCodeEnum.Select,
    ) : ClusterStruct {
      // Request has a single field at tag 0x0, which is neither a list nor nullable.
      // structDescriptor builds its field map from these entries.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        keyCode("keyCode", 0x0u, "CecKeyCodeEnum", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Returns keyCode for tag 0x0 and null for any other tag.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> keyCode
          else -> null
        }

      // Equality depends on keyCode alone, and hashCode hashes the same single-element list.
      override fun equals(other: Any?): Boolean =
        other is Request && keyCode == other.keyCode

      override fun hashCode(): Int = listOf<Any?>(keyCode).hashCode()

      override fun toString(): String =
        "Request(keyCode=$keyCode)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The map entry is cast to CecKeyCodeEnum. If keyCode is absent from the map, the
            // value is null and the cast to a non-null type throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.keyCode] as CecKeyCodeEnum)
          }

        /**
         * This unwraps under requestId, matching write, before reading keyCode at tag 0x0.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            keyCode = clusterPayload.enum(CecKeyCodeEnum.adapter).get(0x0u, "KeyCode"),
          )
        }

        /**
         * This mirrors read with the same scoped id and the same tag, so a write followed by a
         * read returns the same key code.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(CecKeyCodeEnum.adapter).write(0x0u, value.keyCode)
        }
      }
    }

    /**
     * The default status is Success. The field layout mirrors Request, with status at tag 0x0.
     */
    class Response(
      val status: StatusEnum = StatusEnum.Success,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "StatusEnum", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status

      override fun hashCode(): Int = listOf<Any?>(status).hashCode()

      override fun toString(): String =
        "Response(status=$status)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The same cast rule as Request applies: a missing status entry throws instead of
            // yielding a default.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as StatusEnum)
          }

        /**
         * This reads under responseId. Both sendKey and sendKeyBatchable in KeypadInputImpl decode
         * replies with this adapter.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.enum(StatusEnum.adapter).get(0x0u, "Status"),
          )
        }

        /**
         * This writes under responseId at tag 0x0, mirroring read.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(StatusEnum.adapter).write(0x0u, value.status)
        }
      }
    }
  }
}
