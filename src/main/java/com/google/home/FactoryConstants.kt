/*
 * Gathers trait, device type and entity type factories into lists that are built on first use,
 * plus a shared FactoryRegistry. Each list is computed the first time its getter is read, and
 * later reads reuse that result. The first read of the registry computes both the trait list and
 * the device type list. The trait list joins the standard, Google and synthetic registries with a
 * local list of extra trait companions, in that order.
 */
package com.google.home

import com.google.home.annotation.HomeExperimentalApi
import com.google.home.google.AgentSession
import com.google.home.google.AreaAttendanceState
import com.google.home.google.AreaPresenceState
import com.google.home.google.AssistantBroadcast
import com.google.home.google.AssistantFulfillment
import com.google.home.google.AutomationExecution
import com.google.home.google.Connectivity
import com.google.home.google.DataPublisher
import com.google.home.google.DeviceManagement
import com.google.home.google.FaceLibrary
import com.google.home.google.GeminiFeedback
import com.google.home.google.GoogleDeviceTypeRegistry
import com.google.home.google.GoogleTraitRegistry
import com.google.home.google.Group
import com.google.home.google.GroupManagement
import com.google.home.google.GroupMembership
import com.google.home.google.HomeBriefs
import com.google.home.google.HomeHistory
import com.google.home.google.HubManagement
import com.google.home.google.LightingCurve
import com.google.home.google.Notification
import com.google.home.google.RelatedStructure
import com.google.home.google.RoomManagement
import com.google.home.google.SearchableHome
import com.google.home.google.SyntheticTraitRegistry
import com.google.home.google.Time
import com.google.home.google.UserFeedback
import com.google.home.google.VideoAnalysis
import com.google.home.google.VoiceStarter
import com.google.home.google.Weather
import com.google.home.matter.standard.StandardDeviceTypeRegistry
import com.google.home.matter.standard.StandardTraitRegistry

/** Constant values relating to factories. */
internal object FactoryConstants {
  /**
   * These extra trait companions go at the end of allTraits, in the order listed here; plain list
   * concatenation keeps any trait that also appears in a registry twice.
   */
  private val traitFactories: List<TraitFactory<out Trait>> = listOf(
    AgentSession.Companion,
    AreaAttendanceState.Companion,
    AreaPresenceState.Companion,
    AssistantBroadcast.Companion,
    AssistantFulfillment.Companion,
    AutomationExecution.Companion,
    Connectivity.Companion,
    DataPublisher.Companion,
    DeviceManagement.Companion,
    FaceLibrary.Companion,
    GeminiFeedback.Companion,
    Group.Companion,
    GroupManagement.Companion,
    GroupMembership.Companion,
    HomeBriefs.Companion,
    HomeHistory.Companion,
    LightingCurve.Companion,
    Notification.Companion,
    RoomManagement.Companion,
    SearchableHome.Companion,
    Time.Companion,
    HubManagement.Companion,
    UserFeedback.Companion,
    VoiceStarter.Companion,
    VideoAnalysis.Companion,
    Weather.Companion,
    RelatedStructure.Companion,
  )

  /**
   * Kotlin's default lazy is synchronized, so when threads race on the first read, the list is
   * still computed once.
   */
  private val traits: Lazy<List<TraitFactory<out Trait>>> = lazy { computeTraits() }

  private val types: Lazy<List<DeviceTypeFactory<out DeviceType>>> = lazy { computeTypes() }

  private val entityTypes: Lazy<List<EntityTypeFactory<out HomeEntityType>>> =
    lazy { computeEntityTypes() }

  // Registry covering every known trait and device type.
  private val factoryRegistry: Lazy<FactoryRegistry> = lazy { FactoryRegistry(allTraits, allTypes) }

  /**
   * The order is standard, then Google, then synthetic registry traits, then traitFactories; any
   * lookup that takes the first match sees entries in this order.
   */
  private fun computeTraits(): List<TraitFactory<out Trait>> {
    return StandardTraitRegistry.traits + GoogleTraitRegistry.traits +
      SyntheticTraitRegistry.traits + traitFactories
  }

  /**
   * Standard device types come before Google ones; the Google registry provides its list through a
   * function call rather than a property.
   */
  private fun computeTypes(): List<DeviceTypeFactory<out DeviceType>> {
    return StandardDeviceTypeRegistry.types + GoogleDeviceTypeRegistry.getTypes()
  }

  /**
   * Yields a one-element list holding DeviceGroup.
   */
  private fun computeEntityTypes(): List<EntityTypeFactory<out HomeEntityType>> {
    return listOf(DeviceGroup)
  }

  /**
   * The first read runs computeTraits through the lazy delegate; later reads return the same list.
   */
  val allTraits: List<TraitFactory<out Trait>>
    get() {
      return traits.value
    }

  val allTypes: List<DeviceTypeFactory<out DeviceType>>
    get() {
      return types.value
    }

  @HomeExperimentalApi
  val allEntityTypes: List<EntityTypeFactory<out HomeEntityType>>
    get() {
      return entityTypes.value
    }

  /**
   * The first read builds the registry from allTraits and allTypes, computing either list that has
   * not been computed yet.
   */
  val factoryRegistryAllTraitsAllTypes: FactoryRegistry
    get() {
      return factoryRegistry.value
    }
}
