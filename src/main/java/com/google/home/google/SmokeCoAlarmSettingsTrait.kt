/*
 * Holds the wire model of SmokeCoAlarmSettings: the cluster id, the PathlightSensitivity enum, an
 * empty Feature bitmap, the Attributes interface with its Adapter, and the AttributesImpl value
 * class. Adapter.read turns a cluster payload into an AttributesImpl and rebuilds attributeList
 * from what it found. Adapter.write sends an Attributes value back and, under strict validation,
 * uses that list to choose which optional settings to write. So attributeList links read, write
 * and supports: a tag a read leaves out stays out of later strict writes unless a caller puts it
 * back.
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
 * Data model of the Google trait SmokeCoAlarmSettings. It has no public specification:
 * the cluster id (0x6006FD00 + the trait's place in the trait registries) and the
 * attribute, command, field and event numbers, enum values and bits are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object SmokeCoAlarmSettingsTrait {
  /**
   * This number is repeated in PathlightSensitivity's traitId default and in Feature's superclass
   * call, so all three must change together.
   */
  val id: ClusterId = ClusterId(0x6006fd5cu, "SmokeCoAlarmSettings")

  /**
   * UnknownValue is the only entry, so enumDescriptor holds one key and the adapter is built over
   * a one-element array.
   */
  enum class PathlightSensitivity(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fd5cu).traitId,
    override val typeName: String = "PathlightSensitivity",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "PathlightSensitivity"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<PathlightSensitivity> = EnumAdapter(values())
    }
  }

  /**
   * Declares no bits. toRaw is always 0, every Feature equals every other and all hash to 0, so
   * featureMap never tells two values apart.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fd5cu).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Always an empty bitmap, which matches toRaw returning 0.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          // Ignores the bitmap it is given, so any bits set in a read featureMap are dropped.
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
   * The five settings are nullable. Which of them a read found with a value is recorded in
   * attributeList, not by nullness alone.
   */
  interface Attributes : ClusterStruct {
    val pathlightSensitivity: PathlightSensitivity?
    val enableNightlyPromise: Boolean?
    val enableSteamCheck: Boolean?
    val enableHeadsUpAlert: Boolean?
    val enableWiredGreenLed: Boolean?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SmokeCoAlarmSettings.Attribute.structDescriptor

    /**
     * Maps a tag to its property. An unknown tag such as 0xfffa also gives null, so null here does
     * not tell an unknown tag from a null setting.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> pathlightSensitivity
        0x1u -> enableNightlyPromise
        0x2u -> enableSteamCheck
        0x3u -> enableHeadsUpAlert
        0x4u -> enableWiredGreenLed
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Builds attributeList in tag order as it goes. Example: a payload with pathlightSensitivity
       * null, enableSteamCheck true and the other settings absent gives [0x2, 0xfff8, 0xfff9,
       * 0xfffb, 0xfffc, 0xfffd].
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        val pathlightSensitivity: PathlightSensitivity? = clusterPayload.enum(PathlightSensitivity.adapter).getOptionalNullable(0x0u, "PathlightSensitivity").let {
          // Presence alone is not enough. A setting sent as null is read, but its tag is kept out
          // of the list.
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val enableNightlyPromise: Boolean? = clusterPayload.boolean.getOptionalNullable(0x1u, "EnableNightlyPromise").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val enableSteamCheck: Boolean? = clusterPayload.boolean.getOptionalNullable(0x2u, "EnableSteamCheck").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val enableHeadsUpAlert: Boolean? = clusterPayload.boolean.getOptionalNullable(0x3u, "EnableHeadsUpAlert").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val enableWiredGreenLed: Boolean? = clusterPayload.boolean.getOptionalNullable(0x4u, "EnableWiredGreenLed").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        // The global fields use get and getList instead of the optional getters, and each tag is
        // appended without any condition.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added without reading the payload's own attribute list, so the list returned
        // is always the one built here.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(pathlightSensitivity, enableNightlyPromise, enableSteamCheck, enableHeadsUpAlert, enableWiredGreenLed, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps with the trait id, then writes fields in tag order. With strictOperationValidation
       * off, all five settings are written, null ones included. With it on, only settings whose
       * tag is in value.attributeList are written. The global fields, attributeList itself
       * included, are always written. Example: a strict write of a value read with only 0x2 listed
       * writes enableSteamCheck and skips the other four.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(PathlightSensitivity.adapter).write(0x0u, value.pathlightSensitivity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.boolean.write(0x1u, value.enableNightlyPromise)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.boolean.write(0x2u, value.enableSteamCheck)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.boolean.write(0x3u, value.enableHeadsUpAlert)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.boolean.write(0x4u, value.enableWiredGreenLed)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The settings default to null, the lists to empty and clusterRevision to 0. Even so, the
   * default attributeList names all ten tags, so a default instance reports every attribute as
   * supported and a strict write passes all five null settings to the writer.
   */
  open class AttributesImpl(
    override val pathlightSensitivity: PathlightSensitivity? = null,
    override val enableNightlyPromise: Boolean? = null,
    override val enableSteamCheck: Boolean? = null,
    override val enableHeadsUpAlert: Boolean? = null,
    override val enableWiredGreenLed: Boolean? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes the ten values from any Attributes implementation and keeps its list objects as given.
     */
    constructor(other: Attributes) : this(other.pathlightSensitivity, other.enableNightlyPromise, other.enableSteamCheck, other.enableHeadsUpAlert, other.enableWiredGreenLed, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * attributeList is not adjusted when a value changes. For example, copy(enableSteamCheck =
     * true) on an instance whose list lacks 0x2 still leaves it out, so a strict write skips that
     * setting unless attributeList is passed as well.
     */
    fun copy(
      pathlightSensitivity: PathlightSensitivity? = this.pathlightSensitivity,
      enableNightlyPromise: Boolean? = this.enableNightlyPromise,
      enableSteamCheck: Boolean? = this.enableSteamCheck,
      enableHeadsUpAlert: Boolean? = this.enableHeadsUpAlert,
      enableWiredGreenLed: Boolean? = this.enableWiredGreenLed,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(pathlightSensitivity, enableNightlyPromise, enableSteamCheck, enableHeadsUpAlert, enableWiredGreenLed, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all ten properties,
     * attributeList included. Two values with the same settings but lists built from different
     * payloads are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (pathlightSensitivity != other.pathlightSensitivity) return false
      if (enableNightlyPromise != other.enableNightlyPromise) return false
      if (enableSteamCheck != other.enableSteamCheck) return false
      if (enableHeadsUpAlert != other.enableHeadsUpAlert) return false
      if (enableWiredGreenLed != other.enableWiredGreenLed) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same ten values that equals checks, in the same order, so equal AttributesImpl
     * values hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(pathlightSensitivity, enableNightlyPromise, enableSteamCheck, enableHeadsUpAlert, enableWiredGreenLed, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * The prefix is the trait name, not the class name.
     */
    override fun toString(): String =
      "SmokeCoAlarmSettings(pathlightSensitivity=$pathlightSensitivity, enableNightlyPromise=$enableNightlyPromise, enableSteamCheck=$enableSteamCheck, enableHeadsUpAlert=$enableHeadsUpAlert, enableWiredGreenLed=$enableWiredGreenLed, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }
}
