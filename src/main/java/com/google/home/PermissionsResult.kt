package com.google.home

/**
 * The result of a permissions grant request.
 *
 * @property status The status of permissions grant requests. Set to [PermissionsResultStatus.SUCCESS]
 *   if the client has granted the permissions requests, [PermissionsResultStatus.ERROR] if there has
 *   been an error during the flow, or [PermissionsResultStatus.CANCELLED] if the client has
 *   cancelled the flow without a result.
 * @property errorMessage The error message if status is PermissionsResultStatus.ERROR.
 * @property serverAuthCode The server auth code, if any.
 */
public class PermissionsResult(
  val status: PermissionsResultStatus,
  val errorMessage: String? = null,
  val serverAuthCode: String? = null,
)
