/*
 * Models the ColorControl cluster for the serialization layer: enums and bitmaps for its field
 * types, one attribute set with a reader and a writer, and one request type per command. Each
 * bitmap turns named Boolean flags into single-bit masks and back through its companion adapter,
 * and each enum constant carries a fixed ULong value. Attributes are read from a cluster payload
 * into AttributesImpl, and the reader rebuilds the attribute id list from the tags it found.
 * MutableAttributes wraps a read result and tracks its two writable attributes separately, so its
 * writer emits only those. Each command object pairs a ScopedCommandId with a Request whose
 * adapter unwraps or wraps the payload with that id before reading or writing fields by tag, and
 * whose descriptor lets generic code build a Request from a field map.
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

/** Data model of the Matter cluster ColorControl (0x0300): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ColorControlTrait {
  /**
   * Named cluster id 0x300. The Attributes reader and writer unwrap and wrap payloads with it, and
   * every command's requestId is scoped under it. The nested enums and bitmaps build an unnamed
   * ClusterId(0x300u) instead, and use it only for its traitId.
   */
  val id: ClusterId = ClusterId(0x300u, "ColorControl")

  /**
   * Five capability flags, each stored as one bit of the raw value. Every flag defaults to false,
   * so ColorCapabilitiesBitmap() encodes with no bits set. The attribute codec reads and writes
   * this type at tag 0x400a.
   */
  data class ColorCapabilitiesBitmap(
    val hueSaturation: Boolean = false,
    val enhancedHue: Boolean = false,
    val colorLoop: Boolean = false,
    val xy: Boolean = false,
    val colorTemperature: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x300u).traitId, "ColorCapabilitiesBitmap") {
    // Goes through the companion adapter: the flags become a Bitmap, and Bitmap.toRaw turns that
    // into a ULong. With hueSaturation and xy true, masks 0x1 and 0x8 are set, which together make
    // 0x9.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      // One shared adapter serves toRaw above and the attribute reader and writer. toRaw and
      // toRuntime must use the same mask for each flag, or a round trip would move a flag into
      // another field.
      val adapter: BitmapAdapter<ColorCapabilitiesBitmap> =
        object : BitmapAdapter<ColorCapabilitiesBitmap> {
          // Starts from an empty MutableBitmap and sets each mask from its flag. No bit outside
          // these five masks is ever set by this encoder.
          override fun toRaw(value: ColorCapabilitiesBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.hueSaturation)
              set(0x2uL, value.enhancedHue)
              set(0x4uL, value.colorLoop)
              set(0x8uL, value.xy)
              set(0x10uL, value.colorTemperature)
            }

          // Decodes by position, so the five get calls must stay in constructor parameter order. A
          // reordering would still compile, because every argument is a Boolean. For a raw value
          // of 0x14, colorLoop (0x4) and colorTemperature (0x10) come back true and the other
          // three false. Any other bit has no field here and is not kept.
          override fun toRuntime(value: Bitmap): ColorCapabilitiesBitmap =
            ColorCapabilitiesBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL))
        }

      // Names each bit mask for code that works through descriptors instead of the Kotlin type.
      // The keys must stay equal to the masks in the adapter above.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "ColorCapabilitiesBitmap"
          // Labels are the capitalised property names, so mask 0x8 is labelled Xy for the xy flag.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("HueSaturation"), 0x2uL to EnumEntry("EnhancedHue"), 0x4uL to EnumEntry("ColorLoop"), 0x8uL to EnumEntry("Xy"), 0x10uL to EnumEntry("ColorTemperature"))
        }
    }
  }

  /**
   * Values for the action field of ColorLoopSet, tag 0x1 of its request. traitId and typeName have
   * defaults for this cluster and this enum, so each constant passes only its value.
   */
  enum class ColorLoopActionEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x300u).traitId,
    override val typeName: String = "ColorLoopActionEnum",
  ) : ClusterEnum {
    Deactivate(0x0UL),
    ActivateFromColorLoopStartEnhancedHue(0x1UL),
    ActivateFromEnhancedCurrentHue(0x2UL),
    /**
     * UnknownValue carries the largest ULong, far outside the small values above, so it cannot
     * collide with any listed constant.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      /**
       * Built from entries, so a constant added to the enum appears here without further edits.
       */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ColorLoopActionEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The adapter is given every constant from values(), UnknownValue included. The ColorLoopSet
       * reader and writer reach this enum only through this adapter.
       */
      val adapter: EnumAdapter<ColorLoopActionEnum> = EnumAdapter(values())
    }
  }

  /**
   * Direction of ColorLoopSet, tag 0x2 of its request. A ColorLoopSet request built with defaults
   * uses Decrement (0).
   */
  enum class ColorLoopDirectionEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x300u).traitId,
    override val typeName: String = "ColorLoopDirectionEnum",
  ) : ClusterEnum {
    Decrement(0x0UL),
    Increment(0x1UL),
    /**
     * Same all-ones sentinel as in the other enums of this cluster, well clear of 0 and 1.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ColorLoopDirectionEnum"
        // Derived from entries, so it stays in step with the constants above.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The ColorLoopSet reader and writer use this adapter for tag 0x2.
       */
      val adapter: EnumAdapter<ColorLoopDirectionEnum> = EnumAdapter(values())
    }
  }

  /**
   * Type of the ColorMode attribute at tag 0x8. Its three listed values reappear in
   * EnhancedColorModeEnum with the same numbers.
   */
  enum class ColorModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x300u).traitId,
    override val typeName: String = "ColorModeEnum",
  ) : ClusterEnum {
    CurrentHueAndCurrentSaturation(0x0UL),
    CurrentXAndCurrentY(0x1UL),
    ColorTemperatureMireds(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ColorModeEnum"
        // Derived from entries, like the other enum descriptors in this cluster.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The attribute reader and writer use this adapter for tag 0x8.
       */
      val adapter: EnumAdapter<ColorModeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Direction argument at tag 0x1 of MoveToHue and EnhancedMoveToHue. Both requests default to
   * Shortest (0).
   */
  enum class DirectionEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x300u).traitId,
    override val typeName: String = "DirectionEnum",
  ) : ClusterEnum {
    Shortest(0x0UL),
    Longest(0x1UL),
    Up(0x2UL),
    Down(0x3UL),
    /**
     * The sentinel sits after Down (3), the highest listed value.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "DirectionEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Shared by the MoveToHue and EnhancedMoveToHue adapters.
       */
      val adapter: EnumAdapter<DirectionEnum> = EnumAdapter(values())
    }
  }

  /**
   * Type of the DriftCompensation attribute at tag 0x5. It lists the values 0 through 4 without
   * gaps.
   */
  enum class DriftCompensationEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x300u).traitId,
    override val typeName: String = "DriftCompensationEnum",
  ) : ClusterEnum {
    None(0x0UL),
    OtherOrUnknown(0x1UL),
    TemperatureMonitoring(0x2UL),
    OpticalLuminanceMonitoringAndFeedback(0x3UL),
    OpticalColorMonitoringAndFeedback(0x4UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "DriftCompensationEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The attribute reader and writer use this adapter for tag 0x5.
       */
      val adapter: EnumAdapter<DriftCompensationEnum> = EnumAdapter(values())
    }
  }

  /**
   * Type of the EnhancedColorMode attribute at tag 0x4001. It repeats ColorModeEnum's values 0 to
   * 2 and adds 3. A value of 3 therefore has a constant here but none in ColorModeEnum, and the
   * two enum types are never interchangeable.
   */
  enum class EnhancedColorModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x300u).traitId,
    override val typeName: String = "EnhancedColorModeEnum",
  ) : ClusterEnum {
    CurrentHueAndCurrentSaturation(0x0UL),
    CurrentXAndCurrentY(0x1UL),
    ColorTemperatureMireds(0x2UL),
    /**
     * The one value that ColorModeEnum does not have.
     */
    EnhancedCurrentHueAndCurrentSaturation(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "EnhancedColorModeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The attribute reader and writer use this adapter for tag 0x4001.
       */
      val adapter: EnumAdapter<EnhancedColorModeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Move mode for MoveHue, MoveSaturation, EnhancedMoveHue and MoveColorTemperature, each of which
   * defaults to Stop. The listed values are 0, 1 and 3; the value 2 has no constant.
   */
  enum class MoveModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x300u).traitId,
    override val typeName: String = "MoveModeEnum",
  ) : ClusterEnum {
    Stop(0x0UL),
    Up(0x1UL),
    /**
     * Down is 3, not 2. The number comes from the value field and not from the constant's
     * position, so the gap must be kept when constants are added.
     */
    Down(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MoveModeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The four move-mode requests share this adapter.
       */
      val adapter: EnumAdapter<MoveModeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Holds one flag, executeIfOff, at mask 0x1. Every command request carries two of these,
   * optionsMask and optionsOverride, and the Options attribute at tag 0xf uses the same type. The
   * default instance has the bit clear.
   */
  data class OptionsBitmap(
    val executeIfOff: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x300u).traitId, "OptionsBitmap") {
    /**
     * OptionsBitmap(executeIfOff = true) gives a raw value of 0x1, and the default instance gives
     * 0.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<OptionsBitmap> =
        object : BitmapAdapter<OptionsBitmap> {
          // Only one mask is ever set, so the encoded value is 0x0 or 0x1.
          override fun toRaw(value: OptionsBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.executeIfOff)
            }

          // Reads mask 0x1 only. Other bits in the incoming Bitmap have no field and are not kept.
          override fun toRuntime(value: Bitmap): OptionsBitmap =
            OptionsBitmap(value.get(0x1uL))
        }

      // Describes the single mask for descriptor-based code. Its key must match the mask the
      // adapter uses.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "OptionsBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("ExecuteIfOff"))
        }
    }
  }

  /**
   * Step mode for StepHue, StepSaturation, EnhancedStepHue and StepColorTemperature. There is no
   * constant for 0 or 2, so the request defaults use Up (1).
   */
  enum class StepModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x300u).traitId,
    override val typeName: String = "StepModeEnum",
  ) : ClusterEnum {
    Up(0x1UL),
    /**
     * Down is 3, matching MoveModeEnum.Down, while this enum has no 0 entry.
     */
    Down(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StepModeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The four step-mode requests share this adapter.
       */
      val adapter: EnumAdapter<StepModeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Flags of ColorLoopSet at tag 0x0. The constructor order is updateAction, updateDirection,
   * updateTime, updateStartHue, and the adapter's masks 0x1, 0x2, 0x4 and 0x8 follow that order.
   */
  data class UpdateFlagsBitmap(
    val updateAction: Boolean = false,
    val updateDirection: Boolean = false,
    val updateTime: Boolean = false,
    val updateStartHue: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x300u).traitId, "UpdateFlagsBitmap") {
    /**
     * UpdateFlagsBitmap(updateAction = true, updateTime = true) sets masks 0x1 and 0x4, so toRaw
     * returns 0x5.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<UpdateFlagsBitmap> =
        object : BitmapAdapter<UpdateFlagsBitmap> {
          // Each flag sets its own mask, so any combination of the four flags encodes to a value
          // from 0x0 to 0xf.
          override fun toRaw(value: UpdateFlagsBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.updateAction)
              set(0x2uL, value.updateDirection)
              set(0x4uL, value.updateTime)
              set(0x8uL, value.updateStartHue)
            }

          // Decodes by position. The four get calls must follow the constructor order, or flags
          // would land in the wrong fields.
          override fun toRuntime(value: Bitmap): UpdateFlagsBitmap =
            UpdateFlagsBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "UpdateFlagsBitmap"
          // Keys must match the adapter's masks one for one.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("UpdateAction"), 0x2uL to EnumEntry("UpdateDirection"), 0x4uL to EnumEntry("UpdateTime"), 0x8uL to EnumEntry("UpdateStartHue"))
        }
    }
  }

  /**
   * Type of the FeatureMap attribute at tag 0xfffc, which the attribute reader reads as a required
   * field. Its flags use the same masks and labels as ColorCapabilitiesBitmap, but the two are
   * separate data classes. An instance of one never equals an instance of the other and cannot be
   * passed in its place.
   */
  data class Feature(
    val hueSaturation: Boolean = false,
    val enhancedHue: Boolean = false,
    val colorLoop: Boolean = false,
    val xy: Boolean = false,
    val colorTemperature: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x300u).traitId, "Feature") {
    /**
     * Example: Feature(colorTemperature = true) encodes to 0x10, the same raw value
     * ColorCapabilitiesBitmap would give for the same flag.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      // The FeatureMap reader and writer pass this adapter to bitmap().
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.hueSaturation)
              set(0x2uL, value.enhancedHue)
              set(0x4uL, value.colorLoop)
              set(0x8uL, value.xy)
              set(0x10uL, value.colorTemperature)
            }

          // Decodes by position, like ColorCapabilitiesBitmap, so the argument order must match
          // the five constructor parameters.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Same labels and masks as the ColorCapabilitiesBitmap descriptor.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("HueSaturation"), 0x2uL to EnumEntry("EnhancedHue"), 0x4uL to EnumEntry("ColorLoop"), 0x8uL to EnumEntry("Xy"), 0x10uL to EnumEntry("ColorTemperature"))
        }
    }
  }

  /**
   * Read-only view of every attribute the cluster codec handles. A nullable property is null when
   * its attribute was absent or arrived as null. The five global properties at the end are
   * non-null.
   */
  interface Attributes : ClusterStruct {
    /**
     * The properties follow ascending tag order. The reader, the writer, the AttributesImpl
     * constructor, copy, equals, hashCode and toString all repeat this order, and their positional
     * calls depend on it.
     */
    val currentHue: UByte?
    val currentSaturation: UByte?
    val remainingTime: UShort?
    val currentX: UShort?
    val currentY: UShort?
    val driftCompensation: DriftCompensationEnum?
    val compensationText: String?
    val colorTemperatureMireds: UShort?
    val colorMode: ColorModeEnum?
    val options: OptionsBitmap?
    val numberOfPrimaries: UByte?
    val primary1X: UShort?
    val primary1Y: UShort?
    val primary1Intensity: UByte?
    val primary2X: UShort?
    val primary2Y: UShort?
    val primary2Intensity: UByte?
    val primary3X: UShort?
    val primary3Y: UShort?
    val primary3Intensity: UByte?
    val primary4X: UShort?
    val primary4Y: UShort?
    val primary4Intensity: UByte?
    val primary5X: UShort?
    val primary5Y: UShort?
    val primary5Intensity: UByte?
    val primary6X: UShort?
    val primary6Y: UShort?
    val primary6Intensity: UByte?
    val whitePointX: UShort?
    val whitePointY: UShort?
    val colorPointRx: UShort?
    val colorPointRy: UShort?
    val colorPointRIntensity: UByte?
    val colorPointGx: UShort?
    val colorPointGy: UShort?
    val colorPointGIntensity: UByte?
    val colorPointBx: UShort?
    val colorPointBy: UShort?
    val colorPointBIntensity: UByte?
    val enhancedCurrentHue: UShort?
    val enhancedColorMode: EnhancedColorModeEnum?
    val colorLoopActive: UByte?
    val colorLoopDirection: UByte?
    val colorLoopTime: UShort?
    val colorLoopStartEnhancedHue: UShort?
    val colorLoopStoredEnhancedHue: UShort?
    val colorCapabilities: ColorCapabilitiesBitmap?
    val colorTempPhysicalMinMireds: UShort?
    val colorTempPhysicalMaxMireds: UShort?
    val coupleColorTempToLevelMinMireds: UShort?
    val startUpColorTemperatureMireds: UShort?
    val generatedCommandList: List<UInt>
    /**
     * acceptedCommandList, like generatedCommandList above, is a required list on read and is
     * written on every write.
     */
    val acceptedCommandList: List<UInt>
    /**
     * After a read, this list holds the tags the reader recorded rather than a list taken from the
     * payload. Under strict validation, the writer uses it to decide which optional attributes to
     * emit.
     */
    val attributeList: List<UInt>
    /**
     * Non-null, unlike the optional attributes; the reader gets it as a required field at tag
     * 0xfffc.
     */
    val featureMap: Feature
    /**
     * The last property in tag order; it is read and written at tag 0xfffd.
     */
    val clusterRevision: UShort

    /**
     * Every implementation returns the same descriptor object from ColorControl.Attribute; none is
     * built per instance.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ColorControl.Attribute.structDescriptor

    /**
     * Maps a raw tag to the property with that tag, for descriptor-based readers. Unlisted tags
     * return null, which looks the same as a listed nullable attribute holding null. For example,
     * 0x14u always gives null, and so does 0x0u on an instance whose currentHue is null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> currentHue
        0x1u -> currentSaturation
        0x2u -> remainingTime
        0x3u -> currentX
        0x4u -> currentY
        0x5u -> driftCompensation
        0x6u -> compensationText
        0x7u -> colorTemperatureMireds
        0x8u -> colorMode
        // Tags 0x9 to 0xe have no entry and fall through to else.
        0xfu -> options
        0x10u -> numberOfPrimaries
        // The primary colours use runs of three tags with gaps between them: 0x14, 0x18, 0x1c to
        // 0x1f, 0x23 and 0x27 are unmapped.
        0x11u -> primary1X
        0x12u -> primary1Y
        0x13u -> primary1Intensity
        0x15u -> primary2X
        0x16u -> primary2Y
        0x17u -> primary2Intensity
        0x19u -> primary3X
        0x1au -> primary3Y
        0x1bu -> primary3Intensity
        0x20u -> primary4X
        0x21u -> primary4Y
        0x22u -> primary4Intensity
        0x24u -> primary5X
        0x25u -> primary5Y
        0x26u -> primary5Intensity
        0x28u -> primary6X
        0x29u -> primary6Y
        0x2au -> primary6Intensity
        // The white point and colour points follow the same pattern of runs; 0x2b to 0x2f, 0x35
        // and 0x39 are unmapped.
        0x30u -> whitePointX
        0x31u -> whitePointY
        0x32u -> colorPointRx
        0x33u -> colorPointRy
        0x34u -> colorPointRIntensity
        0x36u -> colorPointGx
        0x37u -> colorPointGy
        0x38u -> colorPointGIntensity
        0x3au -> colorPointBx
        0x3bu -> colorPointBy
        0x3cu -> colorPointBIntensity
        // The range starting at 0x4000 skips 0x4007 to 0x4009 and 0x400e to 0x400f.
        0x4000u -> enhancedCurrentHue
        0x4001u -> enhancedColorMode
        0x4002u -> colorLoopActive
        0x4003u -> colorLoopDirection
        0x4004u -> colorLoopTime
        0x4005u -> colorLoopStartEnhancedHue
        0x4006u -> colorLoopStoredEnhancedHue
        0x400au -> colorCapabilities
        0x400bu -> colorTempPhysicalMinMireds
        0x400cu -> colorTempPhysicalMaxMireds
        0x400du -> coupleColorTempToLevelMinMireds
        0x4010u -> startUpColorTemperatureMireds
        // Global attributes; 0xfffa has no entry.
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Named companion, so the Attributes type itself works where a StructAdapter<Attributes> is
     * expected. MutableAttributes.read delegates here.
     */
    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Reads each optional attribute with getOptionalNullable and records which tags to list. It
       * then reads the global attributes as required fields and builds an AttributesImpl. No call
       * here catches a failure, so any failure in the reader calls propagates to the caller.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Runs before readPayload and pairs with wrapPayload(id) in write, so a payload that write
        // produces for this cluster can be read back here.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullable separates an absent attribute from one present with a null value.
        // For CurrentHue, both cases give a null currentHue, and neither adds 0x0. Only a present
        // non-null value is listed.
        val currentHue: UByte? = clusterPayload.ubyte.getOptionalNullable(0x0u, "CurrentHue").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val currentSaturation: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1u, "CurrentSaturation").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val remainingTime: UShort? = clusterPayload.ushort.getOptionalNullable(0x2u, "RemainingTime").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val currentX: UShort? = clusterPayload.ushort.getOptionalNullable(0x3u, "CurrentX").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val currentY: UShort? = clusterPayload.ushort.getOptionalNullable(0x4u, "CurrentY").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        // Decoded through DriftCompensationEnum.adapter, which was built from all of that enum's
        // constants.
        val driftCompensation: DriftCompensationEnum? = clusterPayload.enum(DriftCompensationEnum.adapter).getOptionalNullable(0x5u, "DriftCompensation").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val compensationText: String? = clusterPayload.string.getOptionalNullable(0x6u, "CompensationText").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val colorTemperatureMireds: UShort? = clusterPayload.ushort.getOptionalNullable(0x7u, "ColorTemperatureMireds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        // Uses ColorModeEnum's adapter. EnhancedColorMode at tag 0x4001 uses its own enum, even
        // though the values overlap.
        val colorMode: ColorModeEnum? = clusterPayload.enum(ColorModeEnum.adapter).getOptionalNullable(0x8u, "ColorMode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        // Decoded through OptionsBitmap.adapter, so only the executeIfOff bit of the stored value
        // survives.
        val options: OptionsBitmap? = clusterPayload.bitmap(OptionsBitmap.adapter).getOptionalNullable(0xfu, "Options").let {
          if (it.isPresent && it.value != null) attributeList.add(0xfu)
          it.getOrNull()
        }
        // Only isPresent is checked here, so NumberOfPrimaries is listed even when it arrives as
        // null. If tag 0x10 holds null, numberOfPrimaries is null and 0x10 is still added. The
        // intensity attributes and StartUpColorTemperatureMireds below follow this rule.
        val numberOfPrimaries: UByte? = clusterPayload.ubyte.getOptionalNullable(0x10u, "NumberOfPrimaries").let {
          if (it.isPresent) attributeList.add(0x10u)
          it.getOrNull()
        }
        // X and Y coordinates keep the stricter rule: a null value leaves the tag out of
        // attributeList.
        val primary1X: UShort? = clusterPayload.ushort.getOptionalNullable(0x11u, "Primary1X").let {
          if (it.isPresent && it.value != null) attributeList.add(0x11u)
          it.getOrNull()
        }
        val primary1Y: UShort? = clusterPayload.ushort.getOptionalNullable(0x12u, "Primary1Y").let {
          if (it.isPresent && it.value != null) attributeList.add(0x12u)
          it.getOrNull()
        }
        val primary1Intensity: UByte? = clusterPayload.ubyte.getOptionalNullable(0x13u, "Primary1Intensity").let {
          // Present-only check: a null Primary1Intensity still puts 0x13 in the list, while
          // Primary1X and Primary1Y above are listed only with a value.
          if (it.isPresent) attributeList.add(0x13u)
          it.getOrNull()
        }
        val primary2X: UShort? = clusterPayload.ushort.getOptionalNullable(0x15u, "Primary2X").let {
          if (it.isPresent && it.value != null) attributeList.add(0x15u)
          it.getOrNull()
        }
        val primary2Y: UShort? = clusterPayload.ushort.getOptionalNullable(0x16u, "Primary2Y").let {
          if (it.isPresent && it.value != null) attributeList.add(0x16u)
          it.getOrNull()
        }
        val primary2Intensity: UByte? = clusterPayload.ubyte.getOptionalNullable(0x17u, "Primary2Intensity").let {
          // Present-only check, like Primary1Intensity: 0x17 is listed even for a null value.
          if (it.isPresent) attributeList.add(0x17u)
          it.getOrNull()
        }
        val primary3X: UShort? = clusterPayload.ushort.getOptionalNullable(0x19u, "Primary3X").let {
          if (it.isPresent && it.value != null) attributeList.add(0x19u)
          it.getOrNull()
        }
        val primary3Y: UShort? = clusterPayload.ushort.getOptionalNullable(0x1au, "Primary3Y").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1au)
          it.getOrNull()
        }
        val primary3Intensity: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1bu, "Primary3Intensity").let {
          // Present-only check: 0x1b is listed even for a null value.
          if (it.isPresent) attributeList.add(0x1bu)
          it.getOrNull()
        }
        val primary4X: UShort? = clusterPayload.ushort.getOptionalNullable(0x20u, "Primary4X").let {
          if (it.isPresent && it.value != null) attributeList.add(0x20u)
          it.getOrNull()
        }
        val primary4Y: UShort? = clusterPayload.ushort.getOptionalNullable(0x21u, "Primary4Y").let {
          if (it.isPresent && it.value != null) attributeList.add(0x21u)
          it.getOrNull()
        }
        val primary4Intensity: UByte? = clusterPayload.ubyte.getOptionalNullable(0x22u, "Primary4Intensity").let {
          // Present-only check: 0x22 is listed even for a null value.
          if (it.isPresent) attributeList.add(0x22u)
          it.getOrNull()
        }
        val primary5X: UShort? = clusterPayload.ushort.getOptionalNullable(0x24u, "Primary5X").let {
          if (it.isPresent && it.value != null) attributeList.add(0x24u)
          it.getOrNull()
        }
        val primary5Y: UShort? = clusterPayload.ushort.getOptionalNullable(0x25u, "Primary5Y").let {
          if (it.isPresent && it.value != null) attributeList.add(0x25u)
          it.getOrNull()
        }
        val primary5Intensity: UByte? = clusterPayload.ubyte.getOptionalNullable(0x26u, "Primary5Intensity").let {
          // Present-only check: 0x26 is listed even for a null value.
          if (it.isPresent) attributeList.add(0x26u)
          it.getOrNull()
        }
        val primary6X: UShort? = clusterPayload.ushort.getOptionalNullable(0x28u, "Primary6X").let {
          if (it.isPresent && it.value != null) attributeList.add(0x28u)
          it.getOrNull()
        }
        val primary6Y: UShort? = clusterPayload.ushort.getOptionalNullable(0x29u, "Primary6Y").let {
          if (it.isPresent && it.value != null) attributeList.add(0x29u)
          it.getOrNull()
        }
        val primary6Intensity: UByte? = clusterPayload.ubyte.getOptionalNullable(0x2au, "Primary6Intensity").let {
          // Present-only check: 0x2a is listed even for a null value.
          if (it.isPresent) attributeList.add(0x2au)
          it.getOrNull()
        }
        // The white point pair uses the value check, so a null value leaves 0x30 or 0x31 out.
        val whitePointX: UShort? = clusterPayload.ushort.getOptionalNullable(0x30u, "WhitePointX").let {
          if (it.isPresent && it.value != null) attributeList.add(0x30u)
          it.getOrNull()
        }
        val whitePointY: UShort? = clusterPayload.ushort.getOptionalNullable(0x31u, "WhitePointY").let {
          if (it.isPresent && it.value != null) attributeList.add(0x31u)
          it.getOrNull()
        }
        val colorPointRx: UShort? = clusterPayload.ushort.getOptionalNullable(0x32u, "ColorPointRx").let {
          if (it.isPresent && it.value != null) attributeList.add(0x32u)
          it.getOrNull()
        }
        val colorPointRy: UShort? = clusterPayload.ushort.getOptionalNullable(0x33u, "ColorPointRy").let {
          if (it.isPresent && it.value != null) attributeList.add(0x33u)
          it.getOrNull()
        }
        val colorPointRIntensity: UByte? = clusterPayload.ubyte.getOptionalNullable(0x34u, "ColorPointRIntensity").let {
          // Colour point intensities use the present-only check, unlike their X and Y coordinates:
          // 0x34 is listed even for a null value.
          if (it.isPresent) attributeList.add(0x34u)
          it.getOrNull()
        }
        val colorPointGx: UShort? = clusterPayload.ushort.getOptionalNullable(0x36u, "ColorPointGx").let {
          if (it.isPresent && it.value != null) attributeList.add(0x36u)
          it.getOrNull()
        }
        val colorPointGy: UShort? = clusterPayload.ushort.getOptionalNullable(0x37u, "ColorPointGy").let {
          if (it.isPresent && it.value != null) attributeList.add(0x37u)
          it.getOrNull()
        }
        val colorPointGIntensity: UByte? = clusterPayload.ubyte.getOptionalNullable(0x38u, "ColorPointGIntensity").let {
          // Present-only check: 0x38 is listed even for a null value.
          if (it.isPresent) attributeList.add(0x38u)
          it.getOrNull()
        }
        val colorPointBx: UShort? = clusterPayload.ushort.getOptionalNullable(0x3au, "ColorPointBx").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3au)
          it.getOrNull()
        }
        val colorPointBy: UShort? = clusterPayload.ushort.getOptionalNullable(0x3bu, "ColorPointBy").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3bu)
          it.getOrNull()
        }
        val colorPointBIntensity: UByte? = clusterPayload.ubyte.getOptionalNullable(0x3cu, "ColorPointBIntensity").let {
          // Present-only check: 0x3c is listed even for a null value.
          if (it.isPresent) attributeList.add(0x3cu)
          it.getOrNull()
        }
        // From here to 0x400d, every attribute again needs a non-null value to be listed.
        val enhancedCurrentHue: UShort? = clusterPayload.ushort.getOptionalNullable(0x4000u, "EnhancedCurrentHue").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4000u)
          it.getOrNull()
        }
        val enhancedColorMode: EnhancedColorModeEnum? = clusterPayload.enum(EnhancedColorModeEnum.adapter).getOptionalNullable(0x4001u, "EnhancedColorMode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4001u)
          it.getOrNull()
        }
        val colorLoopActive: UByte? = clusterPayload.ubyte.getOptionalNullable(0x4002u, "ColorLoopActive").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4002u)
          it.getOrNull()
        }
        val colorLoopDirection: UByte? = clusterPayload.ubyte.getOptionalNullable(0x4003u, "ColorLoopDirection").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4003u)
          it.getOrNull()
        }
        val colorLoopTime: UShort? = clusterPayload.ushort.getOptionalNullable(0x4004u, "ColorLoopTime").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4004u)
          it.getOrNull()
        }
        val colorLoopStartEnhancedHue: UShort? = clusterPayload.ushort.getOptionalNullable(0x4005u, "ColorLoopStartEnhancedHue").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4005u)
          it.getOrNull()
        }
        val colorLoopStoredEnhancedHue: UShort? = clusterPayload.ushort.getOptionalNullable(0x4006u, "ColorLoopStoredEnhancedHue").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4006u)
          it.getOrNull()
        }
        // Decoded through ColorCapabilitiesBitmap.adapter. It shares masks with the FeatureMap
        // read below, but produces a different type.
        val colorCapabilities: ColorCapabilitiesBitmap? = clusterPayload.bitmap(ColorCapabilitiesBitmap.adapter).getOptionalNullable(0x400au, "ColorCapabilities").let {
          if (it.isPresent && it.value != null) attributeList.add(0x400au)
          it.getOrNull()
        }
        val colorTempPhysicalMinMireds: UShort? = clusterPayload.ushort.getOptionalNullable(0x400bu, "ColorTempPhysicalMinMireds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x400bu)
          it.getOrNull()
        }
        val colorTempPhysicalMaxMireds: UShort? = clusterPayload.ushort.getOptionalNullable(0x400cu, "ColorTempPhysicalMaxMireds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x400cu)
          it.getOrNull()
        }
        val coupleColorTempToLevelMinMireds: UShort? = clusterPayload.ushort.getOptionalNullable(0x400du, "CoupleColorTempToLevelMinMireds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x400du)
          it.getOrNull()
        }
        val startUpColorTemperatureMireds: UShort? = clusterPayload.ushort.getOptionalNullable(0x4010u, "StartUpColorTemperatureMireds").let {
          // Present-only check: a null StartUpColorTemperatureMireds still adds 0x4010. It is also
          // one of the two properties MutableAttributes can change.
          if (it.isPresent) attributeList.add(0x4010u)
          it.getOrNull()
        }
        // Read with getList, not getOptionalNullable, so 0xfff8 is added on every read that gets
        // past this call.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added although no value is read for that tag. The attributeList returned is
        // the one built in this method.
        attributeList.add(0xfffbu)
        // Required bitmap read with Feature.adapter; there is no optional path for the feature
        // map.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        // Required like featureMap. Its tag goes last, so the list ends with 0xfff8, 0xfff9,
        // 0xfffb, 0xfffc, 0xfffd after the optional tags in ascending order.
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Positional constructor call, so the argument order must match AttributesImpl's
        // parameters exactly; neighbouring values often share a type, and a swap would still
        // compile. Example: a payload holding CurrentX, CurrentY and the globals yields
        // attributeList [0x3, 0x4, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd], with every other
        // optional property null.
        return AttributesImpl(currentHue, currentSaturation, remainingTime, currentX, currentY, driftCompensation, compensationText, colorTemperatureMireds, colorMode, options, numberOfPrimaries, primary1X, primary1Y, primary1Intensity, primary2X, primary2Y, primary2Intensity, primary3X, primary3Y, primary3Intensity, primary4X, primary4Y, primary4Intensity, primary5X, primary5Y, primary5Intensity, primary6X, primary6Y, primary6Intensity, whitePointX, whitePointY, colorPointRx, colorPointRy, colorPointRIntensity, colorPointGx, colorPointGy, colorPointGIntensity, colorPointBx, colorPointBy, colorPointBIntensity, enhancedCurrentHue, enhancedColorMode, colorLoopActive, colorLoopDirection, colorLoopTime, colorLoopStartEnhancedHue, colorLoopStoredEnhancedHue, colorCapabilities, colorTempPhysicalMinMireds, colorTempPhysicalMaxMireds, coupleColorTempToLevelMinMireds, startUpColorTemperatureMireds, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps with the cluster id, writes the optional attributes under the strict-validation
       * rule, then always writes the five globals. With strict validation off, every optional
       * attribute is written, null ones included. With it on, only the attributes whose tags
       * appear in value.attributeList are written.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Example: with strict validation on and attributeList [0x7, 0xfff8, 0xfff9, 0xfffb,
        // 0xfffc, 0xfffd], this block and every other optional block are skipped except
        // colorTemperatureMireds at 0x7. A list from read therefore writes back what was read.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          // The value may be null; it is handed to the writer as is, and the nullable write
          // decides how null is encoded.
          writer.ubyte.write(0x0u, value.currentHue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ubyte.write(0x1u, value.currentSaturation)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ushort.write(0x2u, value.remainingTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ushort.write(0x3u, value.currentX)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ushort.write(0x4u, value.currentY)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          // Enums are written through their own adapter, the same one the reader uses for this
          // tag.
          writer.enum(DriftCompensationEnum.adapter).write(0x5u, value.driftCompensation)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.string.write(0x6u, value.compensationText)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.ushort.write(0x7u, value.colorTemperatureMireds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.enum(ColorModeEnum.adapter).write(0x8u, value.colorMode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xfu)) {
          // Written with OptionsBitmap.adapter, so only the executeIfOff bit is encoded.
          writer.bitmap(OptionsBitmap.adapter).write(0xfu, value.options)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x10u)) {
          // Under strict validation, this follows attributeList like every other optional
          // attribute. The reader's looser listing rule for this tag means a null read value can
          // still be written back here.
          writer.ubyte.write(0x10u, value.numberOfPrimaries)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x11u)) {
          writer.ushort.write(0x11u, value.primary1X)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x12u)) {
          writer.ushort.write(0x12u, value.primary1Y)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x13u)) {
          // An intensity listed by the reader with a null value is written back as null at its
          // tag.
          writer.ubyte.write(0x13u, value.primary1Intensity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x15u)) {
          writer.ushort.write(0x15u, value.primary2X)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x16u)) {
          writer.ushort.write(0x16u, value.primary2Y)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x17u)) {
          writer.ubyte.write(0x17u, value.primary2Intensity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x19u)) {
          writer.ushort.write(0x19u, value.primary3X)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1au)) {
          writer.ushort.write(0x1au, value.primary3Y)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1bu)) {
          writer.ubyte.write(0x1bu, value.primary3Intensity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x20u)) {
          writer.ushort.write(0x20u, value.primary4X)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x21u)) {
          writer.ushort.write(0x21u, value.primary4Y)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x22u)) {
          writer.ubyte.write(0x22u, value.primary4Intensity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x24u)) {
          writer.ushort.write(0x24u, value.primary5X)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x25u)) {
          writer.ushort.write(0x25u, value.primary5Y)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x26u)) {
          writer.ubyte.write(0x26u, value.primary5Intensity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x28u)) {
          writer.ushort.write(0x28u, value.primary6X)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x29u)) {
          writer.ushort.write(0x29u, value.primary6Y)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2au)) {
          writer.ubyte.write(0x2au, value.primary6Intensity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x30u)) {
          writer.ushort.write(0x30u, value.whitePointX)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x31u)) {
          writer.ushort.write(0x31u, value.whitePointY)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x32u)) {
          writer.ushort.write(0x32u, value.colorPointRx)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x33u)) {
          writer.ushort.write(0x33u, value.colorPointRy)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x34u)) {
          writer.ubyte.write(0x34u, value.colorPointRIntensity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x36u)) {
          writer.ushort.write(0x36u, value.colorPointGx)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x37u)) {
          writer.ushort.write(0x37u, value.colorPointGy)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x38u)) {
          writer.ubyte.write(0x38u, value.colorPointGIntensity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3au)) {
          writer.ushort.write(0x3au, value.colorPointBx)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3bu)) {
          writer.ushort.write(0x3bu, value.colorPointBy)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3cu)) {
          writer.ubyte.write(0x3cu, value.colorPointBIntensity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4000u)) {
          // The 0x4000 range is written under the same strict-validation condition as the lower
          // tags.
          writer.ushort.write(0x4000u, value.enhancedCurrentHue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4001u)) {
          writer.enum(EnhancedColorModeEnum.adapter).write(0x4001u, value.enhancedColorMode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4002u)) {
          writer.ubyte.write(0x4002u, value.colorLoopActive)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4003u)) {
          writer.ubyte.write(0x4003u, value.colorLoopDirection)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4004u)) {
          writer.ushort.write(0x4004u, value.colorLoopTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4005u)) {
          writer.ushort.write(0x4005u, value.colorLoopStartEnhancedHue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4006u)) {
          writer.ushort.write(0x4006u, value.colorLoopStoredEnhancedHue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x400au)) {
          // Capabilities reuse the reader's bitmap adapter, so the masks written match the masks
          // read.
          writer.bitmap(ColorCapabilitiesBitmap.adapter).write(0x400au, value.colorCapabilities)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x400bu)) {
          writer.ushort.write(0x400bu, value.colorTempPhysicalMinMireds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x400cu)) {
          writer.ushort.write(0x400cu, value.colorTempPhysicalMaxMireds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x400du)) {
          writer.ushort.write(0x400du, value.coupleColorTempToLevelMinMireds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4010u)) {
          // The last optional attribute. MutableAttributes writes this tag directly and does not
          // go through this condition.
          writer.ushort.write(0x4010u, value.startUpColorTemperatureMireds)
        }
        // Globals are written without the strict check, so they go out even if attributeList
        // leaves out their tags.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes the stored list, not one recomputed from non-null properties. For an instance
        // built with defaults, this is the full tag list.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        // Required; a clusterRevision of 0 from the constructor default is written like any other
        // value.
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Plain holder for Attributes with a constructor default for every property: null for the
   * optional attributes, empty command lists, a Feature with no flags, and clusterRevision 0. The
   * default attributeList names every tag that getFieldValueById maps. A default instance written
   * under strict validation therefore emits every attribute, each optional one as null. The class
   * is open so MutableAttributes can override its two writable properties.
   */
  open class AttributesImpl(
    override val currentHue: UByte? = null,
    override val currentSaturation: UByte? = null,
    override val remainingTime: UShort? = null,
    override val currentX: UShort? = null,
    override val currentY: UShort? = null,
    override val driftCompensation: DriftCompensationEnum? = null,
    override val compensationText: String? = null,
    override val colorTemperatureMireds: UShort? = null,
    override val colorMode: ColorModeEnum? = null,
    override val options: OptionsBitmap? = null,
    override val numberOfPrimaries: UByte? = null,
    override val primary1X: UShort? = null,
    override val primary1Y: UShort? = null,
    override val primary1Intensity: UByte? = null,
    override val primary2X: UShort? = null,
    override val primary2Y: UShort? = null,
    override val primary2Intensity: UByte? = null,
    override val primary3X: UShort? = null,
    override val primary3Y: UShort? = null,
    override val primary3Intensity: UByte? = null,
    override val primary4X: UShort? = null,
    override val primary4Y: UShort? = null,
    override val primary4Intensity: UByte? = null,
    override val primary5X: UShort? = null,
    override val primary5Y: UShort? = null,
    override val primary5Intensity: UByte? = null,
    override val primary6X: UShort? = null,
    override val primary6Y: UShort? = null,
    override val primary6Intensity: UByte? = null,
    override val whitePointX: UShort? = null,
    override val whitePointY: UShort? = null,
    override val colorPointRx: UShort? = null,
    override val colorPointRy: UShort? = null,
    override val colorPointRIntensity: UByte? = null,
    override val colorPointGx: UShort? = null,
    override val colorPointGy: UShort? = null,
    override val colorPointGIntensity: UByte? = null,
    override val colorPointBx: UShort? = null,
    override val colorPointBy: UShort? = null,
    override val colorPointBIntensity: UByte? = null,
    override val enhancedCurrentHue: UShort? = null,
    override val enhancedColorMode: EnhancedColorModeEnum? = null,
    override val colorLoopActive: UByte? = null,
    override val colorLoopDirection: UByte? = null,
    override val colorLoopTime: UShort? = null,
    override val colorLoopStartEnhancedHue: UShort? = null,
    override val colorLoopStoredEnhancedHue: UShort? = null,
    override val colorCapabilities: ColorCapabilitiesBitmap? = null,
    override val colorTempPhysicalMinMireds: UShort? = null,
    override val colorTempPhysicalMaxMireds: UShort? = null,
    override val coupleColorTempToLevelMinMireds: UShort? = null,
    override val startUpColorTemperatureMireds: UShort? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0xfu,0x10u,0x11u,0x12u,0x13u,0x15u,0x16u,0x17u,0x19u,0x1au,0x1bu,0x20u,0x21u,0x22u,0x24u,0x25u,0x26u,0x28u,0x29u,0x2au,0x30u,0x31u,0x32u,0x33u,0x34u,0x36u,0x37u,0x38u,0x3au,0x3bu,0x3cu,0x4000u,0x4001u,0x4002u,0x4003u,0x4004u,0x4005u,0x4006u,0x400au,0x400bu,0x400cu,0x400du,0x4010u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    // Builds an instance from any Attributes by reading each property through its getter. Given a
    // MutableAttributes, it captures the effective options and startUpColorTemperatureMireds
    // values.
    constructor(other: Attributes) : this(other.currentHue, other.currentSaturation, other.remainingTime, other.currentX, other.currentY, other.driftCompensation, other.compensationText, other.colorTemperatureMireds, other.colorMode, other.options, other.numberOfPrimaries, other.primary1X, other.primary1Y, other.primary1Intensity, other.primary2X, other.primary2Y, other.primary2Intensity, other.primary3X, other.primary3Y, other.primary3Intensity, other.primary4X, other.primary4Y, other.primary4Intensity, other.primary5X, other.primary5Y, other.primary5Intensity, other.primary6X, other.primary6Y, other.primary6Intensity, other.whitePointX, other.whitePointY, other.colorPointRx, other.colorPointRy, other.colorPointRIntensity, other.colorPointGx, other.colorPointGy, other.colorPointGIntensity, other.colorPointBx, other.colorPointBy, other.colorPointBIntensity, other.enhancedCurrentHue, other.enhancedColorMode, other.colorLoopActive, other.colorLoopDirection, other.colorLoopTime, other.colorLoopStartEnhancedHue, other.colorLoopStoredEnhancedHue, other.colorCapabilities, other.colorTempPhysicalMinMireds, other.colorTempPhysicalMaxMireds, other.coupleColorTempToLevelMinMireds, other.startUpColorTemperatureMireds, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    // Data-class style copy in which every parameter defaults to the current value. It returns a
    // plain AttributesImpl even when called on a MutableAttributes. The defaults read through the
    // overridden getters, so values set on a MutableAttributes become ordinary fields of the copy.
    fun copy(
      currentHue: UByte? = this.currentHue,
      currentSaturation: UByte? = this.currentSaturation,
      remainingTime: UShort? = this.remainingTime,
      currentX: UShort? = this.currentX,
      currentY: UShort? = this.currentY,
      driftCompensation: DriftCompensationEnum? = this.driftCompensation,
      compensationText: String? = this.compensationText,
      colorTemperatureMireds: UShort? = this.colorTemperatureMireds,
      colorMode: ColorModeEnum? = this.colorMode,
      options: OptionsBitmap? = this.options,
      numberOfPrimaries: UByte? = this.numberOfPrimaries,
      primary1X: UShort? = this.primary1X,
      primary1Y: UShort? = this.primary1Y,
      primary1Intensity: UByte? = this.primary1Intensity,
      primary2X: UShort? = this.primary2X,
      primary2Y: UShort? = this.primary2Y,
      primary2Intensity: UByte? = this.primary2Intensity,
      primary3X: UShort? = this.primary3X,
      primary3Y: UShort? = this.primary3Y,
      primary3Intensity: UByte? = this.primary3Intensity,
      primary4X: UShort? = this.primary4X,
      primary4Y: UShort? = this.primary4Y,
      primary4Intensity: UByte? = this.primary4Intensity,
      primary5X: UShort? = this.primary5X,
      primary5Y: UShort? = this.primary5Y,
      primary5Intensity: UByte? = this.primary5Intensity,
      primary6X: UShort? = this.primary6X,
      primary6Y: UShort? = this.primary6Y,
      primary6Intensity: UByte? = this.primary6Intensity,
      whitePointX: UShort? = this.whitePointX,
      whitePointY: UShort? = this.whitePointY,
      colorPointRx: UShort? = this.colorPointRx,
      colorPointRy: UShort? = this.colorPointRy,
      colorPointRIntensity: UByte? = this.colorPointRIntensity,
      colorPointGx: UShort? = this.colorPointGx,
      colorPointGy: UShort? = this.colorPointGy,
      colorPointGIntensity: UByte? = this.colorPointGIntensity,
      colorPointBx: UShort? = this.colorPointBx,
      colorPointBy: UShort? = this.colorPointBy,
      colorPointBIntensity: UByte? = this.colorPointBIntensity,
      enhancedCurrentHue: UShort? = this.enhancedCurrentHue,
      enhancedColorMode: EnhancedColorModeEnum? = this.enhancedColorMode,
      colorLoopActive: UByte? = this.colorLoopActive,
      colorLoopDirection: UByte? = this.colorLoopDirection,
      colorLoopTime: UShort? = this.colorLoopTime,
      colorLoopStartEnhancedHue: UShort? = this.colorLoopStartEnhancedHue,
      colorLoopStoredEnhancedHue: UShort? = this.colorLoopStoredEnhancedHue,
      colorCapabilities: ColorCapabilitiesBitmap? = this.colorCapabilities,
      colorTempPhysicalMinMireds: UShort? = this.colorTempPhysicalMinMireds,
      colorTempPhysicalMaxMireds: UShort? = this.colorTempPhysicalMaxMireds,
      coupleColorTempToLevelMinMireds: UShort? = this.coupleColorTempToLevelMinMireds,
      startUpColorTemperatureMireds: UShort? = this.startUpColorTemperatureMireds,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(currentHue, currentSaturation, remainingTime, currentX, currentY, driftCompensation, compensationText, colorTemperatureMireds, colorMode, options, numberOfPrimaries, primary1X, primary1Y, primary1Intensity, primary2X, primary2Y, primary2Intensity, primary3X, primary3Y, primary3Intensity, primary4X, primary4Y, primary4Intensity, primary5X, primary5Y, primary5Intensity, primary6X, primary6Y, primary6Intensity, whitePointX, whitePointY, colorPointRx, colorPointRy, colorPointRIntensity, colorPointGx, colorPointGy, colorPointGIntensity, colorPointBx, colorPointBy, colorPointBIntensity, enhancedCurrentHue, enhancedColorMode, colorLoopActive, colorLoopDirection, colorLoopTime, colorLoopStartEnhancedHue, colorLoopStoredEnhancedHue, colorCapabilities, colorTempPhysicalMinMireds, colorTempPhysicalMaxMireds, coupleColorTempToLevelMinMireds, startUpColorTemperatureMireds, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    // Accepts any Attributes implementation and compares the properties in tag order, returning
    // false at the first difference. An AttributesImpl can therefore equal another Attributes type
    // that holds the same values.
    override fun equals(other: Any?): Boolean {
      // Identity shortcut before the type check and the property comparisons.
      if (this === other) return true
      if (other !is Attributes) return false
      if (currentHue != other.currentHue) return false
      if (currentSaturation != other.currentSaturation) return false
      if (remainingTime != other.remainingTime) return false
      if (currentX != other.currentX) return false
      if (currentY != other.currentY) return false
      if (driftCompensation != other.driftCompensation) return false
      if (compensationText != other.compensationText) return false
      if (colorTemperatureMireds != other.colorTemperatureMireds) return false
      if (colorMode != other.colorMode) return false
      if (options != other.options) return false
      if (numberOfPrimaries != other.numberOfPrimaries) return false
      if (primary1X != other.primary1X) return false
      if (primary1Y != other.primary1Y) return false
      if (primary1Intensity != other.primary1Intensity) return false
      if (primary2X != other.primary2X) return false
      if (primary2Y != other.primary2Y) return false
      if (primary2Intensity != other.primary2Intensity) return false
      if (primary3X != other.primary3X) return false
      if (primary3Y != other.primary3Y) return false
      if (primary3Intensity != other.primary3Intensity) return false
      if (primary4X != other.primary4X) return false
      if (primary4Y != other.primary4Y) return false
      if (primary4Intensity != other.primary4Intensity) return false
      if (primary5X != other.primary5X) return false
      if (primary5Y != other.primary5Y) return false
      if (primary5Intensity != other.primary5Intensity) return false
      if (primary6X != other.primary6X) return false
      if (primary6Y != other.primary6Y) return false
      if (primary6Intensity != other.primary6Intensity) return false
      if (whitePointX != other.whitePointX) return false
      if (whitePointY != other.whitePointY) return false
      if (colorPointRx != other.colorPointRx) return false
      if (colorPointRy != other.colorPointRy) return false
      if (colorPointRIntensity != other.colorPointRIntensity) return false
      if (colorPointGx != other.colorPointGx) return false
      if (colorPointGy != other.colorPointGy) return false
      if (colorPointGIntensity != other.colorPointGIntensity) return false
      if (colorPointBx != other.colorPointBx) return false
      if (colorPointBy != other.colorPointBy) return false
      if (colorPointBIntensity != other.colorPointBIntensity) return false
      if (enhancedCurrentHue != other.enhancedCurrentHue) return false
      if (enhancedColorMode != other.enhancedColorMode) return false
      if (colorLoopActive != other.colorLoopActive) return false
      if (colorLoopDirection != other.colorLoopDirection) return false
      if (colorLoopTime != other.colorLoopTime) return false
      if (colorLoopStartEnhancedHue != other.colorLoopStartEnhancedHue) return false
      if (colorLoopStoredEnhancedHue != other.colorLoopStoredEnhancedHue) return false
      if (colorCapabilities != other.colorCapabilities) return false
      if (colorTempPhysicalMinMireds != other.colorTempPhysicalMinMireds) return false
      if (colorTempPhysicalMaxMireds != other.colorTempPhysicalMaxMireds) return false
      if (coupleColorTempToLevelMinMireds != other.coupleColorTempToLevelMinMireds) return false
      if (startUpColorTemperatureMireds != other.startUpColorTemperatureMireds) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      // attributeList is part of equality. An instance from read and one built with defaults can
      // hold the same values and still be unequal because their lists differ.
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      // Reached only after every property matched.
      return true
    }

    // Hashes the same values that equals compares, in the same order, so instances that are equal
    // also hash alike.
    override fun hashCode(): Int = listOf<Any?>(currentHue, currentSaturation, remainingTime, currentX, currentY, driftCompensation, compensationText, colorTemperatureMireds, colorMode, options, numberOfPrimaries, primary1X, primary1Y, primary1Intensity, primary2X, primary2Y, primary2Intensity, primary3X, primary3Y, primary3Intensity, primary4X, primary4Y, primary4Intensity, primary5X, primary5Y, primary5Intensity, primary6X, primary6Y, primary6Intensity, whitePointX, whitePointY, colorPointRx, colorPointRy, colorPointRIntensity, colorPointGx, colorPointGy, colorPointGIntensity, colorPointBx, colorPointBy, colorPointBIntensity, enhancedCurrentHue, enhancedColorMode, colorLoopActive, colorLoopDirection, colorLoopTime, colorLoopStartEnhancedHue, colorLoopStoredEnhancedHue, colorCapabilities, colorTempPhysicalMinMireds, colorTempPhysicalMaxMireds, coupleColorTempToLevelMinMireds, startUpColorTemperatureMireds, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    // Starts with "ColorControl(" and lists every property in tag order; MutableAttributes wraps
    // this text.
    override fun toString(): String =
      "ColorControl(currentHue=$currentHue, currentSaturation=$currentSaturation, remainingTime=$remainingTime, currentX=$currentX, currentY=$currentY, driftCompensation=$driftCompensation, compensationText=$compensationText, colorTemperatureMireds=$colorTemperatureMireds, colorMode=$colorMode, options=$options, numberOfPrimaries=$numberOfPrimaries, primary1X=$primary1X, primary1Y=$primary1Y, primary1Intensity=$primary1Intensity, primary2X=$primary2X, primary2Y=$primary2Y, primary2Intensity=$primary2Intensity, primary3X=$primary3X, primary3Y=$primary3Y, primary3Intensity=$primary3Intensity, primary4X=$primary4X, primary4Y=$primary4Y, primary4Intensity=$primary4Intensity, primary5X=$primary5X, primary5Y=$primary5Y, primary5Intensity=$primary5Intensity, primary6X=$primary6X, primary6Y=$primary6Y, primary6Intensity=$primary6Intensity, whitePointX=$whitePointX, whitePointY=$whitePointY, colorPointRx=$colorPointRx, colorPointRy=$colorPointRy, colorPointRIntensity=$colorPointRIntensity, colorPointGx=$colorPointGx, colorPointGy=$colorPointGy, colorPointGIntensity=$colorPointGIntensity, colorPointBx=$colorPointBx, colorPointBy=$colorPointBy, colorPointBIntensity=$colorPointBIntensity, enhancedCurrentHue=$enhancedCurrentHue, enhancedColorMode=$enhancedColorMode, colorLoopActive=$colorLoopActive, colorLoopDirection=$colorLoopDirection, colorLoopTime=$colorLoopTime, colorLoopStartEnhancedHue=$colorLoopStartEnhancedHue, colorLoopStoredEnhancedHue=$colorLoopStoredEnhancedHue, colorCapabilities=$colorCapabilities, colorTempPhysicalMinMireds=$colorTempPhysicalMinMireds, colorTempPhysicalMaxMireds=$colorTempPhysicalMaxMireds, coupleColorTempToLevelMinMireds=$coupleColorTempToLevelMinMireds, startUpColorTemperatureMireds=$startUpColorTemperatureMireds, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Editable layer over an Attributes result. The inherited fields keep the values it was built
   * from, while options and startUpColorTemperatureMireds can be reassigned. The new values go
   * into separate backing fields, so the adapter can write only those.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Null means not set. The getter then falls back to the value inherited from the wrapped
     * attributes.
     */
    internal var _options: OptionsBitmap? = null
    /**
     * Assigning null does not clear the attribute, because the getter falls back to super.options.
     * Example: if the read options had executeIfOff true, setting OptionsBitmap() makes the getter
     * return that new value. Setting null afterwards makes it return the read value again.
     */
    override var options: OptionsBitmap?
      get() = _options ?: super.options
      set(value) {
        _options = value
      }

    /**
     * Null means not set; the read value shows through until a non-null value is assigned.
     */
    internal var _startUpColorTemperatureMireds: UShort? = null
    /**
     * Example: if 250 was read, assigning 300 makes the getter return 300. Assigning null brings
     * back 250, and the adapter then writes nothing for tag 0x4010.
     */
    override var startUpColorTemperatureMireds: UShort?
      get() = _startUpColorTemperatureMireds ?: super.startUpColorTemperatureMireds
      set(value) {
        _startUpColorTemperatureMireds = value
      }

    /**
     * Only another MutableAttributes can be equal. The value comparison then runs through
     * AttributesImpl.equals, which reads the overridden getters on both sides.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    /**
     * super.hashCode reads the properties through the overrides, so the hash follows the effective
     * values, consistent with equals.
     */
    override fun hashCode(): Int = super.hashCode()

    /**
     * Produces ColorControl.MutableAttributes(ColorControl(...)), nesting the base text.
     */
    override fun toString(): String = "ColorControl.MutableAttributes(${super.toString()})"

    /**
     * Adapter for the editable form: read reuses the full attribute reader, while write emits only
     * the values set on this object.
     */
    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Reads through Attributes.Adapter and wraps the result, so both backing fields start null.
       * Writing straight after a read emits only the cluster wrapper.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // Wraps with the cluster id even when neither value is set.
        writer.wrapPayload(id)
        // Tag 0xf goes out only when options was assigned a non-null value. attributeList and
        // strict validation play no part here.
        value._options?.let { writer.bitmap(OptionsBitmap.adapter).write(0xfu, it) }
        // Tag 0x4010 follows the same rule, using the backing field and not the getter, so an
        // inherited value is never written.
        value._startUpColorTemperatureMireds?.let { writer.ushort.write(0x4010u, it) }
      }
    }
  }

  /**
   * Command 0x0 of the cluster. requestId scopes the command under the cluster id, and
   * Request.Adapter unwraps and wraps payloads with that scoped id.
   */
  object MoveToHueCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Arguments of MoveToHue. Every field has a constructor default (hue 0, direction Shortest,
     * transitionTime 0, options with no flags), but the reader treats every field as required. hue
     * is one byte here, while EnhancedMoveToHue uses a UShort.
     */
    class Request(
      val hue: UByte = 0u,
      val direction: DirectionEnum = DirectionEnum.Shortest,
      val transitionTime: UShort = 0u,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      // Describes each field for descriptor-based code: name, tag, type name, Type category, a
      // list flag and nullability. The tags must agree with getFieldValueById, read and write.
      // Every entry sets isList and isNullable to false.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        hue("hue", 0x0u, "UByte", Type.UByte, false, false),
        direction("direction", 0x1u, "DirectionEnum", Type.Enum, false, false),
        transitionTime("transitionTime", 0x2u, "UShort", Type.UShort, false, false),
        optionsMask("optionsMask", 0x3u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x4u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      // Returns the companion's structDescriptor, the same object for every Request.
      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Returns the field with the given tag; any tag above 0x4 returns null, which no field of
      // this request can hold.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> hue
          0x1u -> direction
          0x2u -> transitionTime
          0x3u -> optionsMask
          0x4u -> optionsOverride
          else -> null
        }

      // Field-by-field value equality. Request is a plain class, not a data class, so this check,
      // hashCode, toString and the descriptor all need updating when a field is added.
      override fun equals(other: Any?): Boolean =
        other is Request && hue == other.hue && direction == other.direction && transitionTime == other.transitionTime && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      // Hashes the same five fields equals compares.
      override fun hashCode(): Int = listOf<Any?>(hue, direction, transitionTime, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(hue=$hue, direction=$direction, transitionTime=$transitionTime, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      // Named companion, so Request itself can be passed wherever a StructAdapter<Request> is
      // expected.
      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Keyed by tag and built from all CommandFields entries, so adding an entry adds it
            // here.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Builds a Request by position from values keyed by CommandFields. A missing key
            // yields null and the cast to a non-null type throws, as does a value of the wrong
            // type. Callers must therefore supply all five fields with the types the entries name.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.hue] as UByte, fields[CommandFields.direction] as DirectionEnum, fields[CommandFields.transitionTime] as UShort, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Unwraps with requestId, then gets each field by tag as a required value. No field falls
         * back to its constructor default on read.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            hue = clusterPayload.ubyte.get(0x0u, "Hue"),
            direction = clusterPayload.enum(DirectionEnum.adapter).get(0x1u, "Direction"),
            transitionTime = clusterPayload.ushort.get(0x2u, "TransitionTime"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x4u, "OptionsOverride"),
          )
        }

        /**
         * Wraps with requestId, which read expects, then writes all five fields in tag order, none
         * of them optional.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.hue)
          writer.enum(DirectionEnum.adapter).write(0x1u, value.direction)
          writer.ushort.write(0x2u, value.transitionTime)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x4u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x1. rate is one byte here, while EnhancedMoveHue uses a UShort rate.
   */
  object MoveHueCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * Defaults to MoveModeEnum.Stop with rate 0. Four fields, with the options pair at tags 0x2
     * and 0x3.
     */
    class Request(
      val moveMode: MoveModeEnum = MoveModeEnum.Stop,
      val rate: UByte = 0u,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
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
         * The move mode is an enum, so Type.Enum is used and the reader goes through
         * MoveModeEnum.adapter.
         */
        moveMode("moveMode", 0x0u, "MoveModeEnum", Type.Enum, false, false),
        rate("rate", 0x1u, "UByte", Type.UByte, false, false),
        optionsMask("optionsMask", 0x2u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x3u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> moveMode
          0x1u -> rate
          0x2u -> optionsMask
          0x3u -> optionsOverride
          else -> null
        }

      // Compares all four fields; equals, hashCode and toString all list the same fields.
      override fun equals(other: Any?): Boolean =
        other is Request && moveMode == other.moveMode && rate == other.rate && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(moveMode, rate, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(moveMode=$moveMode, rate=$rate, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Four casts in constructor order; a missing or wrongly typed entry makes the cast
            // throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.moveMode] as MoveModeEnum, fields[CommandFields.rate] as UByte, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Required gets for all four tags after unwrapping with this command's requestId.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            moveMode = clusterPayload.enum(MoveModeEnum.adapter).get(0x0u, "MoveMode"),
            rate = clusterPayload.ubyte.get(0x1u, "Rate"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x2u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsOverride"),
          )
        }

        /**
         * Writes tags 0x0 to 0x3 in order after wrapping with requestId.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(MoveModeEnum.adapter).write(0x0u, value.moveMode)
          writer.ubyte.write(0x1u, value.rate)
          writer.bitmap(OptionsBitmap.adapter).write(0x2u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x2. stepSize and transitionTime are both single bytes, so read and write use ubyte at
   * tag 0x2, where MoveToHue uses ushort.
   */
  object StepHueCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    /**
     * Defaults to StepModeEnum.Up because that enum has no constant for 0.
     */
    class Request(
      val stepMode: StepModeEnum = StepModeEnum.Up,
      val stepSize: UByte = 0u,
      val transitionTime: UByte = 0u,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        stepMode("stepMode", 0x0u, "StepModeEnum", Type.Enum, false, false),
        stepSize("stepSize", 0x1u, "UByte", Type.UByte, false, false),
        /**
         * transitionTime is UByte in the Request, in this entry, in read and in write; all four
         * must change together.
         */
        transitionTime("transitionTime", 0x2u, "UByte", Type.UByte, false, false),
        optionsMask("optionsMask", 0x3u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x4u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Tags 0x0 to 0x4; any other tag gives null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> stepMode
          0x1u -> stepSize
          0x2u -> transitionTime
          0x3u -> optionsMask
          0x4u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && stepMode == other.stepMode && stepSize == other.stepSize && transitionTime == other.transitionTime && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(stepMode, stepSize, transitionTime, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(stepMode=$stepMode, stepSize=$stepSize, transitionTime=$transitionTime, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // A UShort stored under transitionTime would fail the UByte cast here.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.stepMode] as StepModeEnum, fields[CommandFields.stepSize] as UByte, fields[CommandFields.transitionTime] as UByte, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Reads transitionTime with ubyte, matching the entry above.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            stepMode = clusterPayload.enum(StepModeEnum.adapter).get(0x0u, "StepMode"),
            stepSize = clusterPayload.ubyte.get(0x1u, "StepSize"),
            transitionTime = clusterPayload.ubyte.get(0x2u, "TransitionTime"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x4u, "OptionsOverride"),
          )
        }

        /**
         * The write order matches the tag order and the reader's field list.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(StepModeEnum.adapter).write(0x0u, value.stepMode)
          writer.ubyte.write(0x1u, value.stepSize)
          writer.ubyte.write(0x2u, value.transitionTime)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x4u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x3. It has no direction field, so the options pair sits at tags 0x2 and 0x3.
   */
  object MoveToSaturationCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    /**
     * Four fields with defaults; saturation is a single byte.
     */
    class Request(
      val saturation: UByte = 0u,
      val transitionTime: UShort = 0u,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        saturation("saturation", 0x0u, "UByte", Type.UByte, false, false),
        transitionTime("transitionTime", 0x1u, "UShort", Type.UShort, false, false),
        optionsMask("optionsMask", 0x2u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x3u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> saturation
          0x1u -> transitionTime
          0x2u -> optionsMask
          0x3u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && saturation == other.saturation && transitionTime == other.transitionTime && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(saturation, transitionTime, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(saturation=$saturation, transitionTime=$transitionTime, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Casts in constructor order: saturation, transitionTime, then the options pair.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.saturation] as UByte, fields[CommandFields.transitionTime] as UShort, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Required gets; transitionTime is read as a UShort at tag 0x1.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            saturation = clusterPayload.ubyte.get(0x0u, "Saturation"),
            transitionTime = clusterPayload.ushort.get(0x1u, "TransitionTime"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x2u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsOverride"),
          )
        }

        /**
         * Writes tags 0x0 to 0x3 after wrapping with requestId.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.saturation)
          writer.ushort.write(0x1u, value.transitionTime)
          writer.bitmap(OptionsBitmap.adapter).write(0x2u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x4, with the same field layout and types as MoveHue, including the one-byte rate.
   */
  object MoveSaturationCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    /**
     * Defaults to Stop with rate 0; the move mode shares MoveModeEnum with the hue commands.
     */
    class Request(
      val moveMode: MoveModeEnum = MoveModeEnum.Stop,
      val rate: UByte = 0u,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        moveMode("moveMode", 0x0u, "MoveModeEnum", Type.Enum, false, false),
        rate("rate", 0x1u, "UByte", Type.UByte, false, false),
        optionsMask("optionsMask", 0x2u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x3u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> moveMode
          0x1u -> rate
          0x2u -> optionsMask
          0x3u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && moveMode == other.moveMode && rate == other.rate && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(moveMode, rate, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(moveMode=$moveMode, rate=$rate, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Same four casts as MoveHue's toStruct, producing this command's Request type.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.moveMode] as MoveModeEnum, fields[CommandFields.rate] as UByte, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Unwraps with this command's own requestId. A MoveHue payload carries a different scoped
         * id, even though its fields look the same.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            moveMode = clusterPayload.enum(MoveModeEnum.adapter).get(0x0u, "MoveMode"),
            rate = clusterPayload.ubyte.get(0x1u, "Rate"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x2u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsOverride"),
          )
        }

        /**
         * Writes the same tag layout as MoveHue under requestId 0x4.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(MoveModeEnum.adapter).write(0x0u, value.moveMode)
          writer.ubyte.write(0x1u, value.rate)
          writer.bitmap(OptionsBitmap.adapter).write(0x2u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x5, with the same field layout and types as StepHue: a one-byte stepSize and a
   * one-byte transitionTime.
   */
  object StepSaturationCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    /**
     * Defaults to StepModeEnum.Up with zero step and time.
     */
    class Request(
      val stepMode: StepModeEnum = StepModeEnum.Up,
      val stepSize: UByte = 0u,
      val transitionTime: UByte = 0u,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        stepMode("stepMode", 0x0u, "StepModeEnum", Type.Enum, false, false),
        stepSize("stepSize", 0x1u, "UByte", Type.UByte, false, false),
        transitionTime("transitionTime", 0x2u, "UByte", Type.UByte, false, false),
        optionsMask("optionsMask", 0x3u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x4u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> stepMode
          0x1u -> stepSize
          0x2u -> transitionTime
          0x3u -> optionsMask
          0x4u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && stepMode == other.stepMode && stepSize == other.stepSize && transitionTime == other.transitionTime && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(stepMode, stepSize, transitionTime, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(stepMode=$stepMode, stepSize=$stepSize, transitionTime=$transitionTime, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Five casts in constructor order; transitionTime must be supplied as a UByte.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.stepMode] as StepModeEnum, fields[CommandFields.stepSize] as UByte, fields[CommandFields.transitionTime] as UByte, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Required gets; tags 0x1 and 0x2 are both read as ubyte.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            stepMode = clusterPayload.enum(StepModeEnum.adapter).get(0x0u, "StepMode"),
            stepSize = clusterPayload.ubyte.get(0x1u, "StepSize"),
            transitionTime = clusterPayload.ubyte.get(0x2u, "TransitionTime"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x4u, "OptionsOverride"),
          )
        }

        /**
         * Writes five fields in tag order under requestId 0x5.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(StepModeEnum.adapter).write(0x0u, value.stepMode)
          writer.ubyte.write(0x1u, value.stepSize)
          writer.ubyte.write(0x2u, value.transitionTime)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x4u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x6 sets hue and saturation in one request, both as single bytes, with a UShort
   * transitionTime.
   */
  object MoveToHueAndSaturationCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x6u)

    /**
     * Defaults are all zero, with options that have no flags.
     */
    class Request(
      val hue: UByte = 0u,
      val saturation: UByte = 0u,
      val transitionTime: UShort = 0u,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        hue("hue", 0x0u, "UByte", Type.UByte, false, false),
        saturation("saturation", 0x1u, "UByte", Type.UByte, false, false),
        transitionTime("transitionTime", 0x2u, "UShort", Type.UShort, false, false),
        optionsMask("optionsMask", 0x3u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x4u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> hue
          0x1u -> saturation
          0x2u -> transitionTime
          0x3u -> optionsMask
          0x4u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && hue == other.hue && saturation == other.saturation && transitionTime == other.transitionTime && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(hue, saturation, transitionTime, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(hue=$hue, saturation=$saturation, transitionTime=$transitionTime, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Casts hue and saturation as UByte and transitionTime as UShort, in constructor
            // order.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.hue] as UByte, fields[CommandFields.saturation] as UByte, fields[CommandFields.transitionTime] as UShort, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Required gets for tags 0x0 to 0x4.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            hue = clusterPayload.ubyte.get(0x0u, "Hue"),
            saturation = clusterPayload.ubyte.get(0x1u, "Saturation"),
            transitionTime = clusterPayload.ushort.get(0x2u, "TransitionTime"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x4u, "OptionsOverride"),
          )
        }

        /**
         * Writes hue, saturation, transitionTime and the options pair in tag order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.hue)
          writer.ubyte.write(0x1u, value.saturation)
          writer.ushort.write(0x2u, value.transitionTime)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x4u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x7, whose colour coordinates colorX and colorY are each an unsigned 16-bit value.
   */
  object MoveToColorCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x7u)

    /**
     * The default coordinates are 0 and 0, with transitionTime 0.
     */
    class Request(
      val colorX: UShort = 0u,
      val colorY: UShort = 0u,
      val transitionTime: UShort = 0u,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        colorX("colorX", 0x0u, "UShort", Type.UShort, false, false),
        colorY("colorY", 0x1u, "UShort", Type.UShort, false, false),
        transitionTime("transitionTime", 0x2u, "UShort", Type.UShort, false, false),
        optionsMask("optionsMask", 0x3u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x4u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> colorX
          0x1u -> colorY
          0x2u -> transitionTime
          0x3u -> optionsMask
          0x4u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && colorX == other.colorX && colorY == other.colorY && transitionTime == other.transitionTime && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(colorX, colorY, transitionTime, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(colorX=$colorX, colorY=$colorY, transitionTime=$transitionTime, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Three UShort casts followed by the two options bitmaps.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.colorX] as UShort, fields[CommandFields.colorY] as UShort, fields[CommandFields.transitionTime] as UShort, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Required gets; every numeric field is read with ushort.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            colorX = clusterPayload.ushort.get(0x0u, "ColorX"),
            colorY = clusterPayload.ushort.get(0x1u, "ColorY"),
            transitionTime = clusterPayload.ushort.get(0x2u, "TransitionTime"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x4u, "OptionsOverride"),
          )
        }

        /**
         * Writes the coordinates at tags 0x0 and 0x1 before transitionTime.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.colorX)
          writer.ushort.write(0x1u, value.colorY)
          writer.ushort.write(0x2u, value.transitionTime)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x4u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x8. Its rates are signed Short values, so they can be negative, and the reader and
   * writer use short rather than ushort.
   */
  object MoveColorCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x8u)

    /**
     * The rates default to 0. The command has no transitionTime field, so the options pair sits at
     * tags 0x2 and 0x3.
     */
    class Request(
      val rateX: Short = 0,
      val rateY: Short = 0,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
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
         * Type.Short marks the field as signed for descriptor-based code.
         */
        rateX("rateX", 0x0u, "Short", Type.Short, false, false),
        rateY("rateY", 0x1u, "Short", Type.Short, false, false),
        optionsMask("optionsMask", 0x2u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x3u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> rateX
          0x1u -> rateY
          0x2u -> optionsMask
          0x3u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && rateX == other.rateX && rateY == other.rateY && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(rateX, rateY, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(rateX=$rateX, rateY=$rateY, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // rateX and rateY must be supplied as Short; an Int value fails the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.rateX] as Short, fields[CommandFields.rateY] as Short, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Reads both rates as signed values.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            rateX = clusterPayload.short.get(0x0u, "RateX"),
            rateY = clusterPayload.short.get(0x1u, "RateY"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x2u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsOverride"),
          )
        }

        /**
         * Writes the signed rates first, then the options pair.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.short.write(0x0u, value.rateX)
          writer.short.write(0x1u, value.rateY)
          writer.bitmap(OptionsBitmap.adapter).write(0x2u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x9. stepX and stepY are signed Short values, while transitionTime stays an unsigned
   * UShort.
   */
  object StepColorCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x9u)

    /**
     * The steps default to 0, with five fields in total.
     */
    class Request(
      val stepX: Short = 0,
      val stepY: Short = 0,
      val transitionTime: UShort = 0u,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        stepX("stepX", 0x0u, "Short", Type.Short, false, false),
        stepY("stepY", 0x1u, "Short", Type.Short, false, false),
        transitionTime("transitionTime", 0x2u, "UShort", Type.UShort, false, false),
        optionsMask("optionsMask", 0x3u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x4u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> stepX
          0x1u -> stepY
          0x2u -> transitionTime
          0x3u -> optionsMask
          0x4u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && stepX == other.stepX && stepY == other.stepY && transitionTime == other.transitionTime && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(stepX, stepY, transitionTime, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(stepX=$stepX, stepY=$stepY, transitionTime=$transitionTime, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Casts the two Short steps, the UShort time and the two bitmaps, in constructor
            // order.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.stepX] as Short, fields[CommandFields.stepY] as Short, fields[CommandFields.transitionTime] as UShort, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Reads signed steps at tags 0x0 and 0x1 and an unsigned time at 0x2.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            stepX = clusterPayload.short.get(0x0u, "StepX"),
            stepY = clusterPayload.short.get(0x1u, "StepY"),
            transitionTime = clusterPayload.ushort.get(0x2u, "TransitionTime"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x4u, "OptionsOverride"),
          )
        }

        /**
         * The write types match the read types for each tag.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.short.write(0x0u, value.stepX)
          writer.short.write(0x1u, value.stepY)
          writer.ushort.write(0x2u, value.transitionTime)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x4u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0xa. It carries a single colour temperature in mireds and a transition time, both
   * UShort.
   */
  object MoveToColorTemperatureCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0xau)

    /**
     * colorTemperatureMireds defaults to 0.
     */
    class Request(
      val colorTemperatureMireds: UShort = 0u,
      val transitionTime: UShort = 0u,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        colorTemperatureMireds("colorTemperatureMireds", 0x0u, "UShort", Type.UShort, false, false),
        transitionTime("transitionTime", 0x1u, "UShort", Type.UShort, false, false),
        optionsMask("optionsMask", 0x2u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x3u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> colorTemperatureMireds
          0x1u -> transitionTime
          0x2u -> optionsMask
          0x3u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && colorTemperatureMireds == other.colorTemperatureMireds && transitionTime == other.transitionTime && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(colorTemperatureMireds, transitionTime, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(colorTemperatureMireds=$colorTemperatureMireds, transitionTime=$transitionTime, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Four casts in constructor order: two UShort values, then the options pair.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.colorTemperatureMireds] as UShort, fields[CommandFields.transitionTime] as UShort, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Required gets for tags 0x0 to 0x3.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            colorTemperatureMireds = clusterPayload.ushort.get(0x0u, "ColorTemperatureMireds"),
            transitionTime = clusterPayload.ushort.get(0x1u, "TransitionTime"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x2u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsOverride"),
          )
        }

        /**
         * Writes four fields under requestId 0xa.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.colorTemperatureMireds)
          writer.ushort.write(0x1u, value.transitionTime)
          writer.bitmap(OptionsBitmap.adapter).write(0x2u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x40. It mirrors MoveToHue but widens hue to UShort, while direction still uses
   * DirectionEnum.
   */
  object EnhancedMoveToHueCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x40u)

    /**
     * Defaults: enhancedHue 0 and direction Shortest.
     */
    class Request(
      val enhancedHue: UShort = 0u,
      val direction: DirectionEnum = DirectionEnum.Shortest,
      val transitionTime: UShort = 0u,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        enhancedHue("enhancedHue", 0x0u, "UShort", Type.UShort, false, false),
        direction("direction", 0x1u, "DirectionEnum", Type.Enum, false, false),
        transitionTime("transitionTime", 0x2u, "UShort", Type.UShort, false, false),
        optionsMask("optionsMask", 0x3u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x4u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> enhancedHue
          0x1u -> direction
          0x2u -> transitionTime
          0x3u -> optionsMask
          0x4u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && enhancedHue == other.enhancedHue && direction == other.direction && transitionTime == other.transitionTime && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(enhancedHue, direction, transitionTime, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(enhancedHue=$enhancedHue, direction=$direction, transitionTime=$transitionTime, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // enhancedHue must be supplied as a UShort; a UByte from MoveToHue fails the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.enhancedHue] as UShort, fields[CommandFields.direction] as DirectionEnum, fields[CommandFields.transitionTime] as UShort, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Reads enhancedHue with ushort, where MoveToHue reads hue with ubyte.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            enhancedHue = clusterPayload.ushort.get(0x0u, "EnhancedHue"),
            direction = clusterPayload.enum(DirectionEnum.adapter).get(0x1u, "Direction"),
            transitionTime = clusterPayload.ushort.get(0x2u, "TransitionTime"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x4u, "OptionsOverride"),
          )
        }

        /**
         * Writes five fields in tag order under requestId 0x40.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.enhancedHue)
          writer.enum(DirectionEnum.adapter).write(0x1u, value.direction)
          writer.ushort.write(0x2u, value.transitionTime)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x4u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x41. It mirrors MoveHue with rate widened to UShort.
   */
  object EnhancedMoveHueCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x41u)

    /**
     * Defaults to Stop with rate 0.
     */
    class Request(
      val moveMode: MoveModeEnum = MoveModeEnum.Stop,
      val rate: UShort = 0u,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        moveMode("moveMode", 0x0u, "MoveModeEnum", Type.Enum, false, false),
        rate("rate", 0x1u, "UShort", Type.UShort, false, false),
        optionsMask("optionsMask", 0x2u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x3u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> moveMode
          0x1u -> rate
          0x2u -> optionsMask
          0x3u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && moveMode == other.moveMode && rate == other.rate && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(moveMode, rate, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(moveMode=$moveMode, rate=$rate, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // rate is cast as UShort here, while MoveHue's toStruct casts it as UByte.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.moveMode] as MoveModeEnum, fields[CommandFields.rate] as UShort, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Reads rate with ushort at tag 0x1.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            moveMode = clusterPayload.enum(MoveModeEnum.adapter).get(0x0u, "MoveMode"),
            rate = clusterPayload.ushort.get(0x1u, "Rate"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x2u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsOverride"),
          )
        }

        /**
         * Writes the wider rate with ushort.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(MoveModeEnum.adapter).write(0x0u, value.moveMode)
          writer.ushort.write(0x1u, value.rate)
          writer.bitmap(OptionsBitmap.adapter).write(0x2u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x42. It mirrors StepHue but widens stepSize and transitionTime to UShort.
   */
  object EnhancedStepHueCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x42u)

    /**
     * Defaults to Up with zero step and time.
     */
    class Request(
      val stepMode: StepModeEnum = StepModeEnum.Up,
      val stepSize: UShort = 0u,
      val transitionTime: UShort = 0u,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        stepMode("stepMode", 0x0u, "StepModeEnum", Type.Enum, false, false),
        stepSize("stepSize", 0x1u, "UShort", Type.UShort, false, false),
        transitionTime("transitionTime", 0x2u, "UShort", Type.UShort, false, false),
        optionsMask("optionsMask", 0x3u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x4u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> stepMode
          0x1u -> stepSize
          0x2u -> transitionTime
          0x3u -> optionsMask
          0x4u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && stepMode == other.stepMode && stepSize == other.stepSize && transitionTime == other.transitionTime && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(stepMode, stepSize, transitionTime, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(stepMode=$stepMode, stepSize=$stepSize, transitionTime=$transitionTime, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both stepSize and transitionTime are cast as UShort.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.stepMode] as StepModeEnum, fields[CommandFields.stepSize] as UShort, fields[CommandFields.transitionTime] as UShort, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Reads tags 0x1 and 0x2 with ushort, unlike StepHue.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            stepMode = clusterPayload.enum(StepModeEnum.adapter).get(0x0u, "StepMode"),
            stepSize = clusterPayload.ushort.get(0x1u, "StepSize"),
            transitionTime = clusterPayload.ushort.get(0x2u, "TransitionTime"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x4u, "OptionsOverride"),
          )
        }

        /**
         * Writes both widened fields with ushort.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(StepModeEnum.adapter).write(0x0u, value.stepMode)
          writer.ushort.write(0x1u, value.stepSize)
          writer.ushort.write(0x2u, value.transitionTime)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x4u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x43. It widens hue to UShort but keeps saturation as one byte.
   */
  object EnhancedMoveToHueAndSaturationCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x43u)

    /**
     * Defaults are all zero, with options that have no flags.
     */
    class Request(
      val enhancedHue: UShort = 0u,
      val saturation: UByte = 0u,
      val transitionTime: UShort = 0u,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        enhancedHue("enhancedHue", 0x0u, "UShort", Type.UShort, false, false),
        saturation("saturation", 0x1u, "UByte", Type.UByte, false, false),
        transitionTime("transitionTime", 0x2u, "UShort", Type.UShort, false, false),
        optionsMask("optionsMask", 0x3u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x4u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> enhancedHue
          0x1u -> saturation
          0x2u -> transitionTime
          0x3u -> optionsMask
          0x4u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && enhancedHue == other.enhancedHue && saturation == other.saturation && transitionTime == other.transitionTime && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(enhancedHue, saturation, transitionTime, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(enhancedHue=$enhancedHue, saturation=$saturation, transitionTime=$transitionTime, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The casts mix UShort for enhancedHue and UByte for saturation.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.enhancedHue] as UShort, fields[CommandFields.saturation] as UByte, fields[CommandFields.transitionTime] as UShort, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Reads the two colour fields with different widths, 16 bits and then 8.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            enhancedHue = clusterPayload.ushort.get(0x0u, "EnhancedHue"),
            saturation = clusterPayload.ubyte.get(0x1u, "Saturation"),
            transitionTime = clusterPayload.ushort.get(0x2u, "TransitionTime"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x3u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x4u, "OptionsOverride"),
          )
        }

        /**
         * The write widths match the read widths for each tag.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.enhancedHue)
          writer.ubyte.write(0x1u, value.saturation)
          writer.ushort.write(0x2u, value.transitionTime)
          writer.bitmap(OptionsBitmap.adapter).write(0x3u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x4u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x44. Its request has seven fields: update flags, an action, a direction, a time, a
   * start hue, and the options pair at tags 0x5 and 0x6.
   */
  object ColorLoopSetCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x44u)

    /**
     * Defaults: no update flags set, action Deactivate, direction Decrement, time 0 and startHue
     * 0.
     */
    class Request(
      val updateFlags: UpdateFlagsBitmap = UpdateFlagsBitmap(),
      val action: ColorLoopActionEnum = ColorLoopActionEnum.Deactivate,
      val direction: ColorLoopDirectionEnum = ColorLoopDirectionEnum.Decrement,
      val time: UShort = 0u,
      val startHue: UShort = 0u,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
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
         * updateFlags is a bitmap field, so it uses Type.Bitmap and UpdateFlagsBitmap.adapter.
         */
        updateFlags("updateFlags", 0x0u, "UpdateFlagsBitmap", Type.Bitmap, false, false),
        action("action", 0x1u, "ColorLoopActionEnum", Type.Enum, false, false),
        direction("direction", 0x2u, "ColorLoopDirectionEnum", Type.Enum, false, false),
        time("time", 0x3u, "UShort", Type.UShort, false, false),
        startHue("startHue", 0x4u, "UShort", Type.UShort, false, false),
        optionsMask("optionsMask", 0x5u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x6u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Tags 0x0 to 0x6; any other tag gives null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> updateFlags
          0x1u -> action
          0x2u -> direction
          0x3u -> time
          0x4u -> startHue
          0x5u -> optionsMask
          0x6u -> optionsOverride
          else -> null
        }

      // Compares all seven fields; a field added later must be added here, to hashCode and to
      // toString.
      override fun equals(other: Any?): Boolean =
        other is Request && updateFlags == other.updateFlags && action == other.action && direction == other.direction && time == other.time && startHue == other.startHue && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(updateFlags, action, direction, time, startHue, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(updateFlags=$updateFlags, action=$action, direction=$direction, time=$time, startHue=$startHue, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Seven casts in constructor order, with two different enum types at tags 0x1 and 0x2.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.updateFlags] as UpdateFlagsBitmap, fields[CommandFields.action] as ColorLoopActionEnum, fields[CommandFields.direction] as ColorLoopDirectionEnum, fields[CommandFields.time] as UShort, fields[CommandFields.startHue] as UShort, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Each enum field is read through its own adapter: ColorLoopActionEnum for action and
         * ColorLoopDirectionEnum for direction.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            updateFlags = clusterPayload.bitmap(UpdateFlagsBitmap.adapter).get(0x0u, "UpdateFlags"),
            action = clusterPayload.enum(ColorLoopActionEnum.adapter).get(0x1u, "Action"),
            direction = clusterPayload.enum(ColorLoopDirectionEnum.adapter).get(0x2u, "Direction"),
            time = clusterPayload.ushort.get(0x3u, "Time"),
            startHue = clusterPayload.ushort.get(0x4u, "StartHue"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x5u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x6u, "OptionsOverride"),
          )
        }

        /**
         * Example: updateFlags with updateAction and updateTime set is written at tag 0x0 as mask
         * 0x5, followed by the remaining six fields in tag order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bitmap(UpdateFlagsBitmap.adapter).write(0x0u, value.updateFlags)
          writer.enum(ColorLoopActionEnum.adapter).write(0x1u, value.action)
          writer.enum(ColorLoopDirectionEnum.adapter).write(0x2u, value.direction)
          writer.ushort.write(0x3u, value.time)
          writer.ushort.write(0x4u, value.startHue)
          writer.bitmap(OptionsBitmap.adapter).write(0x5u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x6u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x47. It carries only the options pair, at tags 0x0 and 0x1.
   */
  object StopMoveStepCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x47u)

    /**
     * Both fields default to OptionsBitmap(), so a default request sends two bitmaps with no flags
     * set.
     */
    class Request(
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        optionsMask("optionsMask", 0x0u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x1u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> optionsMask
          0x1u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Two casts; both keys must be present.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Reads the two bitmaps with OptionsBitmap.adapter.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x0u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x1u, "OptionsOverride"),
          )
        }

        /**
         * Writes the mask before the override, matching the tag order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bitmap(OptionsBitmap.adapter).write(0x0u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x1u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x4b. It adds minimum and maximum mireds bounds to a move mode and a UShort rate.
   */
  object MoveColorTemperatureCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4bu)

    /**
     * Defaults: Stop, rate 0 and both bounds 0.
     */
    class Request(
      val moveMode: MoveModeEnum = MoveModeEnum.Stop,
      val rate: UShort = 0u,
      val colorTemperatureMinimumMireds: UShort = 0u,
      val colorTemperatureMaximumMireds: UShort = 0u,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        moveMode("moveMode", 0x0u, "MoveModeEnum", Type.Enum, false, false),
        rate("rate", 0x1u, "UShort", Type.UShort, false, false),
        colorTemperatureMinimumMireds("colorTemperatureMinimumMireds", 0x2u, "UShort", Type.UShort, false, false),
        colorTemperatureMaximumMireds("colorTemperatureMaximumMireds", 0x3u, "UShort", Type.UShort, false, false),
        optionsMask("optionsMask", 0x4u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x5u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> moveMode
          0x1u -> rate
          0x2u -> colorTemperatureMinimumMireds
          0x3u -> colorTemperatureMaximumMireds
          0x4u -> optionsMask
          0x5u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && moveMode == other.moveMode && rate == other.rate && colorTemperatureMinimumMireds == other.colorTemperatureMinimumMireds && colorTemperatureMaximumMireds == other.colorTemperatureMaximumMireds && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(moveMode, rate, colorTemperatureMinimumMireds, colorTemperatureMaximumMireds, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(moveMode=$moveMode, rate=$rate, colorTemperatureMinimumMireds=$colorTemperatureMinimumMireds, colorTemperatureMaximumMireds=$colorTemperatureMaximumMireds, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Six casts in constructor order; the bounds are UShort.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.moveMode] as MoveModeEnum, fields[CommandFields.rate] as UShort, fields[CommandFields.colorTemperatureMinimumMireds] as UShort, fields[CommandFields.colorTemperatureMaximumMireds] as UShort, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Required gets for tags 0x0 to 0x5.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            moveMode = clusterPayload.enum(MoveModeEnum.adapter).get(0x0u, "MoveMode"),
            rate = clusterPayload.ushort.get(0x1u, "Rate"),
            colorTemperatureMinimumMireds = clusterPayload.ushort.get(0x2u, "ColorTemperatureMinimumMireds"),
            colorTemperatureMaximumMireds = clusterPayload.ushort.get(0x3u, "ColorTemperatureMaximumMireds"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x4u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x5u, "OptionsOverride"),
          )
        }

        /**
         * Writes the bounds at tags 0x2 and 0x3, before the options pair.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(MoveModeEnum.adapter).write(0x0u, value.moveMode)
          writer.ushort.write(0x1u, value.rate)
          writer.ushort.write(0x2u, value.colorTemperatureMinimumMireds)
          writer.ushort.write(0x3u, value.colorTemperatureMaximumMireds)
          writer.bitmap(OptionsBitmap.adapter).write(0x4u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x5u, value.optionsOverride)
        }
      }
    }
  }

  /**
   * Command 0x4c. Its seven fields are a step mode, a UShort step and time, minimum and maximum
   * mireds bounds, and the options pair.
   */
  object StepColorTemperatureCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4cu)

    /**
     * Defaults: Up, with every numeric field 0.
     */
    class Request(
      val stepMode: StepModeEnum = StepModeEnum.Up,
      val stepSize: UShort = 0u,
      val transitionTime: UShort = 0u,
      val colorTemperatureMinimumMireds: UShort = 0u,
      val colorTemperatureMaximumMireds: UShort = 0u,
      val optionsMask: OptionsBitmap = OptionsBitmap(),
      val optionsOverride: OptionsBitmap = OptionsBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        stepMode("stepMode", 0x0u, "StepModeEnum", Type.Enum, false, false),
        stepSize("stepSize", 0x1u, "UShort", Type.UShort, false, false),
        transitionTime("transitionTime", 0x2u, "UShort", Type.UShort, false, false),
        colorTemperatureMinimumMireds("colorTemperatureMinimumMireds", 0x3u, "UShort", Type.UShort, false, false),
        colorTemperatureMaximumMireds("colorTemperatureMaximumMireds", 0x4u, "UShort", Type.UShort, false, false),
        optionsMask("optionsMask", 0x5u, "OptionsBitmap", Type.Bitmap, false, false),
        optionsOverride("optionsOverride", 0x6u, "OptionsBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> stepMode
          0x1u -> stepSize
          0x2u -> transitionTime
          0x3u -> colorTemperatureMinimumMireds
          0x4u -> colorTemperatureMaximumMireds
          0x5u -> optionsMask
          0x6u -> optionsOverride
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && stepMode == other.stepMode && stepSize == other.stepSize && transitionTime == other.transitionTime && colorTemperatureMinimumMireds == other.colorTemperatureMinimumMireds && colorTemperatureMaximumMireds == other.colorTemperatureMaximumMireds && optionsMask == other.optionsMask && optionsOverride == other.optionsOverride

      override fun hashCode(): Int = listOf<Any?>(stepMode, stepSize, transitionTime, colorTemperatureMinimumMireds, colorTemperatureMaximumMireds, optionsMask, optionsOverride).hashCode()

      override fun toString(): String =
        "Request(stepMode=$stepMode, stepSize=$stepSize, transitionTime=$transitionTime, colorTemperatureMinimumMireds=$colorTemperatureMinimumMireds, colorTemperatureMaximumMireds=$colorTemperatureMaximumMireds, optionsMask=$optionsMask, optionsOverride=$optionsOverride)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Seven casts; four of them are UShort, and their order matters because a swap would
            // still pass the casts.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.stepMode] as StepModeEnum, fields[CommandFields.stepSize] as UShort, fields[CommandFields.transitionTime] as UShort, fields[CommandFields.colorTemperatureMinimumMireds] as UShort, fields[CommandFields.colorTemperatureMaximumMireds] as UShort, fields[CommandFields.optionsMask] as OptionsBitmap, fields[CommandFields.optionsOverride] as OptionsBitmap)
          }

        /**
         * Reads the bounds at tags 0x3 and 0x4, one tag later than in MoveColorTemperature because
         * transitionTime comes first.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            stepMode = clusterPayload.enum(StepModeEnum.adapter).get(0x0u, "StepMode"),
            stepSize = clusterPayload.ushort.get(0x1u, "StepSize"),
            transitionTime = clusterPayload.ushort.get(0x2u, "TransitionTime"),
            colorTemperatureMinimumMireds = clusterPayload.ushort.get(0x3u, "ColorTemperatureMinimumMireds"),
            colorTemperatureMaximumMireds = clusterPayload.ushort.get(0x4u, "ColorTemperatureMaximumMireds"),
            optionsMask = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x5u, "OptionsMask"),
            optionsOverride = clusterPayload.bitmap(OptionsBitmap.adapter).get(0x6u, "OptionsOverride"),
          )
        }

        /**
         * Writes seven fields in tag order under requestId 0x4c.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(StepModeEnum.adapter).write(0x0u, value.stepMode)
          writer.ushort.write(0x1u, value.stepSize)
          writer.ushort.write(0x2u, value.transitionTime)
          writer.ushort.write(0x3u, value.colorTemperatureMinimumMireds)
          writer.ushort.write(0x4u, value.colorTemperatureMaximumMireds)
          writer.bitmap(OptionsBitmap.adapter).write(0x5u, value.optionsMask)
          writer.bitmap(OptionsBitmap.adapter).write(0x6u, value.optionsOverride)
        }
      }
    }
  }
}
