/*
 * Puts a multicast address policy into the target map under the JoinGroup mcastAddrPolicy field; a
 * second call overwrites the first.
 */
package com.google.home.matter.standard

private class JoinGroupMcastPolicyWriter(private val targetMap: MutableMap<Any, Any>) :
  (GroupcastTrait.MulticastAddrPolicyEnum) -> Unit {
  override fun invoke(mape: GroupcastTrait.MulticastAddrPolicyEnum) {
    targetMap.put(GroupcastTrait.JoinGroupCommand.Request.CommandFields.mcastAddrPolicy, mape)
  }
}
