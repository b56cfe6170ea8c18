/*
 * Models a settings trait whose only attribute is an optional locale, and converts that attribute
 * to and from proto message bytes. Attributes.encode turns the locale into a
 * UserApplicationSettingsLocaleProto through toProto and sets it on the outer message. parseFrom
 * reads the message back and rebuilds the locale with toObject inside an AttributesImpl.
 * MutableAttributes layers a local locale override over attributes copied at construction. Locale
 * is a ClusterStruct whose Adapter and StructFields let automation expressions and generic code
 * read its one field by tag.
 */
package com.google.home.google

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.android.gms.internal.home.UserApplicationSettingsLocaleProto
import com.google.android.gms.internal.home.UserApplicationSettingsProto
import com.google.home.ClusterStruct
import com.google.home.Descriptor
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.Type
import com.google.home.automation.TypedExpression
import com.google.home.automation.fieldSelect
import com.google.home.toDescriptorMap

@ShowFirstParty
public class UserApplicationSettingsTrait {

  public interface Attributes {

    public val locale: Locale?

    public companion object : Parser<Attributes> {

      // A null locale is skipped rather than set, so the encoded message carries no locale at all.
      override fun encode(payload: Attributes): ByteArray {
        val proto =
          UserApplicationSettingsProto.zzc()
            .apply { payload.locale?.let { value -> zza(value.toProto()) } }
            .zzJ()
        return proto.zzac()
      }

      // Unlike encode, this never yields a null locale, because toObject is called on whatever
      // proto.zza() returns and always builds a Locale.
      override fun parseFrom(byteArray: ByteArray): Attributes {
        val proto = UserApplicationSettingsProto.zzb(byteArray)
        return AttributesImpl(locale = proto.zza().toObject())
      }
    }
  }

  public open class AttributesImpl(
    override val locale: Locale? = null,
  ) : Attributes

  public class MutableAttributes internal constructor(attributes: Attributes) :
    AttributesImpl(attributes.locale) {

    /**
     * Holds a value given through setLocale. While it is null, the getter falls back to the locale
     * copied from the source attributes at construction.
     */
    internal var _locale: Locale? = null

    override val locale: Locale?
      get() = _locale ?: super.locale

    /**
     * Takes only non-null values, so it cannot clear an override once one is set.
     */
    public fun setLocale(value: Locale) {
      _locale = value
    }
  }

  public companion object {
    public const val ID: String = "home.platform.traits.applicationinfo.UserApplicationSettingsTrait"

    /**
     * A null language leaves the language unset in the message instead of writing a value.
     */
    public fun com.google.home.google.UserApplicationSettingsTrait.Locale.toProto(): UserApplicationSettingsLocaleProto {
      return UserApplicationSettingsLocaleProto.zzb()
        .apply {
          this@toProto.language?.let { value -> zza(value) }
        }
        .zzJ()
    }

    public fun UserApplicationSettingsLocaleProto.toObject(): com.google.home.google.UserApplicationSettingsTrait.Locale {
      return com.google.home.google.UserApplicationSettingsTrait.Locale(
        language = this.zza()
      )
    }
  }

  public class Locale(
    public val language: String? = null,
  ) : ClusterStruct {

    /**
     * Equality and hashCode both depend only on language, so two Locales with the same language
     * behave as the same key in maps and sets.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Locale) return false

      if (language != other.language) return false

      return true
    }

    @get:ShowFirstParty
    override val descriptor: StructDescriptor
      get() = Adapter

    @ShowFirstParty
    override fun getFieldValueById(tagId: UInt): Any? {
      return when (tagId) {
        StructFields.language.tag -> language
        else -> null
      }
    }

    override fun hashCode(): Int {
      var result = 1
      result = 31 * result + (language?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Locale(" + "language=$language" + ")"
    }

    public companion object Adapter : StructDescriptor {

      public val TypedExpression<out Locale>.language: TypedExpression<String>
        get() = this.fieldSelect(
          StructFields.language
        )

      override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

      @ShowFirstParty
      override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
        return Locale(
          language = fields[StructFields.language] as String?,
        )
      }
    }

    @ShowFirstParty
    public enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      override val descriptor: Descriptor,
      public val isNullable: Boolean,
    ) : Field {

      language(
        "language", 0x00000001u, "String", Type.String, false, NoOpDescriptor, false),
    }

  }

}
