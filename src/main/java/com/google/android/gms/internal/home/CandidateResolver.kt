/*
 * Turns a ClientRequest describing an automation candidate into a NodeCandidate. resolveEntity
 * finds the target entity by its object id, then toCandidate builds a trait-attribute, event or
 * command candidate according to the request's kind. The trait, event and command come from the
 * home manager's factory registry, and each parameter detail is matched to one of their fields by
 * numeric id. An unresolved entity, a missing device type, an unknown command, a behavior kind or
 * a thrown exception all yield null, and every one of these except the unresolved entity is
 * logged.
 */
@file:OptIn(HomeExperimentalApi::class)

package com.google.android.gms.internal.home

import com.google.home.HasId
import com.google.home.HomeDevice
import com.google.home.HomeEntityType
import com.google.home.HomeManager
import com.google.home.Id
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.automation.AttributeDetails
import com.google.home.automation.CommandCandidate
import com.google.home.automation.CommandFieldDetails
import com.google.home.automation.EventCandidate
import com.google.home.automation.EventFieldDetails
import com.google.home.automation.NodeCandidate
import com.google.home.automation.TraitAttributesCandidate
import com.google.home.automation.UnknownEvent
import com.google.home.automation.UnknownTrait

internal class CandidateResolver {
  /**
   * Searches devices first, then structures, then zzx, and returns the candidate for the first
   * match. A match whose conversion fails returns null without trying the later sources. The casts
   * require homeManager to be a HomeManagerImpl.
   */
  suspend fun resolveEntity(request: ClientRequest, homeManager: HomeManager): NodeCandidate? {
    val objectId = request.entityDetails.entityObjectId

    // Try finding the entity amongst the devices first.
    homeManager.devices().get(Id(objectId))?.let {
      return toCandidate(it, request, homeManager as HomeManagerImpl)
    }

    // Then try finding it amongst the structures.
    homeManager.structures().get(Id(objectId))?.let {
      return toCandidate(it, request, homeManager as HomeManagerImpl)
    }

    // Finally look it up as an entity type.
    return (homeManager as HomeManagerImpl).zzx(Id(objectId))?.let {
      return toCandidate(it, request, homeManager)
    }
  }

  companion object {
    @JvmStatic
    fun toCandidate(
      entity: HasId,
      candidateProto: ClientRequest,
      homeManager: HomeManagerImpl,
    ): NodeCandidate? {
      // Wrapping the whole conversion means any exception from the registry, the mappers or the
      // constructors ends in a logged null instead of propagating to resolveEntity.
      try {
        val details = candidateProto.entityDetails
        val factoryRegistry = homeManager.config.factoryRegistry

        // Get the device types.
        val deviceTypes = when (entity) {
          is HomeDevice, is HomeEntityType -> details.typesList.map { deviceTypeId ->
            (factoryRegistry.getType(deviceTypeId))
          }
          else -> emptyList()
        }

        // Get the list of reasons why the candidate is unsupported.
        val unsupportedReasons = candidateProto.unsupportedReasonsList.map { reason ->
          UnsupportedReasonMapper.zzb(reason)
        }

        // If the entity is a device or entity type and has no valid deviceType then log and return null.
        if ((entity is HomeDevice || entity is HomeEntityType) && deviceTypes.isEmpty()) {
          // Only devices and entity types can be rejected here; a structure always has an empty
          // type list and still passes this check.
          AutomationSdkHolder.LOGGER.errorSink.log(
            "Entity %s does not have any device_type.",
            entity.id
          )
          return null
        }

        // A kindCase with no branch here, like BEHAVIOR, leaves the when without returning and
        // falls through to the final null.
        when (candidateProto.kindCase) {
          ClientRequest.KindCase.TRAIT -> {
            // An id missing from the registry still yields a candidate, backed by an UnknownTrait
            // factory, so attributes are resolved against that factory instead.
            val traitOrUnknown = factoryRegistry
              .getTraitOrNull(candidateProto.traitId)
              ?: UnknownTrait.UnknownTraitFactory(candidateProto.traitId)

            // Parameters whose id is not a field of the trait are dropped. For example, ids 1, 2
            // and 99, where the trait knows only 1 and 2, give two AttributeDetails.
            val attributes =
              candidateProto.parameterDetailsList.mapNotNull { attribute ->
                val attributeRequested = traitOrUnknown.getAttributeById(attribute.id.toUInt())
                    ?: return@mapNotNull null
                AttributeDetails(
                  name = attributeRequested.toString(),
                  isOptional = attribute.isNullable,
                  constraint = ValueConstraintMapper.zza.zza(
                    attribute.constraint,
                    homeManager,
                    traitOrUnknown,
                    attributeRequested
                  ),
                  isSubscribable = attribute.isSubscribable,
                  isModifiable = attribute.isWritable,
                  field = attributeRequested
                )
              }

            // Both maps are built from the same list, so if two fields share a toString name, the
            // later one wins in fields. The !! holds because every entry's field was set from a
            // non-null lookup.
            return TraitAttributesCandidate(
              entity = entity,
              types = deviceTypes,
              trait = traitOrUnknown,
              fields = attributes.associateBy { it.name },
              fieldDetailsMap = attributes.associateBy { it.field!! },
              unsupportedReasons = unsupportedReasons
            )
          }

          ClientRequest.KindCase.EVENT -> {
            val traitOrUnknown = factoryRegistry
              .getTraitOrNull(candidateProto.traitId)
              ?: UnknownTrait.UnknownTraitFactory(candidateProto.traitId)

            val eventId = candidateProto.eventId
            // Like the trait, an unknown event id is kept, as an UnknownEvent factory, rather than
            // rejected.
            val eventOrUnknown = traitOrUnknown.factory.supportedEvents.get(eventId)
                ?: UnknownEvent.UnknownEventFactory(eventId)

            val events = candidateProto.parameterDetailsList.mapNotNull { attribute ->
              val eventFieldRequested = eventOrUnknown.getEventFieldById(attribute.id.toUInt())
                  ?: return@mapNotNull null
              EventFieldDetails(
                name = eventFieldRequested.toString(),
                isOptional = attribute.isNullable,
                constraint = ValueConstraintMapper.zza.zza(
                  attribute.constraint,
                  homeManager,
                  traitOrUnknown,
                  eventFieldRequested
                ),
                field = eventFieldRequested
              )
            }

            return EventCandidate(
              entity = entity,
              types = deviceTypes,
              trait = traitOrUnknown,
              fields = events.associateBy { it.name },
              fieldDetailsMap = events.associateBy { it.field!! },
              unsupportedReasons = unsupportedReasons,
              eventId = eventId,
              eventFactory = eventOrUnknown,
            )
          }

          ClientRequest.KindCase.COMMAND -> {
            val traitOrUnknown = factoryRegistry
              .getTraitOrNull(candidateProto.traitId)
              ?: UnknownTrait.UnknownTraitFactory(candidateProto.traitId)

            val commandId = candidateProto.commandId
            // Unlike traits and events, an unknown command id gets no fallback: it is logged and
            // the whole candidate becomes null.
            val commandOrNull = traitOrUnknown.factory
                .commandsOf()[commandId]
                ?: run {
                  AutomationSdkHolder.LOGGER.errorSink.log(
                    "commandId: %s not supported in the trait with traitId: %s",
                    commandId,
                    traitOrUnknown.factory.traitId
                  )
                  return null
                }

            // Uses the same id matching as for attributes, here against the command's request
            // fields.
            val commandRequest = candidateProto
              .parameterDetailsList.mapNotNull { attribute ->
                val attributeRequested = commandOrNull.getCommandRequestFieldById(attribute.id.toUInt()) ?: return@mapNotNull null
                CommandFieldDetails(
                  name = attributeRequested.toString(),
                  isOptional = attribute.isNullable,
                  constraint = ValueConstraintMapper.zza.zza(
                    attribute.constraint,
                    homeManager,
                    traitOrUnknown,
                    attributeRequested,
                  ),
                  field = attributeRequested
                )
              }

            return CommandCandidate(
              entity = entity,
              types = deviceTypes,
              trait = traitOrUnknown,
              fields = commandRequest.associateBy { it.name },
              fieldDetailsMap = commandRequest.associateBy { it.field!! },
              unsupportedReasons = unsupportedReasons,
              commandId = commandId,
              commandDescriptor = commandOrNull,
              // Map the proto sensitivity level to the SensitivityLevel enum.
              sensitivityLevel = SensitivityLevelMapper.toSensitivityLevel(
                candidateProto.commandMetadata.sensitivityLevel
              )
            )
          }
          ClientRequest.KindCase.BEHAVIOR -> {
            // No candidate is built for behaviors; after logging, control falls to the final
            // return null.
            AutomationSdkHolder.LOGGER.errorSink.log(
              "Behavior type is not set for candidate: %s",
              candidateProto
            )
          }
        }
      } catch (e: Exception) {
        AutomationSdkHolder.LOGGER.errorSink.log(
          "While converting candidate: %s, an Exception occurred %s",
          candidateProto,
          e
        )
      }

      // Reached for BEHAVIOR, for unhandled kinds and after a caught exception.
      return null
    }
  }
}
