/*
 * Derives the device types of a set of components, and maps decommission command responses from
 * DeviceDecommissionTrait into public eligibility and result types. Both type builders mark only
 * the component with the lowest id as the one that replays saved events, and the snapshot builder
 * also passes the primary component that getPrimaryComponent finds. Eligibility is picked by the
 * ordinal of the response's eligibility enum, and unknown or null values collapse into an Other
 * reason with the text Unspecified.
 */
@file:JvmName("DecommissionMapper")

package com.google.android.gms.internal.home

import com.google.home.DecommissionEligibility
import com.google.home.DecommissionIneligibleReason
import com.google.home.DecommissionSideEffects
import com.google.home.DeviceType
import com.google.home.GenericDeviceType
import com.google.home.Id
import com.google.home.google.DeviceDecommissionTrait

/**
 * Prefers a component whose schema supports the root type, then one supporting the bridged node
 * type, and returns null when neither appears or the collection is empty. With one bridged node
 * and one root component, in either order, the root is chosen.
 */
internal fun getPrimaryComponent(components: Collection<ComponentData>): ComponentData? =
  components.find { it.schema.supportedTypes.contains(ComponentImpl.ROOT_TYPE_ID) }
    ?: components.find { it.schema.supportedTypes.contains(ComponentImpl.BRIDGED_NODE_TYPE_ID) }

internal fun computeTypesSnapshot(
  components: List<ComponentData>,
  resolver: ComponentResolver
): Set<DeviceType> {
  val primaryComponent = getPrimaryComponent(components)
  val lowestComponentId = ComponentDeviceTypes.getLowestComponentId(components)
  return components
    .flatMap { component ->
      val isPrimaryComponent =
        lowestComponentId?.let { lowestId -> component.id.id == lowestId } ?: false
      ComponentDeviceTypes.createDeviceTypes(
        component = component,
        shouldReplaySavedEvents = isPrimaryComponent,
        resolver = resolver,
        componentToo = primaryComponent
      )
    }
    .toSet()
}

// Keeps one device type per factory; a later type replaces an earlier one of the same factory.
internal fun deduplicateByFactory(
  components: List<ComponentData>,
  resolver: ComponentResolver
): Set<GenericDeviceType> {
  val lowestComponentId = ComponentDeviceTypes.getLowestComponentId(components)
  return components
    .flatMap { component ->
      val isPrimaryComponent =
        lowestComponentId?.let { lowestId -> component.id.id == lowestId } == true
      ComponentDeviceTypes.buildGenericDeviceTypes(
        component = component,
        shouldReplaySavedEvents = isPrimaryComponent,
        resolver = resolver
      )
    }
    .associateBy { it.factory }
    .values
    .toSet()
}

/**
 * Delegates to toCheckEligibility; the response's device id lists feed the side-effect and
 * bridged-device cases.
 */
fun mapCheckEligibilityResponse(
  response: DeviceDecommissionTrait.CheckDecommissionEligibilityCommand.CheckDecommissionEligibilityCommandResponse
): DecommissionEligibility {
  return response.toCheckEligibility()
}

/**
 * Delegates to toDecommissionResult, which on failure also reads the response's eligibility field.
 */
fun mapDecommissionResponse(
  response: DeviceDecommissionTrait.DecommissionDeviceCommand.DecommissionDeviceCommandResponse
): DecommissionResult {
  return response.toDecommissionResult()
}

// Branches follow the ordinal of DeviceDecommissionTrait.DecommissionEligibility.
private fun
  DeviceDecommissionTrait.CheckDecommissionEligibilityCommand.CheckDecommissionEligibilityCommandResponse
    .toCheckEligibility(): DecommissionEligibility {
  // A null eligibility gives a null ordinal and lands in the else branch, as do ordinals 0 and 5,
  // which have no branch of their own.
  return when (decommissionEligibility?.ordinal) {
    1 -> {
      DecommissionEligibility.Eligible
    }
    2 -> {
      DecommissionEligibility.EligibleWithSideEffects(
        DecommissionSideEffects.Bridge(
          bridgedDeviceIdsList.map { Id(it) }
        )
      )
    }
    3 -> {
      DecommissionEligibility.EligibleWithSideEffects(
        DecommissionSideEffects.MultipleAffectedDevices(
          multipleAffectedDeviceIdsList.map { Id(it) }
        )
      )
    }
    4 -> {
      DecommissionEligibility.Ineligible(DecommissionIneligibleReason.NotAuthorized)
    }
    6 -> {
      DecommissionEligibility.Ineligible(
        DecommissionIneligibleReason.BridgedDevice(bridgedDeviceIdsList.map { Id(it) })
      )
    }
    7 -> {
      DecommissionEligibility.Ineligible(DecommissionIneligibleReason.MultiSourceDevice)
    }
    8 -> {
      DecommissionEligibility.Ineligible(DecommissionIneligibleReason.ConsentRequired)
    }
    9 -> {
      // A missing explanation falls back to the text Unspecified.
      DecommissionEligibility.Ineligible(
        DecommissionIneligibleReason.Other(
          otherIneligibilityReasonExplanation ?: "Unspecified"
        )
      )
    }
    else -> {
      DecommissionEligibility.Ineligible(DecommissionIneligibleReason.Other("Unspecified"))
    }
  }
}

// Branches follow the ordinal of DeviceDecommissionTrait.DecommissionEligibility.
private fun
  DeviceDecommissionTrait.DecommissionDeviceCommand.DecommissionDeviceCommandResponse
    .toDecommissionEligibility(): DecommissionEligibility {
  // This response carries no device ids, so cases that take a list get an empty one.
  return when (eligibility?.ordinal) {
    1 -> {
      DecommissionEligibility.Eligible
    }
    2 -> {
      DecommissionEligibility.EligibleWithSideEffects(
        DecommissionSideEffects.Bridge(emptyList())
      )
    }
    3 -> {
      DecommissionEligibility.EligibleWithSideEffects(
        DecommissionSideEffects.MultipleAffectedDevices(emptyList())
      )
    }
    4 -> {
      DecommissionEligibility.Ineligible(DecommissionIneligibleReason.NotAuthorized)
    }
    6 -> {
      DecommissionEligibility.Ineligible(DecommissionIneligibleReason.BridgedDevice(emptyList()))
    }
    7 -> {
      DecommissionEligibility.Ineligible(DecommissionIneligibleReason.MultiSourceDevice)
    }
    8 -> {
      DecommissionEligibility.Ineligible(DecommissionIneligibleReason.ConsentRequired)
    }
    9 -> {
      DecommissionEligibility.Ineligible(
        DecommissionIneligibleReason.Other(
          otherIneligibilityReasonExplanation ?: "Unspecified"
        )
      )
    }
    else -> {
      DecommissionEligibility.Ineligible(DecommissionIneligibleReason.Other("Unspecified"))
    }
  }
}

/**
 * Success wraps the decommissioned ids in a set, so duplicates collapse; failure rebuilds the
 * reason from the same response's eligibility field; any other result, including null, gives
 * DecommissionUnknown.
 */
private fun
  DeviceDecommissionTrait.DecommissionDeviceCommand.DecommissionDeviceCommandResponse
    .toDecommissionResult(): DecommissionResult {
  return when (result) {
    DeviceDecommissionTrait.DecommissionResult.DecommissionResultSuccess ->
      DecommissionSuccess(decommissionedDeviceIdsList.map { Id(it) }.toSet())
    DeviceDecommissionTrait.DecommissionResult.DecommissionResultFailure ->
      DecommissionFailure(toDecommissionEligibility())
    else -> DecommissionUnknown.INSTANCE
  }
}
