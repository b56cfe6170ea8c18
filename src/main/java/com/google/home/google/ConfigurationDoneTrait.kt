/*
 * Models a cluster with two boolean attributes and the standard global attributes, and converts it
 * to and from cluster payloads. Attributes.Adapter.read unwraps a payload into an immutable
 * AttributesImpl and rebuilds attributeList from the tags it finds. MutableAttributes layers local
 * edits over such a value, and its own adapter writes only those edits. Attributes.Adapter.write
 * sends MutableAttributes to that adapter and otherwise writes every field; under strict
 * validation it writes the two booleans only when attributeList holds their tags. Feature is a
 * bitmap with no bits, and id is the cluster identity used to wrap and unwrap each payload.
 */
package com.google.home.google

import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumEntry
import com.google.home.HomeException
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.CanMutate
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload

object ConfigurationDoneTrait {
  interface Attributes : ClusterStruct {
    /**
     * Whether the app has completed configuration.
     *
     * Access is read/write.
     */
    val appConfigurationComplete: Boolean?
    /**
     * Whether the device is ready.
     *
     * Access is read only.
     */
    val deviceReady: Boolean?

    @HomeExperimentalGenericApi override val descriptor: StructDescriptor
      get() = ConfigurationDone.Attribute.structDescriptor

    /**
     * Maps each known tag to its property and returns null for any other tag, so a null result
     * alone does not tell an unknown tag apart from an unset nullable boolean.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? {
      return when (tagId) {
        ConfigurationDone.Attribute.appConfigurationComplete.tag -> appConfigurationComplete
        ConfigurationDone.Attribute.deviceReady.tag -> deviceReady
        ConfigurationDone.Attribute.generatedCommandList.tag -> generatedCommandList
        ConfigurationDone.Attribute.acceptedCommandList.tag -> acceptedCommandList
        ConfigurationDone.Attribute.attributeList.tag -> attributeList
        ConfigurationDone.Attribute.featureMap.tag -> featureMap
        ConfigurationDone.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }
    }

    /** Indicates a list of the commands supported by the cluster that can be generated. */
    val generatedCommandList: List<UInt>

    /** Indicates a list of the commands supported by the cluster that can be accepted. */
    val acceptedCommandList: List<UInt>

    /** Indicates a list of the attributes supported by the cluster. */
    val attributeList: List<UInt>

    /**
     * Indicates a bitmap of the features supported by the cluster. See Feature for the list of
     * features defined for this cluster.
     */
    val featureMap: Feature

    /** Indicates the revision of this cluster. */
    val clusterRevision: UShort

    companion object Adapter : StructAdapter<ConfigurationDoneTrait.Attributes> {
      override fun write(
        writer: ClusterPayloadWriter,
        value: ConfigurationDoneTrait.Attributes
      ) {
        // The order of branches matters: MutableAttributes is also an Attributes through
        // AttributesImpl, so without the first branch a mutable value would be written in full
        // instead of as its set of local changes.
        when {
          value is ConfigurationDoneTrait.MutableAttributes -> {
            ConfigurationDoneTrait.MutableAttributes.Adapter.write(writer, value)
          }
          else -> {
            writer.wrapPayload(ConfigurationDoneTrait.id)
            // Without strict validation both booleans are always written; with it, each is written
            // only if attributeList holds its tag, e.g. attributeList [1u, 65528u, 65529u, 65531u,
            // 65532u, 65533u] writes deviceReady and skips appConfigurationComplete.
            if (!writer.strictOperationValidation || value.attributeList.contains(0u.toUInt())
            ) {
              writer.boolean.write(0u, value.appConfigurationComplete)
            }

            if (!writer.strictOperationValidation || value.attributeList.contains(1u.toUInt())
            ) {
              writer.boolean.write(1u, value.deviceReady)
            }

            // The global attributes are written with no check against attributeList.
            writer.uint.writeList(65528u, value.generatedCommandList)
            writer.uint.writeList(65529u, value.acceptedCommandList)
            writer.uint.writeList(65531u, value.attributeList)
            writer.bitmap(ConfigurationDoneTrait.Feature.adapter).write(65532u, value.featureMap)
            writer.ushort.write(65533u, value.clusterRevision)
          }
        }
      }

      /**
       * attributeList is never read from tag 65531; it is rebuilt from what the payload holds. A
       * payload with DeviceReady = true and no AppConfigurationComplete gives [1u, 65528u, 65529u,
       * 65531u, 65532u, 65533u], in ascending order because tags are appended in read order.
       */
      override fun read(reader: ClusterPayloadReader): ConfigurationDoneTrait.Attributes {
        reader.unwrapPayload(ConfigurationDoneTrait.id)
        val payload = reader.readPayload()

        // Collects the tags of the attributes present in the payload
        val attributeList = mutableListOf<UInt>()
        var appConfigurationComplete: Boolean? = null
        // A tag counts as present only if it exists and holds a non-null value, so a missing tag
        // and an explicit null both leave tag 0 out of attributeList.
        payload.boolean.getOptionalNullable(0u, "AppConfigurationComplete").also {
          if (it.isPresent && it.value != null) attributeList.add(0u)

          appConfigurationComplete = it.orNull
        }
        var deviceReady: Boolean? = null
        payload.boolean.getOptionalNullable(1u, "DeviceReady").also {
          if (it.isPresent && it.value != null) attributeList.add(1u)

          deviceReady = it.orNull
        }
        // The global attributes are read with get and getList, not the optional form, and each tag
        // is appended after its read.
        val generatedCommandList =
          payload.uint.getList(65528u, "GeneratedCommandList").also {
            attributeList.add(65528u); Unit
          }
        val acceptedCommandList =
          payload.uint.getList(65529u, "AcceptedCommandList").also {
            attributeList.add(65529u)
          }
        // Tag 65531 is appended without reading any payload value, since this list is the one
        // being rebuilt here.
        attributeList.add(65531u)
        val featureMap =
          payload.bitmap(ConfigurationDoneTrait.Feature.adapter).get(65532u, "FeatureMap").also {
            attributeList.add(65532u)
          }
        val clusterRevision =
          payload.ushort.get(65533u, "ClusterRevision").also { attributeList.add(65533u) }

        // Arguments are positional and must follow the AttributesImpl parameter order.
        return ConfigurationDoneTrait.AttributesImpl(
          appConfigurationComplete,
          deviceReady,
          generatedCommandList,
          acceptedCommandList,
          attributeList,
          featureMap,
          clusterRevision,
        )
      }
    }
  }
  /**
   * The default attributeList names all seven tags, so a default instance passes the
   * strict-validation check for both booleans.
   */
  open class AttributesImpl(
    override val appConfigurationComplete: Boolean? = null,
    override val deviceReady: Boolean? = null,
    override val generatedCommandList: List<UInt> = emptyList(),
    override val acceptedCommandList: List<UInt> = emptyList(),
    override val attributeList: List<UInt> = listOf(0u, 1u, 65528u, 65529u, 65531u, 65532u, 65533u),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) :
    ConfigurationDoneTrait.Attributes,
    CanMutate<ConfigurationDoneTrait.Attributes, ConfigurationDoneTrait.MutableAttributes> {
    /**
     * Takes every field from another Attributes; mutate uses it to turn an edited
     * MutableAttributes back into a plain AttributesImpl.
     */
    constructor(
      other: ConfigurationDoneTrait.Attributes
    ) : this(
      other.appConfigurationComplete,
      other.deviceReady,
      other.generatedCommandList,
      other.acceptedCommandList,
      other.attributeList,
      other.featureMap,
      other.clusterRevision,
    )

    /** Copy the current immutable object with a list of modifications object. */
    fun copy(
      appConfigurationComplete: Boolean? = this.appConfigurationComplete,
      deviceReady: Boolean? = this.deviceReady,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: ConfigurationDoneTrait.Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): ConfigurationDoneTrait.AttributesImpl =
      AttributesImpl(
        appConfigurationComplete = appConfigurationComplete,
        deviceReady = deviceReady,
        generatedCommandList = generatedCommandList,
        acceptedCommandList = acceptedCommandList,
        attributeList = attributeList,
        featureMap = featureMap,
        clusterRevision = clusterRevision,
      )

    /**
     * Seeds a MutableAttributes from this value, runs init on it, then rebuilds an AttributesImpl
     * from the result. The receiver is left unchanged and the returned value is not mutable, e.g.
     * x.mutate { setAppConfigurationComplete(true) } returns x's fields with
     * appConfigurationComplete = true.
     */
    override fun mutate(
      init: ConfigurationDoneTrait.MutableAttributes.() -> Unit
    ): ConfigurationDoneTrait.Attributes {
      return AttributesImpl(ConfigurationDoneTrait.MutableAttributes(this).apply(init))
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Any Attributes implementation can compare equal, because only the seven field values are
      // compared, not the concrete class.
      if (other !is ConfigurationDoneTrait.Attributes) return false

      if (appConfigurationComplete != other.appConfigurationComplete) return false
      if (deviceReady != other.deviceReady) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false

      return (clusterRevision == other.clusterRevision)
    }

    /**
     * Folds the same seven fields that equals compares, with multiplier 31 and 0 for a null
     * boolean, so equal values hash alike.
     */
    override fun hashCode(): Int {
      var result = 1
      result = 31 * result + (appConfigurationComplete?.hashCode() ?: 0)
      result = 31 * result + (deviceReady?.hashCode() ?: 0)
      result = 31 * result + generatedCommandList.hashCode()
      result = 31 * result + acceptedCommandList.hashCode()
      result = 31 * result + attributeList.hashCode()
      result = 31 * result + featureMap.hashCode()
      result = 31 * result + clusterRevision.hashCode()
      return result
    }

    override fun toString(): String =
      "ConfigurationDone(appConfigurationComplete=$appConfigurationComplete" +
        ", deviceReady=$deviceReady" +
        ", generatedCommandList=$generatedCommandList" +
        ", acceptedCommandList=$acceptedCommandList" +
        ", attributeList=$attributeList" +
        ", featureMap=$featureMap" +
        ", clusterRevision=$clusterRevision" +
        ")"

    companion object {
      /**
       * Points to Attributes.Adapter, so reading through this adapter yields an immutable
       * AttributesImpl.
       */
      val adapter: ConfigurationDoneTrait.Attributes.Adapter = ConfigurationDoneTrait.Attributes.Adapter
    }
  }
  /**
   * Starts from any Attributes and allows changing only appConfigurationComplete, the one
   * attribute documented as read/write.
   */
  class MutableAttributes(
    attributes: ConfigurationDoneTrait.Attributes
  ) : ConfigurationDoneTrait.AttributesImpl(
    attributes.appConfigurationComplete,
    attributes.deviceReady,
    attributes.generatedCommandList,
    attributes.acceptedCommandList,
    attributes.attributeList,
    attributes.featureMap,
    attributes.clusterRevision,
  ) {
    /** The locally set AppConfigurationComplete value, or null if it was not changed. */
    internal var _appConfigurationComplete: Boolean? = null

    /**
     * A local value, once set, wins over the inherited one. Because the setter takes a non-null
     * Boolean, an edited value cannot go back to the inherited one.
     */
    override val appConfigurationComplete: Boolean?
      get() = _appConfigurationComplete ?: super.appConfigurationComplete

    fun setAppConfigurationComplete(value: Boolean) {
      _appConfigurationComplete = value
    }

    override fun toString(): String = "ConfigurationDone.MutableAttributes(${super.toString()})"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Requires the other value to be mutable as well; super.equals then reads
      // appConfigurationComplete through this class's getter, so local edits take part in the
      // comparison.
      if (other !is ConfigurationDoneTrait.MutableAttributes) return false

      return super.equals(other)
    }

    companion object Adapter : StructAdapter<ConfigurationDoneTrait.MutableAttributes> {
      override fun write(
        writer: ClusterPayloadWriter,
        value: ConfigurationDoneTrait.MutableAttributes
      ) {
        // deviceReady and the global attributes are never written here. If nothing was set, the
        // payload is wrapped with no attribute values in it.
        writer.wrapPayload(ConfigurationDoneTrait.id)
        // Only locally changed values are written
        if (value._appConfigurationComplete != null) {
          // Under strict validation, setting a value whose tag 0 is missing from attributeList
          // throws before anything is written for it.
          if (writer.strictOperationValidation && !value.attributeList.contains(0u.toUInt())
          ) {
            throw HomeException.invalidArgument("appConfigurationComplete")
          }
          writer.boolean.write(0u, value._appConfigurationComplete)
        }
      }

      override fun read(reader: ClusterPayloadReader): ConfigurationDoneTrait.MutableAttributes {
        // The result holds no local edits, so writing it right after reading emits no attribute
        // values.
        return ConfigurationDoneTrait.MutableAttributes(ConfigurationDoneTrait.Attributes.Adapter.read(reader))
      }
    }
  }

  /**
   * Defines no feature bits: the raw value is 0, all instances are equal and hash to 1. It is
   * built from the same cluster number as id.
   */
  class Feature : ClusterBitmap(ClusterId(1611070566u).traitId, "Feature") {
    override fun toRaw(): ULong {
      return 0uL
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Feature) return false

      return true
    }

    override fun hashCode(): Int {
      return 1
    }

    override fun toString(): String {
      return "Feature()"
    }
    companion object {
      val adapter: BitmapAdapter<ConfigurationDoneTrait.Feature> =
        object : BitmapAdapter<ConfigurationDoneTrait.Feature> {
          // toRaw returns an empty bitmap and toRuntime ignores its input, so any bits in a
          // payload's FeatureMap do not appear in the Feature it produces.
          override fun toRaw(value: ConfigurationDoneTrait.Feature): Bitmap =
            MutableBitmap()
          override fun toRuntime(value: Bitmap): ConfigurationDoneTrait.Feature = Feature()
        }
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // No bit positions have named entries.
          override val values: Map<ULong, EnumEntry> = emptyMap()
        }
    }
  }
  /**
   * Used by both adapters to wrap and unwrap payloads, so reads and writes refer to this cluster.
   */
  val id: ClusterId = ClusterId(
    id = 1611070566u,
    name = "ConfigurationDone",
  )
}
