/*
 * Carries what is needed to turn one command descriptor of an entity into an Action: the entity,
 * its device types, the trait, field details, reasons it may be unsupported, and the command ID
 * with its descriptor. The secondary constructor runs the primary one first and then sets the
 * sensitivity level, which otherwise stays UNSPECIFIED and cannot be changed from outside.
 * createAction wraps the trait, the command ID and the caller's parameters in a Command, and binds
 * that Command to the entity and the first device type.
 */
package com.google.home.automation

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.home.CommandDescriptor
import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.Field
import com.google.home.HasId
import com.google.home.Trait
import com.google.home.TraitFactory

/**
 * Represents all the data necessary to create an [Action] from an entity command descriptor.
 */
public class CommandCandidate(
    override val entity: HasId,
    override val types: List<DeviceTypeFactory<out DeviceType>>,
    override val trait: TraitFactory<out Trait>,
    override val fields: Map<String, CommandFieldDetails>,
    override val fieldDetailsMap: Map<Field, FieldDetails>,
    override val unsupportedReasons: List<UnsupportedCandidateReason>,
    /** The ID of the command descriptor, which will be invoked on the device. */
    public val commandId: String,
    /** Data about the command, including the parameters expected to invoke the command. */
    public val commandDescriptor: CommandDescriptor,
) : ActionCandidate {

    /**
     * The setter is private, so this can only be set through the secondary constructor, and it
     * also counts toward equality and hashing.
     */
    @ShowFirstParty
    public var sensitivityLevel: SensitivityLevel = SensitivityLevel.UNSPECIFIED
        private set

    @ShowFirstParty
    public constructor(
        entity: HasId,
        types: List<DeviceTypeFactory<out DeviceType>>,
        trait: TraitFactory<out Trait>,
        fields: Map<String, CommandFieldDetails>,
        fieldDetailsMap: Map<Field, FieldDetails>,
        unsupportedReasons: List<UnsupportedCandidateReason>,
        commandId: String,
        commandDescriptor: CommandDescriptor,
        sensitivityLevel: SensitivityLevel,
    ) : this(entity, types, trait, fields, fieldDetailsMap, unsupportedReasons, commandId, commandDescriptor) {
        // This runs after the delegation to the primary constructor and replaces the UNSPECIFIED
        // default.
        this.sensitivityLevel = sensitivityLevel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommandCandidate) return false

        // Every property is compared, including sensitivityLevel, so two candidates built with
        // different levels are unequal even though toString prints the same text.
        return entity == other.entity &&
                types == other.types &&
                trait == other.trait &&
                fields == other.fields &&
                fieldDetailsMap == other.fieldDetailsMap &&
                unsupportedReasons == other.unsupportedReasons &&
                commandId == other.commandId &&
                commandDescriptor == other.commandDescriptor &&
                sensitivityLevel == other.sensitivityLevel
    }

    override fun hashCode(): Int {
        var result = entity.hashCode()
        result = 31 * result + types.hashCode()
        result = 31 * result + trait.hashCode()
        result = 31 * result + fields.hashCode()
        result = 31 * result + fieldDetailsMap.hashCode()
        result = 31 * result + unsupportedReasons.hashCode()
        result = 31 * result + commandId.hashCode()
        result = 31 * result + commandDescriptor.hashCode()
        result = 31 * result + sensitivityLevel.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints only the entity's id rather than the whole entity, and leaves out
        // sensitivityLevel.
        return "CommandCandidate(" +
                "entity=${entity.id}, " +
                "types=$types, " +
                "trait=$trait, " +
                "fields=$fields, " +
                "fieldDetailsMap=$fieldDetailsMap, " +
                "unsupportedReasons=$unsupportedReasons, " +
                "commandId=$commandId, " +
                "commandDescriptor=$commandDescriptor" +
                ")"
    }

    @ShowFirstParty
    public fun createAction(params: Map<Field, Any>): Action {
        // Uses the first device type, or null when types is empty, and passes params through as
        // given.
        return Action(
            entity,
            types.firstOrNull(),
            Command(trait, commandId, params),
        )
    }
}
