package com.google.home

import com.google.home.matter.serialization.ClusterBitmapFlag
import com.google.home.matter.serialization.ClusterEnum
import kotlin.UInt
import kotlin.ULong
import kotlin.enums.EnumEntries

/**
 * Represents a field within a Matter cluster.
 *
 *
 * Implementations of this interface encapsulate the details of a field, such as its tag,
 * name, type, and potentially a descriptor for complex types.
 */
public interface Field {
  public val tag: UInt

  public val fieldName: String

  public val typeName: String

  public val typeEnum: Type

  public val isList: Boolean

  /**
   * Defaults to NoOpDescriptor unless an implementation overrides it.
   */
  public val descriptor: Descriptor
    get() = NoOpDescriptor
}

/**
 * Keyed by tag in declaration order; a later entry with a duplicate tag replaces the earlier one.
 */
internal fun <E> EnumEntries<E>.toDescriptorMap(): Map<UInt, Field>
    where E : Enum<E>, E : Field {
  val descriptorMap: MutableMap<UInt, Field> = LinkedHashMap<UInt, Field>()
  for (entry: E in this) {
    descriptorMap[entry.tag] = entry
  }
  return descriptorMap
}

/**
 * Keyed by each constant's value; duplicate values keep only the last constant's name.
 */
internal fun <E> EnumEntries<E>.toEnumDescriptor(): Map<ULong, EnumEntry>
    where E : Enum<E>, E : ClusterEnum {
  val enumDescriptor: MutableMap<ULong, EnumEntry> = LinkedHashMap<ULong, EnumEntry>()
  for (entry: E in this) {
    enumDescriptor[entry.value] = EnumEntry(name = entry.name)
  }
  return enumDescriptor
}

/**
 * Same as toEnumDescriptor, but keyed by each bitmap flag's value.
 */
internal fun <E> EnumEntries<E>.toBitmapDescriptor(): Map<ULong, EnumEntry>
    where E : Enum<E>, E : ClusterBitmapFlag {
  val bitmapDescriptor: MutableMap<ULong, EnumEntry> = LinkedHashMap<ULong, EnumEntry>()
  for (entry: E in this) {
    bitmapDescriptor[entry.value] = EnumEntry(name = entry.name)
  }
  return bitmapDescriptor
}
