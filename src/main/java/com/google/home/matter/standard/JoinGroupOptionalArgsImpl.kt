/*
 * Holds the four optional JoinGroup arguments and tracks whether the caller assigned each one, so
 * each can be reported as an OptionalValue.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue
import kotlin.properties.Delegates

internal class JoinGroupOptionalArgsImpl : GroupcastTrait.JoinGroupCommand.OptionalArgs {
  /**
   * Flag indices are key 0, useAuxiliaryAcl 1, replaceEndpoints 2 and mcastAddrPolicy 3; each
   * observable setter sets its own flag on every assignment, even of the default value.
   */
  private val presenceFlags = BooleanArray(4)

  override var key: ByteArray by Delegates.observable(byteArrayOf()) { _, _, _ -> presenceFlags[0] = true }

  override var useAuxiliaryAcl: Boolean by Delegates.observable(false) { _, _, _ ->
    presenceFlags[1] = true
  }

  override var replaceEndpoints: Boolean by Delegates.observable(false) { _, _, _ ->
    presenceFlags[2] = true
  }

  override var mcastAddrPolicy:
    GroupcastTrait.MulticastAddrPolicyEnum by Delegates.observable(
    GroupcastTrait.MulticastAddrPolicyEnum.IanaAddr
  ) { _, _, _ -> presenceFlags[3] = true }

  fun keyAsOptional(): OptionalValue<ByteArray> {
    return if (presenceFlags[0]) OptionalValue.present(key) else OptionalValue.absent()
  }

  fun mcastAddrPolicyAsOptional(): OptionalValue<GroupcastTrait.MulticastAddrPolicyEnum> {
    return if (presenceFlags[3]) OptionalValue.present(mcastAddrPolicy) else OptionalValue.absent()
  }

  /**
   * For example, assigning replaceEndpoints = false yields present(false), while never assigning
   * it yields absent, though both read false.
   */
  fun replaceEndpointsAsOptional(): OptionalValue<Boolean> {
    return if (presenceFlags[2]) OptionalValue.present(replaceEndpoints) else OptionalValue.absent()
  }

  fun useAuxiliaryAclAsOptional(): OptionalValue<Boolean> {
    return if (presenceFlags[1]) OptionalValue.present(useAuxiliaryAcl) else OptionalValue.absent()
  }
}
