/*
 * Converts the Matter Switch cluster between typed Kotlin values and cluster payloads. The
 * attribute set and each event follow one pattern: an interface exposes the fields along with a
 * descriptor and a lookup by tag, an Impl class holds the values and compares them by value, and a
 * StructAdapter reads and writes them. Each read unwraps the payload for a cluster or event id and
 * then pulls fields by tag; each write wraps the payload for the same id and emits fields in tag
 * order. The Feature and GoogleSyntheticFeatures bitmaps convert through BitmapAdapter objects,
 * and their BitmapDescriptor maps name the same bits the adapters use. Reading the attributes
 * derives attributeList from the fields that are present, and writing under strict validation
 * consults that list to decide which optional attributes to emit.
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

/** Data model of the Matter cluster Switch (0x003b): ids and tags are those of the Matter specification. */
// Attributes and events that the specification data lacks (vendor extensions) take ids from
// 0xff00 on, numbered in this file: the seven Synthetic* events in name order, and the fields of
// SyntheticButtonPress from 0 in the order pressCount, latchPosition, pressPosition. The other
// Synthetic* events carry no fields.
@OptIn(HomeExperimentalGenericApi::class)
object SwitchTrait {
  /**
   * Cluster id 0x3b with its name. The attribute adapter and every ScopedEventId below use this
   * value, but the two bitmap classes build their own ClusterId(0x3bu), so the number is repeated
   * there and must change in step.
   */
  val id: ClusterId = ClusterId(0x3bu, "Switch")

  /**
   * Bitmap with no defined bits: toRaw is always 0, every instance equals every other and hashes
   * to 0, so a value carries only whether it is present, never any content.
   */
  class GoogleSyntheticFeatures : ClusterBitmap(ClusterId(0x3bu).traitId, "GoogleSyntheticFeatures") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is GoogleSyntheticFeatures

    override fun hashCode(): Int = 0

    override fun toString(): String = "GoogleSyntheticFeatures()"

    companion object {
      val adapter: BitmapAdapter<GoogleSyntheticFeatures> =
        object : BitmapAdapter<GoogleSyntheticFeatures> {
          // Emits an empty bitmap whatever the value, in line with toRaw above.
          override fun toRaw(value: GoogleSyntheticFeatures): Bitmap = MutableBitmap()

          // The incoming bitmap is not inspected, so any bits a device sets are dropped and read
          // back as a plain instance.
          override fun toRuntime(value: Bitmap): GoogleSyntheticFeatures = GoogleSyntheticFeatures()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "GoogleSyntheticFeatures"
          // Empty, matching an adapter that maps no bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Feature map as six flags, each owning one bit from 0x1 to 0x20; the adapter and
   * bitmapDescriptor below must agree on that mapping. With latchingSwitch and
   * momentarySwitchLongPress set, the raw value is 0x1 or 0x8 = 0x9.
   */
  data class Feature(
    val latchingSwitch: Boolean = false,
    val momentarySwitch: Boolean = false,
    val momentarySwitchRelease: Boolean = false,
    val momentarySwitchLongPress: Boolean = false,
    val momentarySwitchMultiPress: Boolean = false,
    val actionSwitch: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x3bu).traitId, "Feature") {
    /**
     * Encodes through the same adapter used for payloads, so the raw number and the wire form
     * cannot drift apart.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Each set call writes one flag into its bit; bits above 0x20 always stay clear.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.latchingSwitch)
              set(0x2uL, value.momentarySwitch)
              set(0x4uL, value.momentarySwitchRelease)
              set(0x8uL, value.momentarySwitchLongPress)
              set(0x10uL, value.momentarySwitchMultiPress)
              set(0x20uL, value.actionSwitch)
            }

          // Arguments are positional and follow constructor order, so reordering the properties
          // would swap flags without a compile error. Bits outside the six are ignored: raw 0x62
          // gives momentarySwitch and actionSwitch true and drops 0x40.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names keyed by the same bit values the adapter uses, for generic display of the map.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("LatchingSwitch"), 0x2uL to EnumEntry("MomentarySwitch"), 0x4uL to EnumEntry("MomentarySwitchRelease"), 0x8uL to EnumEntry("MomentarySwitchLongPress"), 0x10uL to EnumEntry("MomentarySwitchMultiPress"), 0x20uL to EnumEntry("ActionSwitch"))
        }
    }
  }

  /**
   * Read view of the cluster's attributes. The three position attributes and the three extension
   * attributes are nullable, while the command lists, attribute list, feature map and revision are
   * always present.
   */
  interface Attributes : ClusterStruct {
    val numberOfPositions: UByte?
    val currentPosition: UByte?
    val multiPressMax: UByte?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    /**
     * Ids of the attributes this value carries. Read derives this list and strict write consults
     * it, so an optional attribute is written in strict mode only when its id appears here.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort
    /**
     * Extension attribute at tag 0xff00; since its bitmap has no bits, only whether it is null
     * matters.
     */
    val googleSyntheticFeatures: GoogleSyntheticFeatures?
    val pulsesPerRevolution: UShort?
    val maxPulsesPerSequence: UShort?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Switch.Attribute.structDescriptor

    /**
     * Maps each numeric tag to the property the adapter reads and writes under that tag. An
     * unlisted tag and an absent optional attribute both give null, so null alone does not tell
     * them apart.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> numberOfPositions
        0x1u -> currentPosition
        0x2u -> multiPressMax
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        0xff00u -> googleSyntheticFeatures
        0xff01u -> pulsesPerRevolution
        0xff02u -> maxPulsesPerSequence
        else -> null
      }

    /**
     * Named companion, so Attributes itself can be passed wherever a StructAdapter<Attributes> is
     * expected.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Unwraps for the cluster id before any field is read; write mirrors this with wrapPayload
        // on the same id.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullable keeps a missing field apart from one sent as null. Both end up as
        // null here, but only a present, non-null value adds its id to attributeList.
        val numberOfPositions: UByte? = clusterPayload.ubyte.getOptionalNullable(0x0u, "NumberOfPositions").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val currentPosition: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1u, "CurrentPosition").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val multiPressMax: UByte? = clusterPayload.ubyte.getOptionalNullable(0x2u, "MultiPressMax").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // Mandatory list, read with plain getList; its id is added once the read returns.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added without reading a field: the list built in this method is what the
        // returned value reports as its attribute list.
        attributeList.add(0xfffbu)
        // Decoded through Feature.adapter, so any bits beyond the six flags are lost at this
        // point.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The extension attributes follow the same presence rule as the position attributes,
        // adding 0xff00 to 0xff02 in that order.
        val googleSyntheticFeatures: GoogleSyntheticFeatures? = clusterPayload.bitmap(GoogleSyntheticFeatures.adapter).getOptionalNullable(0xff00u, "GoogleSyntheticFeatures").let {
          if (it.isPresent && it.value != null) attributeList.add(0xff00u)
          it.getOrNull()
        }
        val pulsesPerRevolution: UShort? = clusterPayload.ushort.getOptionalNullable(0xff01u, "PulsesPerRevolution").let {
          if (it.isPresent && it.value != null) attributeList.add(0xff01u)
          it.getOrNull()
        }
        val maxPulsesPerSequence: UShort? = clusterPayload.ushort.getOptionalNullable(0xff02u, "MaxPulsesPerSequence").let {
          if (it.isPresent && it.value != null) attributeList.add(0xff02u)
          it.getOrNull()
        }
        // The list holds ids in read order. A payload with NumberOfPositions 2, a null
        // CurrentPosition and no extensions yields 0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd.
        return AttributesImpl(numberOfPositions, currentPosition, multiPressMax, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision, googleSyntheticFeatures, pulsesPerRevolution, maxPulsesPerSequence)
      }

      /**
       * With strictOperationValidation off, every optional attribute is written, null or not. With
       * it on, an optional attribute is written only if its id is in value.attributeList, whatever
       * its value: a list without 0x2 skips multiPressMax even when it is 5, while a listed id
       * with a null value writes null.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.ubyte.write(0x0u, value.numberOfPositions)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ubyte.write(0x1u, value.currentPosition)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ubyte.write(0x2u, value.multiPressMax)
        }
        // Mandatory attributes are written in both modes. attributeList is written as given and is
        // not recomputed from the values.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
        // Same gate for the extension attributes. A value taken from read lists exactly the
        // present non-null ids, so a strict write of it emits only what was received.
        if (!writer.strictOperationValidation || value.attributeList.contains(0xff00u)) {
          writer.bitmap(GoogleSyntheticFeatures.adapter).write(0xff00u, value.googleSyntheticFeatures)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xff01u)) {
          writer.ushort.write(0xff01u, value.pulsesPerRevolution)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xff02u)) {
          writer.ushort.write(0xff02u, value.maxPulsesPerSequence)
        }
      }
    }
  }

  /**
   * Open holder for attribute values. The defaults have no optional values, empty command lists,
   * an empty feature map and revision 0, yet the default attributeList names all eleven ids, so a
   * default instance written in strict mode still emits every optional attribute as null.
   */
  open class AttributesImpl(
    override val numberOfPositions: UByte? = null,
    override val currentPosition: UByte? = null,
    override val multiPressMax: UByte? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu,0xff00u,0xff01u,0xff02u),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
    override val googleSyntheticFeatures: GoogleSyntheticFeatures? = null,
    override val pulsesPerRevolution: UShort? = null,
    override val maxPulsesPerSequence: UShort? = null,
  ) : Attributes {
    /**
     * Copies every property from any Attributes, giving an instance from another implementation
     * copy and value equality.
     */
    constructor(other: Attributes) : this(other.numberOfPositions, other.currentPosition, other.multiPressMax, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision, other.googleSyntheticFeatures, other.pulsesPerRevolution, other.maxPulsesPerSequence)

    /**
     * Works like a data class copy, but attributeList is not adjusted when an optional value
     * changes: setting numberOfPositions on a value whose list lacks 0x0 will not get it written
     * in strict mode.
     */
    fun copy(
      numberOfPositions: UByte? = this.numberOfPositions,
      currentPosition: UByte? = this.currentPosition,
      multiPressMax: UByte? = this.multiPressMax,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
      googleSyntheticFeatures: GoogleSyntheticFeatures? = this.googleSyntheticFeatures,
      pulsesPerRevolution: UShort? = this.pulsesPerRevolution,
      maxPulsesPerSequence: UShort? = this.maxPulsesPerSequence,
    ): AttributesImpl = AttributesImpl(numberOfPositions, currentPosition, multiPressMax, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision, googleSyntheticFeatures, pulsesPerRevolution, maxPulsesPerSequence)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares fields in declaration order,
     * returning false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (numberOfPositions != other.numberOfPositions) return false
      if (currentPosition != other.currentPosition) return false
      if (multiPressMax != other.multiPressMax) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      if (googleSyntheticFeatures != other.googleSyntheticFeatures) return false
      if (pulsesPerRevolution != other.pulsesPerRevolution) return false
      if (maxPulsesPerSequence != other.maxPulsesPerSequence) return false
      return true
    }

    /**
     * Hashes the same eleven values that equals compares, in the same order, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(numberOfPositions, currentPosition, multiPressMax, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision, googleSyntheticFeatures, pulsesPerRevolution, maxPulsesPerSequence).hashCode()

    /**
     * The text starts with Switch, not with the class name.
     */
    override fun toString(): String =
      "Switch(numberOfPositions=$numberOfPositions, currentPosition=$currentPosition, multiPressMax=$multiPressMax, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision, googleSyntheticFeatures=$googleSyntheticFeatures, pulsesPerRevolution=$pulsesPerRevolution, maxPulsesPerSequence=$maxPulsesPerSequence)"
  }

  /**
   * Fields of event 0x1: one nullable newPosition at tag 0.
   */
  interface InitialPress : ClusterStruct {
    val newPosition: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Switch.InitialPressEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> newPosition
        else -> null
      }
  }

  /**
   * Equality accepts any InitialPress with the same newPosition; the hash wraps that single value
   * in a list to stay consistent with equals.
   */
  class InitialPressImpl(
    override val newPosition: UByte? = null,
  ) : InitialPress {
    override fun equals(other: Any?): Boolean =
      other is InitialPress && newPosition == other.newPosition

    override fun hashCode(): Int = listOf<Any?>(newPosition).hashCode()

    override fun toString(): String = "InitialPress(newPosition=$newPosition)"

    companion object Adapter : StructAdapter<InitialPress> {
      /**
       * Scoped to this cluster's id. read unwraps and write wraps with this one value, which keeps
       * the two directions symmetric.
       */
      val id: ScopedEventId = ScopedEventId(SwitchTrait.id, 0x1u)

      /**
       * getNullable reads tag 0 and lets a null value through, and a new Impl is built from the
       * result.
       */
      override fun read(reader: ClusterPayloadReader): InitialPress {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return InitialPressImpl(
          newPosition = clusterPayload.ubyte.getNullable(0x0u, "NewPosition"),
        )
      }

      /**
       * Writes newPosition even when it is null, so the field is always emitted.
       */
      override fun write(writer: ClusterPayloadWriter, value: InitialPress) {
        writer.wrapPayload(id)
        writer.ubyte.write(0x0u, value.newPosition)
      }
    }
  }

  /**
   * Fields of event 0x2, shaped like InitialPress: one nullable newPosition at tag 0.
   */
  interface LongPress : ClusterStruct {
    val newPosition: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Switch.LongPressEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> newPosition
        else -> null
      }
  }

  /**
   * Value equality against any LongPress, keyed on newPosition alone.
   */
  class LongPressImpl(
    override val newPosition: UByte? = null,
  ) : LongPress {
    override fun equals(other: Any?): Boolean =
      other is LongPress && newPosition == other.newPosition

    override fun hashCode(): Int = listOf<Any?>(newPosition).hashCode()

    override fun toString(): String = "LongPress(newPosition=$newPosition)"

    companion object Adapter : StructAdapter<LongPress> {
      /**
       * Event ids here follow the Matter numbering, not declaration order: SwitchLatched is 0x0
       * and ShortRelease is 0x3 although both are declared later.
       */
      val id: ScopedEventId = ScopedEventId(SwitchTrait.id, 0x2u)

      override fun read(reader: ClusterPayloadReader): LongPress {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return LongPressImpl(
          newPosition = clusterPayload.ubyte.getNullable(0x0u, "NewPosition"),
        )
      }

      /**
       * Mirrors read: the same id and the same single tag.
       */
      override fun write(writer: ClusterPayloadWriter, value: LongPress) {
        writer.wrapPayload(id)
        writer.ubyte.write(0x0u, value.newPosition)
      }
    }
  }

  /**
   * Fields of event 0x4, which reports previousPosition instead of newPosition, still at tag 0.
   */
  interface LongRelease : ClusterStruct {
    val previousPosition: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Switch.LongReleaseEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> previousPosition
        else -> null
      }
  }

  /**
   * Equality and hash depend on previousPosition only.
   */
  class LongReleaseImpl(
    override val previousPosition: UByte? = null,
  ) : LongRelease {
    override fun equals(other: Any?): Boolean =
      other is LongRelease && previousPosition == other.previousPosition

    override fun hashCode(): Int = listOf<Any?>(previousPosition).hashCode()

    override fun toString(): String = "LongRelease(previousPosition=$previousPosition)"

    companion object Adapter : StructAdapter<LongRelease> {
      /**
       * 0x4 is one above ShortRelease's 0x3, though this event is declared before it.
       */
      val id: ScopedEventId = ScopedEventId(SwitchTrait.id, 0x4u)

      override fun read(reader: ClusterPayloadReader): LongRelease {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return LongReleaseImpl(
          previousPosition = clusterPayload.ubyte.getNullable(0x0u, "PreviousPosition"),
        )
      }

      /**
       * Always writes tag 0, null included.
       */
      override fun write(writer: ClusterPayloadWriter, value: LongRelease) {
        writer.wrapPayload(id)
        writer.ubyte.write(0x0u, value.previousPosition)
      }
    }
  }

  /**
   * Fields of event 0x6: previousPosition at tag 0 and totalNumberOfPressesCounted at tag 1.
   */
  interface MultiPressComplete : ClusterStruct {
    val previousPosition: UByte?
    val totalNumberOfPressesCounted: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Switch.MultiPressCompleteEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> previousPosition
        0x1u -> totalNumberOfPressesCounted
        else -> null
      }
  }

  class MultiPressCompleteImpl(
    override val previousPosition: UByte? = null,
    override val totalNumberOfPressesCounted: UByte? = null,
  ) : MultiPressComplete {
    /**
     * Both fields must match for equality, and hashCode lists them in the same order.
     */
    override fun equals(other: Any?): Boolean =
      other is MultiPressComplete && previousPosition == other.previousPosition && totalNumberOfPressesCounted == other.totalNumberOfPressesCounted

    override fun hashCode(): Int = listOf<Any?>(previousPosition, totalNumberOfPressesCounted).hashCode()

    override fun toString(): String = "MultiPressComplete(previousPosition=$previousPosition, totalNumberOfPressesCounted=$totalNumberOfPressesCounted)"

    companion object Adapter : StructAdapter<MultiPressComplete> {
      val id: ScopedEventId = ScopedEventId(SwitchTrait.id, 0x6u)

      /**
       * Reads tag 0 and then tag 1, the same order that write uses; each may come back null.
       */
      override fun read(reader: ClusterPayloadReader): MultiPressComplete {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return MultiPressCompleteImpl(
          previousPosition = clusterPayload.ubyte.getNullable(0x0u, "PreviousPosition"),
          totalNumberOfPressesCounted = clusterPayload.ubyte.getNullable(0x1u, "TotalNumberOfPressesCounted"),
        )
      }

      /**
       * Writes both fields in tag order, null or not.
       */
      override fun write(writer: ClusterPayloadWriter, value: MultiPressComplete) {
        writer.wrapPayload(id)
        writer.ubyte.write(0x0u, value.previousPosition)
        writer.ubyte.write(0x1u, value.totalNumberOfPressesCounted)
      }
    }
  }

  /**
   * Fields of event 0x5: newPosition at tag 0 and currentNumberOfPressesCounted at tag 1.
   */
  interface MultiPressOngoing : ClusterStruct {
    val newPosition: UByte?
    val currentNumberOfPressesCounted: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Switch.MultiPressOngoingEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> newPosition
        0x1u -> currentNumberOfPressesCounted
        else -> null
      }
  }

  /**
   * Equality requires both fields to match against any MultiPressOngoing.
   */
  class MultiPressOngoingImpl(
    override val newPosition: UByte? = null,
    override val currentNumberOfPressesCounted: UByte? = null,
  ) : MultiPressOngoing {
    override fun equals(other: Any?): Boolean =
      other is MultiPressOngoing && newPosition == other.newPosition && currentNumberOfPressesCounted == other.currentNumberOfPressesCounted

    override fun hashCode(): Int = listOf<Any?>(newPosition, currentNumberOfPressesCounted).hashCode()

    override fun toString(): String = "MultiPressOngoing(newPosition=$newPosition, currentNumberOfPressesCounted=$currentNumberOfPressesCounted)"

    companion object Adapter : StructAdapter<MultiPressOngoing> {
      /**
       * 0x5 is one below MultiPressComplete's 0x6, though this event is declared after it.
       */
      val id: ScopedEventId = ScopedEventId(SwitchTrait.id, 0x5u)

      override fun read(reader: ClusterPayloadReader): MultiPressOngoing {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return MultiPressOngoingImpl(
          newPosition = clusterPayload.ubyte.getNullable(0x0u, "NewPosition"),
          currentNumberOfPressesCounted = clusterPayload.ubyte.getNullable(0x1u, "CurrentNumberOfPressesCounted"),
        )
      }

      /**
       * Emits tag 0 and then tag 1, each possibly null.
       */
      override fun write(writer: ClusterPayloadWriter, value: MultiPressOngoing) {
        writer.wrapPayload(id)
        writer.ubyte.write(0x0u, value.newPosition)
        writer.ubyte.write(0x1u, value.currentNumberOfPressesCounted)
      }
    }
  }

  /**
   * Fields of event 0x3: one nullable previousPosition at tag 0.
   */
  interface ShortRelease : ClusterStruct {
    val previousPosition: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Switch.ShortReleaseEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> previousPosition
        else -> null
      }
  }

  /**
   * Value equality on previousPosition, open to any ShortRelease implementation.
   */
  class ShortReleaseImpl(
    override val previousPosition: UByte? = null,
  ) : ShortRelease {
    override fun equals(other: Any?): Boolean =
      other is ShortRelease && previousPosition == other.previousPosition

    override fun hashCode(): Int = listOf<Any?>(previousPosition).hashCode()

    override fun toString(): String = "ShortRelease(previousPosition=$previousPosition)"

    companion object Adapter : StructAdapter<ShortRelease> {
      val id: ScopedEventId = ScopedEventId(SwitchTrait.id, 0x3u)

      /**
       * Reads the single tag; a null on the wire stays null.
       */
      override fun read(reader: ClusterPayloadReader): ShortRelease {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ShortReleaseImpl(
          previousPosition = clusterPayload.ubyte.getNullable(0x0u, "PreviousPosition"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ShortRelease) {
        writer.wrapPayload(id)
        writer.ubyte.write(0x0u, value.previousPosition)
      }
    }
  }

  /**
   * Fields of event 0x0, the lowest event id in the cluster: newPosition at tag 0.
   */
  interface SwitchLatched : ClusterStruct {
    val newPosition: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Switch.SwitchLatchedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> newPosition
        else -> null
      }
  }

  /**
   * Equality and hash depend on newPosition alone.
   */
  class SwitchLatchedImpl(
    override val newPosition: UByte? = null,
  ) : SwitchLatched {
    override fun equals(other: Any?): Boolean =
      other is SwitchLatched && newPosition == other.newPosition

    override fun hashCode(): Int = listOf<Any?>(newPosition).hashCode()

    override fun toString(): String = "SwitchLatched(newPosition=$newPosition)"

    companion object Adapter : StructAdapter<SwitchLatched> {
      val id: ScopedEventId = ScopedEventId(SwitchTrait.id, 0x0u)

      /**
       * Same read shape as InitialPress, differing only in the scoped id.
       */
      override fun read(reader: ClusterPayloadReader): SwitchLatched {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SwitchLatchedImpl(
          newPosition = clusterPayload.ubyte.getNullable(0x0u, "NewPosition"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SwitchLatched) {
        writer.wrapPayload(id)
        writer.ubyte.write(0x0u, value.newPosition)
      }
    }
  }

  /**
   * Extension event with three nullable fields. pressCount and latchPosition are 32-bit and
   * pressPosition is 8-bit, and each is read and written with the accessor of its own width.
   */
  interface SyntheticButtonPress : ClusterStruct {
    val pressCount: UInt?
    val latchPosition: UInt?
    val pressPosition: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Switch.SyntheticButtonPressEvent.EventFields.structDescriptor

    /**
     * Tags 0 to 2 match the adapter's read and write calls one for one.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> pressCount
        0x1u -> latchPosition
        0x2u -> pressPosition
        else -> null
      }
  }

  /**
   * All three fields take part in equality and in the hash, in declaration order.
   */
  class SyntheticButtonPressImpl(
    override val pressCount: UInt? = null,
    override val latchPosition: UInt? = null,
    override val pressPosition: UByte? = null,
  ) : SyntheticButtonPress {
    override fun equals(other: Any?): Boolean =
      other is SyntheticButtonPress && pressCount == other.pressCount && latchPosition == other.latchPosition && pressPosition == other.pressPosition

    override fun hashCode(): Int = listOf<Any?>(pressCount, latchPosition, pressPosition).hashCode()

    override fun toString(): String = "SyntheticButtonPress(pressCount=$pressCount, latchPosition=$latchPosition, pressPosition=$pressPosition)"

    companion object Adapter : StructAdapter<SyntheticButtonPress> {
      val id: ScopedEventId = ScopedEventId(SwitchTrait.id, 0xff00u)

      /**
       * Reads the three tags in order; any field sent as null becomes null on the Impl.
       */
      override fun read(reader: ClusterPayloadReader): SyntheticButtonPress {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SyntheticButtonPressImpl(
          pressCount = clusterPayload.uint.getNullable(0x0u, "PressCount"),
          latchPosition = clusterPayload.uint.getNullable(0x1u, "LatchPosition"),
          pressPosition = clusterPayload.ubyte.getNullable(0x2u, "PressPosition"),
        )
      }

      /**
       * Writes all three tags, nulls included, with uint for the first two and ubyte for the
       * third. Changing a width here without changing read would break round trips.
       */
      override fun write(writer: ClusterPayloadWriter, value: SyntheticButtonPress) {
        writer.wrapPayload(id)
        writer.uint.write(0x0u, value.pressCount)
        writer.uint.write(0x1u, value.latchPosition)
        writer.ubyte.write(0x2u, value.pressPosition)
      }
    }
  }

  /**
   * Fieldless event: the tag lookup answers null for every tag, so only the event's identity
   * carries information.
   */
  interface SyntheticEncoderDecreaseComplete : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Switch.SyntheticEncoderDecreaseCompleteEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * With no fields, every instance equals any SyntheticEncoderDecreaseComplete, and the hash is
   * that of an empty list, which is 1.
   */
  class SyntheticEncoderDecreaseCompleteImpl(
  ) : SyntheticEncoderDecreaseComplete {
    override fun equals(other: Any?): Boolean =
      other is SyntheticEncoderDecreaseComplete

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SyntheticEncoderDecreaseComplete()"

    companion object Adapter : StructAdapter<SyntheticEncoderDecreaseComplete> {
      val id: ScopedEventId = ScopedEventId(SwitchTrait.id, 0xff01u)

      /**
       * The payload is still unwrapped and read, and then a new empty Impl is returned regardless
       * of its contents.
       */
      override fun read(reader: ClusterPayloadReader): SyntheticEncoderDecreaseComplete {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SyntheticEncoderDecreaseCompleteImpl(
        )
      }

      /**
       * Only the wrapper for the event id is written; there are no fields to emit.
       */
      override fun write(writer: ClusterPayloadWriter, value: SyntheticEncoderDecreaseComplete) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Same fieldless shape as the decrease-complete event, under its own event id.
   */
  interface SyntheticEncoderDecreaseOngoing : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Switch.SyntheticEncoderDecreaseOngoingEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * Every instance is equal to every other, since no fields exist to compare.
   */
  class SyntheticEncoderDecreaseOngoingImpl(
  ) : SyntheticEncoderDecreaseOngoing {
    override fun equals(other: Any?): Boolean =
      other is SyntheticEncoderDecreaseOngoing

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SyntheticEncoderDecreaseOngoing()"

    companion object Adapter : StructAdapter<SyntheticEncoderDecreaseOngoing> {
      val id: ScopedEventId = ScopedEventId(SwitchTrait.id, 0xff02u)

      /**
       * Unwraps for id 0xff02 and returns an empty value.
       */
      override fun read(reader: ClusterPayloadReader): SyntheticEncoderDecreaseOngoing {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SyntheticEncoderDecreaseOngoingImpl(
        )
      }

      /**
       * Writes the event wrapper and nothing else.
       */
      override fun write(writer: ClusterPayloadWriter, value: SyntheticEncoderDecreaseOngoing) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless event; the lookup by tag always gives null.
   */
  interface SyntheticEncoderIncreaseComplete : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Switch.SyntheticEncoderIncreaseCompleteEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * Equal to any SyntheticEncoderIncreaseComplete; hash 1 from the empty list.
   */
  class SyntheticEncoderIncreaseCompleteImpl(
  ) : SyntheticEncoderIncreaseComplete {
    override fun equals(other: Any?): Boolean =
      other is SyntheticEncoderIncreaseComplete

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SyntheticEncoderIncreaseComplete()"

    companion object Adapter : StructAdapter<SyntheticEncoderIncreaseComplete> {
      val id: ScopedEventId = ScopedEventId(SwitchTrait.id, 0xff03u)

      /**
       * Unwraps for 0xff03; no fields are taken from the payload.
       */
      override fun read(reader: ClusterPayloadReader): SyntheticEncoderIncreaseComplete {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SyntheticEncoderIncreaseCompleteImpl(
        )
      }

      /**
       * Output is the wrapper alone.
       */
      override fun write(writer: ClusterPayloadWriter, value: SyntheticEncoderIncreaseComplete) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless event, scoped to 0xff04 by its adapter.
   */
  interface SyntheticEncoderIncreaseOngoing : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Switch.SyntheticEncoderIncreaseOngoingEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * No fields, so equality is only a type check.
   */
  class SyntheticEncoderIncreaseOngoingImpl(
  ) : SyntheticEncoderIncreaseOngoing {
    override fun equals(other: Any?): Boolean =
      other is SyntheticEncoderIncreaseOngoing

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SyntheticEncoderIncreaseOngoing()"

    companion object Adapter : StructAdapter<SyntheticEncoderIncreaseOngoing> {
      val id: ScopedEventId = ScopedEventId(SwitchTrait.id, 0xff04u)

      /**
       * Reads the payload for 0xff04 and builds an empty value.
       */
      override fun read(reader: ClusterPayloadReader): SyntheticEncoderIncreaseOngoing {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SyntheticEncoderIncreaseOngoingImpl(
        )
      }

      /**
       * Only wraps for the event id.
       */
      override fun write(writer: ClusterPayloadWriter, value: SyntheticEncoderIncreaseOngoing) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless event scoped to 0xff05.
   */
  interface SyntheticLongPressRelease : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Switch.SyntheticLongPressReleaseEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * Equality reduces to being a SyntheticLongPressRelease; hash is 1.
   */
  class SyntheticLongPressReleaseImpl(
  ) : SyntheticLongPressRelease {
    override fun equals(other: Any?): Boolean =
      other is SyntheticLongPressRelease

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SyntheticLongPressRelease()"

    companion object Adapter : StructAdapter<SyntheticLongPressRelease> {
      val id: ScopedEventId = ScopedEventId(SwitchTrait.id, 0xff05u)

      /**
       * Same unwrap-then-empty pattern as the other fieldless events.
       */
      override fun read(reader: ClusterPayloadReader): SyntheticLongPressRelease {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SyntheticLongPressReleaseImpl(
        )
      }

      /**
       * Writes only the wrapper for 0xff05.
       */
      override fun write(writer: ClusterPayloadWriter, value: SyntheticLongPressRelease) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless event with the highest extension id, 0xff06.
   */
  interface SyntheticLongPressStart : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Switch.SyntheticLongPressStartEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * Type check only, with a constant hash of 1.
   */
  class SyntheticLongPressStartImpl(
  ) : SyntheticLongPressStart {
    override fun equals(other: Any?): Boolean =
      other is SyntheticLongPressStart

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SyntheticLongPressStart()"

    companion object Adapter : StructAdapter<SyntheticLongPressStart> {
      val id: ScopedEventId = ScopedEventId(SwitchTrait.id, 0xff06u)

      /**
       * Unwraps for 0xff06 and returns an empty value.
       */
      override fun read(reader: ClusterPayloadReader): SyntheticLongPressStart {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SyntheticLongPressStartImpl(
        )
      }

      /**
       * Emits the event wrapper with no fields.
       */
      override fun write(writer: ClusterPayloadWriter, value: SyntheticLongPressStart) {
        writer.wrapPayload(id)
      }
    }
  }
}
