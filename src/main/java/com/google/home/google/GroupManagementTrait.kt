package com.google.home.google

/**
 * The platform trait of the managing of a structure's device groups. No public specification gives its id or any attribute, so the id
 * follows [AssistantFulfillmentTrait.ID]'s form and the attributes are empty.
 */
class GroupManagementTrait internal constructor() {
  interface Attributes {
    companion object : Parser<Attributes> {
      override fun parseFrom(byteArray: ByteArray): Attributes = AttributesImpl()

      override fun encode(payload: Attributes): ByteArray = byteArrayOf()
    }
  }

  class AttributesImpl : Attributes

  companion object {
    const val ID = "home.platform.traits.GroupManagementTrait"
  }
}
