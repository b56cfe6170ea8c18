package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.Type
import com.google.home.toDescriptorMap
import java.time.LocalDate
import java.time.Month

/**
 * The platform trait of time, and the struct a [LocalDate] becomes (see toClusterStruct). No
 * public specification gives its id, attributes or the struct's tags: the id follows
 * [AssistantFulfillmentTrait.ID]'s form, it has no attributes, and the struct's fields are
 * numbered from 1 in the order toClusterStruct reads them.
 */
class Time private constructor(metadata: Trait.TraitMetadata, client: PlatformTraitClient) :
  PlatformTrait(metadata, client) {
  override val factory: TraitFactory<Time> = Companion

  enum class LocalDateAttribute(override val typeName: String, override val typeEnum: Type) : Field {
    year("Int", Type.Int),
    month("Month", Type.Enum),
    day("Int", Type.Int),
    monthDay("MonthDay", Type.Struct),
    yearMonth("YearMonth", Type.Struct);

    override val tag: UInt
      get() = ordinal.toUInt() + 1u

    override val fieldName: String
      get() = name

    override val isList: Boolean
      get() = false
  }

  /** Builds the date back from its year, month and day; the other two fields follow from them. */
  object LocalDateStructAdapter : StructDescriptor {
    override val fields: Map<UInt, Field> = LocalDateAttribute.entries.toDescriptorMap()

    override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
      LocalDate.of(
          fields[LocalDateAttribute.year] as Int,
          fields[LocalDateAttribute.month] as Month,
          fields[LocalDateAttribute.day] as Int,
        )
        .toClusterStruct()
  }

  companion object : TraitFactory<Time>(
    PlatformTraitFactory("home.platform.traits.TimeTrait", NoOpParser(), mapOf(), { metadata, client, _: Unit -> Time(metadata, client) }, mapOf(), mapOf())
  )
}
