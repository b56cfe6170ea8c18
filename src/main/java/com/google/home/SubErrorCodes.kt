/*
 * Groups integer sub-error codes by error kind, each nested object holding its own sequence that
 * starts at zero and runs without gaps. Because every group restarts at zero, the same number
 * means different things in different groups, so a code is only meaningful together with the
 * object it came from.
 */
package com.google.home

/**
 * Top-level object with nested objects holding error [Int] constants that reflect sub-error codes.
 */
internal object SubErrorCodes {

  /**
   * Holds 22 codes numbered 0 to 21 without gaps; the next unused value in this group is 22.
   */
  object FailedPrecondition {
    internal const val CLIENT_SHUTDOWN = 0
    internal const val READ_OBJECTS_CALL_ON_INTERACTION_CLIENT_SHUTDOWN = 1
    internal const val QUERY_OBJECTS_CALL_ON_INTERACTION_CLIENT_SHUTDOWN = 2
    internal const val WRITE_OBJECTS_CALL_ON_INTERACTION_CLIENT_SHUTDOWN = 3
    internal const val REGISTER_TRAIT_SUBSCRIPTION_CALL_ON_INTERACTION_CLIENT_SHUTDOWN = 4
    internal const val UNREGISTER_TRAIT_SUBSCRIPTION_CALL_ON_INTERACTION_CLIENT_SHUTDOWN = 5
    internal const val REGISTER_EVENT_SUBSCRIPTION_CALL_ON_INTERACTION_CLIENT_SHUTDOWN = 6
    internal const val UNREGISTER_EVENT_SUBSCRIPTION_CALL_ON_INTERACTION_CLIENT_SHUTDOWN = 7
    internal const val SEND_COMMANDS_CALL_ON_INTERACTION_CLIENT_SHUTDOWN = 8
    internal const val SEND_COMMANDS_LARGE_CALL_ON_INTERACTION_CLIENT_SHUTDOWN = 9
    internal const val SWITCH_TO_MANAGED_ACCOUNT_CLIENT_FROM_PROVIDED_ACCOUNT_CLIENT = 10
    internal const val SWITCH_TO_PROVIDED_ACCOUNT_CLIENT_FROM_MANAGED_ACCOUNT_CLIENT = 11
    internal const val AUTOMATION_GRAPH_NOT_COMPATIBLE_WITH_SDK = 12
    internal const val INIT_AUTH_FAILED = 13
    internal const val ACCOUNT_NULL = 14
    internal const val AUTH_FETCH_FAILED = 15
    internal const val AUTH_CLIENT_FETCH_FAILED = 16
    internal const val AUTH_CLIENT_TOKEN_FETCH_FAILED = 17
    internal const val HOME_MODULE_INCOMPATIBLE = 18
    internal const val MULTIPLE_LINKS_NOT_ALLOWED = 19
    internal const val BOTH_MANAGED_AND_PROVIDED_ACCOUNT_CLIENTS_EXIST_SIMULTANEOUSLY = 20
    internal const val INTERACTION_CLIENT_NOT_INITIALIZED = 21
  }

  /**
   * Holds ten codes numbered 0 to 9; its 0 has the same value as
   * FailedPrecondition.CLIENT_SHUTDOWN, so the group must travel with the code.
   */
  object Internal {
    internal const val INTERNAL_ERROR = 0
    internal const val AUTHENTICATION_TIMEOUT = 1
    internal const val AUTHENTICATION_FAILED = 2
    internal const val TOKEN_EMPTY = 3
    internal const val TOKEN_UPDATE_FAILED = 4
    internal const val USER_RECOVERABLE_AUTH_EXCEPTION = 5
    internal const val NO_STRUCTURE_CREATION_OBJECT_FOUND = 6
    internal const val STRUCTURE_CREATION_TRAIT_DECODING_FAILED = 7
    internal const val STRUCTURE_CREATION_RETURNED_EMPTY_STRUCTURE_ID = 8
    internal const val NO_FEDERATED_INVITATION_ACCEPTANCE_OBJECT_FOUND = 9
  }

  object AutomationApi {
    internal const val AUTOMATION_MANAGEMENT_TRAIT_OFFLINE = 0;
    internal const val VALIDATE_NODES_COMMAND_FAILED = 1;
  }

  /**
   * END_OF_PAGINATION is 0 here and also 0 in PaginatedApi, yet the two are separate members that
   * match only by value.
   */
  object HistoryApi {
    internal const val END_OF_PAGINATION = 0;
    internal const val HOME_HISTORY_TRAIT_MISSING = 1;
    internal const val INVALID_FILTER = 2;
    internal const val DELETE_HISTORY_FAILED = 3;
  }

  /**
   * Only two codes, 0 and 1, with the same values as the first two HistoryApi entries.
   */
  object PaginatedApi {
    internal const val END_OF_PAGINATION = 0;
    internal const val TRAIT_MISSING = 1;
  }
}
