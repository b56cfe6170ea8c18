package com.google.home.google

/**
 * The platform trait of the briefs summing up what happened in a home. The tree gives neither its id nor any attribute of it, so the id
 * follows [AssistantFulfillmentTrait.ID]'s form and the attributes are empty.
 */
class HomeBriefsTrait internal constructor() {
  interface Attributes {
    companion object : Parser<Attributes> {
      override fun parseFrom(byteArray: ByteArray): Attributes = AttributesImpl()

      override fun encode(payload: Attributes): ByteArray = byteArrayOf()
    }
  }

  class AttributesImpl : Attributes

  companion object {
    const val ID = "home.platform.traits.HomeBriefsTrait"
  }
}
