/*
 * Sends the Groupcast trait's commands by packing each call's arguments into a request object and
 * passing it to the inherited sendCommand, or to createObjectCommand for a BatchableCommand that
 * is sent later. Attribute reads are forwarded to the supplied attributes object, and the supports
 * methods check tags against that object's attributeList and acceptedCommandList. For commands
 * with optional arguments, a throwaway OptionalArgs object marks which setters ran, the caller's
 * lambda is applied to it, and each field becomes a present or absent OptionalValue. Every command
 * here is built with timedRequest set to false.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/**
 * Attribute getters come from the attributes object through interface delegation, so their values
 * are whatever that object holds. The client is only passed up to MatterTraitImpl and is not kept
 * by this class.
 */
internal class GroupcastImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: GroupcastTrait.Attributes,
) : MatterTraitImpl(metadata, client), Groupcast, GroupcastTrait.Attributes by attributes {
  /**
   * Takes both values as required arguments, with no optional-argument lambda. No responseAdapter
   * is passed, so no reply payload is decoded.
   */
  override suspend fun configureAuxiliaryAcl(groupId: UShort, useAuxiliaryAcl: Boolean) =
    sendCommand(
      requestId = GroupcastTrait.ConfigureAuxiliaryAclCommand.requestId,
      request =
        GroupcastTrait.ConfigureAuxiliaryAclCommand.Request(
          groupId = groupId,
          useAuxiliaryAcl = useAuxiliaryAcl,
        ),
      requestAdapter = GroupcastTrait.ConfigureAuxiliaryAclCommand.Request.Adapter,
      timedRequest = false,
    )

  /**
   * Builds the same request as configureAuxiliaryAcl but does not send it. The BatchableCommand
   * holds the prepared command and has no response adapter, which matches its Unit result type.
   */
  override fun configureAuxiliaryAclBatchable(
    groupId: UShort,
    useAuxiliaryAcl: Boolean,
  ): BatchableCommand<Unit> {
    val command =
      createObjectCommand(
        requestId = GroupcastTrait.ConfigureAuxiliaryAclCommand.requestId,
        request =
          GroupcastTrait.ConfigureAuxiliaryAclCommand.Request(
            groupId = groupId,
            useAuxiliaryAcl = useAuxiliaryAcl,
          ),
        requestAdapter = GroupcastTrait.ConfigureAuxiliaryAclCommand.Request.Adapter,
        timedRequest = false,
      )

    return BatchableCommand(command)
  }

  /**
   * The client is not compared, so two instances with equal metadata and attributes are equal even
   * if their clients differ. This matches hashCode, which uses the same two fields.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GroupcastImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Combines the two hashes in the usual 31-multiplier way. For example, a metadata hash of 2 and
   * an attributes hash of 5 give 31 * 2 + 5 = 67.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * durationSeconds is sent only if the lambda assigns it. An empty lambda sends absent, while {
   * durationSeconds = 0u } sends present(0), even though 0u is also the starting value.
   */
  override suspend fun groupcastTesting(
    testOperation: GroupcastTrait.GroupcastTestingEnum,
    optionalArgs: GroupcastTrait.GroupcastTestingCommand.OptionalArgs.() -> Unit,
  ) {
    val optionalValues =
      object : GroupcastTrait.GroupcastTestingCommand.OptionalArgs {
        // Records which optional arguments were explicitly set.
        private val presence = BooleanArray(1)

        override var durationSeconds: UShort = 0u
          set(value) {
            presence[0] = true
            field = value
          }

        fun durationSecondsAsOptional(): OptionalValue<UShort> =
          if (presence[0]) OptionalValue.present(durationSeconds) else OptionalValue.absent()
      }

    // The lambda must run before the request is built below. If the two steps were swapped, every
    // optional field would be read while still unmarked and sent as absent.
    optionalValues.optionalArgs()

    return sendCommand(
      requestId = GroupcastTrait.GroupcastTestingCommand.requestId,
      request =
        GroupcastTrait.GroupcastTestingCommand.Request(
          testOperation = testOperation,
          durationSeconds = optionalValues.durationSecondsAsOptional(),
        ),
      requestAdapter = GroupcastTrait.GroupcastTestingCommand.Request.Adapter,
      timedRequest = false,
    )
  }

  /**
   * Uses the same optional-argument handling as groupcastTesting, copied rather than shared. Any
   * change to either copy must also be made in the other so that sent and batched requests stay
   * alike.
   */
  override fun groupcastTestingBatchable(
    testOperation: GroupcastTrait.GroupcastTestingEnum,
    optionalArgs: GroupcastTrait.GroupcastTestingCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<Unit> {
    val optionalValues =
      object : GroupcastTrait.GroupcastTestingCommand.OptionalArgs {
        // Records which optional arguments were explicitly set.
        private val presence = BooleanArray(1)

        override var durationSeconds: UShort = 0u
          set(value) {
            presence[0] = true
            field = value
          }

        fun durationSecondsAsOptional(): OptionalValue<UShort> =
          if (presence[0]) OptionalValue.present(durationSeconds) else OptionalValue.absent()
      }

    optionalValues.optionalArgs()

    val command =
      createObjectCommand(
        requestId = GroupcastTrait.GroupcastTestingCommand.requestId,
        request =
          GroupcastTrait.GroupcastTestingCommand.Request(
            testOperation = testOperation,
            durationSeconds = optionalValues.durationSecondsAsOptional(),
          ),
        requestAdapter = GroupcastTrait.GroupcastTestingCommand.Request.Adapter,
        timedRequest = false,
      )

    return BatchableCommand(command)
  }

  /**
   * groupId, endpoints and keySetId are always included. The four other fields go into the request
   * only if the lambda assigns them.
   */
  override suspend fun joinGroup(
    groupId: UShort,
    endpoints: List<UShort>,
    keySetId: UShort,
    optionalArgs: GroupcastTrait.JoinGroupCommand.OptionalArgs.() -> Unit,
  ) {
    val optionalValues =
      object : GroupcastTrait.JoinGroupCommand.OptionalArgs {
        // Records which optional arguments were explicitly set.
        private val presence = BooleanArray(4)

        // The empty array is only a starting value and is not sent unless assigned. Explicitly
        // assigning ByteArray(0) marks the slot and sends present with an empty key.
        override var key: ByteArray = ByteArray(0)
          set(value) {
            presence[0] = true
            field = value
          }

        override var useAuxiliaryAcl: Boolean = false
          set(value) {
            presence[1] = true
            field = value
          }

        override var replaceEndpoints: Boolean = false
          set(value) {
            presence[2] = true
            field = value
          }

        // IanaAddr is only the starting value. Assigning IanaAddr explicitly still marks slot 3,
        // so the request then carries present(IanaAddr) where it would otherwise be absent.
        override var mcastAddrPolicy: GroupcastTrait.MulticastAddrPolicyEnum =
          GroupcastTrait.MulticastAddrPolicyEnum.IanaAddr
          set(value) {
            presence[3] = true
            field = value
          }

        fun keyAsOptional(): OptionalValue<ByteArray> =
          if (presence[0]) OptionalValue.present(key) else OptionalValue.absent()

        fun useAuxiliaryAclAsOptional(): OptionalValue<Boolean> =
          if (presence[1]) OptionalValue.present(useAuxiliaryAcl) else OptionalValue.absent()

        fun replaceEndpointsAsOptional(): OptionalValue<Boolean> =
          if (presence[2]) OptionalValue.present(replaceEndpoints) else OptionalValue.absent()

        fun mcastAddrPolicyAsOptional(): OptionalValue<GroupcastTrait.MulticastAddrPolicyEnum> =
          if (presence[3]) OptionalValue.present(mcastAddrPolicy) else OptionalValue.absent()
      }

    optionalValues.optionalArgs()

    // The endpoints list is passed exactly as given. Nothing here checks whether it is empty or
    // contains duplicates.
    return sendCommand(
      requestId = GroupcastTrait.JoinGroupCommand.requestId,
      request =
        GroupcastTrait.JoinGroupCommand.Request(
          groupId = groupId,
          endpoints = endpoints,
          keySetId = keySetId,
          key = optionalValues.keyAsOptional(),
          useAuxiliaryAcl = optionalValues.useAuxiliaryAclAsOptional(),
          replaceEndpoints = optionalValues.replaceEndpointsAsOptional(),
          mcastAddrPolicy = optionalValues.mcastAddrPolicyAsOptional(),
        ),
      requestAdapter = GroupcastTrait.JoinGroupCommand.Request.Adapter,
      timedRequest = false,
    )
  }

  override fun joinGroupBatchable(
    groupId: UShort,
    endpoints: List<UShort>,
    keySetId: UShort,
    optionalArgs: GroupcastTrait.JoinGroupCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<Unit> {
    // Must stay in step with the anonymous object in joinGroup, including the slot indexes and
    // starting values.
    val optionalValues =
      object : GroupcastTrait.JoinGroupCommand.OptionalArgs {
        // Records which optional arguments were explicitly set.
        private val presence = BooleanArray(4)

        override var key: ByteArray = ByteArray(0)
          set(value) {
            presence[0] = true
            field = value
          }

        override var useAuxiliaryAcl: Boolean = false
          set(value) {
            presence[1] = true
            field = value
          }

        override var replaceEndpoints: Boolean = false
          set(value) {
            presence[2] = true
            field = value
          }

        override var mcastAddrPolicy: GroupcastTrait.MulticastAddrPolicyEnum =
          GroupcastTrait.MulticastAddrPolicyEnum.IanaAddr
          set(value) {
            presence[3] = true
            field = value
          }

        fun keyAsOptional(): OptionalValue<ByteArray> =
          if (presence[0]) OptionalValue.present(key) else OptionalValue.absent()

        fun useAuxiliaryAclAsOptional(): OptionalValue<Boolean> =
          if (presence[1]) OptionalValue.present(useAuxiliaryAcl) else OptionalValue.absent()

        fun replaceEndpointsAsOptional(): OptionalValue<Boolean> =
          if (presence[2]) OptionalValue.present(replaceEndpoints) else OptionalValue.absent()

        fun mcastAddrPolicyAsOptional(): OptionalValue<GroupcastTrait.MulticastAddrPolicyEnum> =
          if (presence[3]) OptionalValue.present(mcastAddrPolicy) else OptionalValue.absent()
      }

    optionalValues.optionalArgs()

    val command =
      createObjectCommand(
        requestId = GroupcastTrait.JoinGroupCommand.requestId,
        request =
          GroupcastTrait.JoinGroupCommand.Request(
            groupId = groupId,
            endpoints = endpoints,
            keySetId = keySetId,
            key = optionalValues.keyAsOptional(),
            useAuxiliaryAcl = optionalValues.useAuxiliaryAclAsOptional(),
            replaceEndpoints = optionalValues.replaceEndpointsAsOptional(),
            mcastAddrPolicy = optionalValues.mcastAddrPolicyAsOptional(),
          ),
        requestAdapter = GroupcastTrait.JoinGroupCommand.Request.Adapter,
        timedRequest = false,
      )

    return BatchableCommand(command)
  }

  /**
   * Unlike the other commands, this one passes a responseAdapter, so the suspended call returns
   * the decoded LeaveGroupCommand.Response.
   */
  override suspend fun leaveGroup(
    groupId: UShort,
    optionalArgs: GroupcastTrait.LeaveGroupCommand.OptionalArgs.() -> Unit,
  ): GroupcastTrait.LeaveGroupCommand.Response {
    val optionalValues =
      object : GroupcastTrait.LeaveGroupCommand.OptionalArgs {
        // Records which optional arguments were explicitly set.
        private val presence = BooleanArray(1)

        // Leaving endpoints unassigned sends absent, while assigning emptyList() sends present
        // with an empty list. The request therefore tells these two cases apart.
        override var endpoints: List<UShort> = emptyList()
          set(value) {
            presence[0] = true
            field = value
          }

        fun endpointsAsOptional(): OptionalValue<List<UShort>> =
          if (presence[0]) OptionalValue.present(endpoints) else OptionalValue.absent()
      }

    optionalValues.optionalArgs()

    val response =
      sendCommand(
        requestId = GroupcastTrait.LeaveGroupCommand.requestId,
        request =
          GroupcastTrait.LeaveGroupCommand.Request(
            groupId = groupId,
            endpoints = optionalValues.endpointsAsOptional(),
          ),
        requestAdapter = GroupcastTrait.LeaveGroupCommand.Request.Adapter,
        responseAdapter = GroupcastTrait.LeaveGroupCommand.Response.Adapter,
        timedRequest = false,
      )

    return response
  }

  override fun leaveGroupBatchable(
    groupId: UShort,
    optionalArgs: GroupcastTrait.LeaveGroupCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<GroupcastTrait.LeaveGroupCommand.Response> {
    val optionalValues =
      object : GroupcastTrait.LeaveGroupCommand.OptionalArgs {
        // Records which optional arguments were explicitly set.
        private val presence = BooleanArray(1)

        override var endpoints: List<UShort> = emptyList()
          set(value) {
            presence[0] = true
            field = value
          }

        fun endpointsAsOptional(): OptionalValue<List<UShort>> =
          if (presence[0]) OptionalValue.present(endpoints) else OptionalValue.absent()
      }

    optionalValues.optionalArgs()

    val command =
      createObjectCommand(
        requestId = GroupcastTrait.LeaveGroupCommand.requestId,
        request =
          GroupcastTrait.LeaveGroupCommand.Request(
            groupId = groupId,
            endpoints = optionalValues.endpointsAsOptional(),
          ),
        requestAdapter = GroupcastTrait.LeaveGroupCommand.Request.Adapter,
        timedRequest = false,
      )

    // Passing the response adapter lets the batched result decode to LeaveGroupCommand.Response.
    // The other batchable methods pass none and are typed Unit.
    return BatchableCommand(command, GroupcastTrait.LeaveGroupCommand.Response.Adapter)
  }

  /**
   * Returns true only if the attribute's tag is in attributeList as held by attributes. An empty
   * list makes every check false.
   */
  override fun supports(attribute: Groupcast.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  /**
   * Uses only the attributes' text, so metadata does not appear in the output.
   */
  override fun toString(): String = attributes.toString()

  /**
   * groupId and keySetId are required. The key is sent only if the lambda assigns it, and
   * assigning an empty array still sends present.
   */
  override suspend fun updateGroupKey(
    groupId: UShort,
    keySetId: UShort,
    optionalArgs: GroupcastTrait.UpdateGroupKeyCommand.OptionalArgs.() -> Unit,
  ) {
    val optionalValues =
      object : GroupcastTrait.UpdateGroupKeyCommand.OptionalArgs {
        // Records which optional arguments were explicitly set.
        private val presence = BooleanArray(1)

        override var key: ByteArray = ByteArray(0)
          set(value) {
            presence[0] = true
            field = value
          }

        fun keyAsOptional(): OptionalValue<ByteArray> =
          if (presence[0]) OptionalValue.present(key) else OptionalValue.absent()
      }

    optionalValues.optionalArgs()

    return sendCommand(
      requestId = GroupcastTrait.UpdateGroupKeyCommand.requestId,
      request =
        GroupcastTrait.UpdateGroupKeyCommand.Request(
          groupId = groupId,
          keySetId = keySetId,
          key = optionalValues.keyAsOptional(),
        ),
      requestAdapter = GroupcastTrait.UpdateGroupKeyCommand.Request.Adapter,
      timedRequest = false,
    )
  }

  /**
   * Must keep the same key handling as updateGroupKey so that batched and sent requests match.
   */
  override fun updateGroupKeyBatchable(
    groupId: UShort,
    keySetId: UShort,
    optionalArgs: GroupcastTrait.UpdateGroupKeyCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<Unit> {
    val optionalValues =
      object : GroupcastTrait.UpdateGroupKeyCommand.OptionalArgs {
        // Records which optional arguments were explicitly set.
        private val presence = BooleanArray(1)

        override var key: ByteArray = ByteArray(0)
          set(value) {
            presence[0] = true
            field = value
          }

        fun keyAsOptional(): OptionalValue<ByteArray> =
          if (presence[0]) OptionalValue.present(key) else OptionalValue.absent()
      }

    optionalValues.optionalArgs()

    val command =
      createObjectCommand(
        requestId = GroupcastTrait.UpdateGroupKeyCommand.requestId,
        request =
          GroupcastTrait.UpdateGroupKeyCommand.Request(
            groupId = groupId,
            keySetId = keySetId,
            key = optionalValues.keyAsOptional(),
          ),
        requestAdapter = GroupcastTrait.UpdateGroupKeyCommand.Request.Adapter,
        timedRequest = false,
      )

    return BatchableCommand(command)
  }

  /**
   * Checks command tags against acceptedCommandList rather than attributeList. A command missing
   * from that list reports false even though its methods still exist on this class.
   */
  override fun supports(command: Groupcast.Command): Boolean =
    attributes.acceptedCommandList.contains(command.tag)
}
