/*
 * Builds the exceptions of the home APIs. Each companion factory fixes one status code and wraps
 * the debug message in a HomeError of the SDK domain. It then turns the optional sub-errors into a
 * map keyed by their position. The paired overloads differ only in taking one nullable sub-error
 * or an array of them, and both end in the private of. Named factories such as apiNotConnected,
 * and the nested pagination and history objects, also fix the sub-error code. The exception's own
 * message is the top error's message.
 */
package com.google.home

/**
 * The exception thrown by the home APIs. [error] carries the canonical status code (3 invalid
 * argument, 5 not found, 9 failed precondition, 13 internal...) and the debug message; [subErrors]
 * the errors of single objects or the sub-error codes of [SubErrorCodes], keyed by their source.
 */
public class HomeException(
  public val error: HomeError,
  cause: Throwable? = null,
  public val subErrors: Map<String, HomeError> = emptyMap(),
) : Exception(error.message, cause) {

  /**
   * Shows only the top error's code and message; the cause and the sub-errors are left out.
   */
  override fun toString(): String = "HomeException(code=${error.code}, message=${error.message})"

  /**
   * Holds the factories; the public constructor can still be called directly for codes or domains
   * they do not cover.
   */
  public companion object {
    /**
     * Every factory ends here. Sub-errors are keyed by their index as a string: an array [a, b]
     * becomes {"0" to a, "1" to b}, and an empty array gives an empty map.
     */
    private fun of(code: Int, debugMessage: String, cause: Throwable?, errors: Array<out HomeError>) =
      HomeException(
        HomeError(code, debugMessage, HomeErrorDomain.SDK),
        cause,
        errors.withIndex().associate { (i, e) -> i.toString() to e },
      )

    /**
     * Code 1. A null error gives an empty subErrors map, and a given one is stored under key "0";
     * the same holds for each single-error factory below.
     */
    public fun cancelled(debugMessage: String, cause: Throwable? = null, error: HomeError? = null): HomeException =
      of(1, debugMessage, cause, listOfNotNull(error).toTypedArray())
    /**
     * Array form: each element becomes a sub-error, keyed by its position.
     */
    public fun cancelled(debugMessage: String, cause: Throwable?, errors: Array<HomeError>): HomeException =
      of(1, debugMessage, cause, errors)

    public fun unknown(debugMessage: String, cause: Throwable? = null, error: HomeError? = null): HomeException =
      of(2, debugMessage, cause, listOfNotNull(error).toTypedArray())
    public fun unknown(debugMessage: String, cause: Throwable?, errors: Array<HomeError>): HomeException =
      of(2, debugMessage, cause, errors)

    public fun invalidArgument(debugMessage: String, cause: Throwable? = null, error: HomeError? = null): HomeException =
      of(3, debugMessage, cause, listOfNotNull(error).toTypedArray())
    public fun invalidArgument(debugMessage: String, cause: Throwable?, errors: Array<HomeError>): HomeException =
      of(3, debugMessage, cause, errors)

    public fun notFound(debugMessage: String, cause: Throwable? = null, error: HomeError? = null): HomeException =
      of(5, debugMessage, cause, listOfNotNull(error).toTypedArray())
    public fun notFound(debugMessage: String, cause: Throwable?, errors: Array<HomeError>): HomeException =
      of(5, debugMessage, cause, errors)

    public fun failedPrecondition(debugMessage: String, cause: Throwable? = null, error: HomeError? = null): HomeException =
      of(9, debugMessage, cause, listOfNotNull(error).toTypedArray())
    public fun failedPrecondition(debugMessage: String, cause: Throwable?, errors: Array<HomeError>): HomeException =
      of(9, debugMessage, cause, errors)

    public fun unimplemented(debugMessage: String, cause: Throwable? = null, error: HomeError? = null): HomeException =
      of(12, debugMessage, cause, listOfNotNull(error).toTypedArray())
    public fun unimplemented(debugMessage: String, cause: Throwable?, errors: Array<HomeError>): HomeException =
      of(12, debugMessage, cause, errors)

    public fun internal(debugMessage: String, cause: Throwable? = null, error: HomeError? = null): HomeException =
      of(13, debugMessage, cause, listOfNotNull(error).toTypedArray())
    public fun internal(debugMessage: String, cause: Throwable?, errors: Array<HomeError>): HomeException =
      of(13, debugMessage, cause, errors)

    public fun unavailable(debugMessage: String, cause: Throwable? = null, error: HomeError? = null): HomeException =
      of(14, debugMessage, cause, listOfNotNull(error).toTypedArray())
    public fun unavailable(debugMessage: String, cause: Throwable?, errors: Array<HomeError>): HomeException =
      of(14, debugMessage, cause, errors)

    public fun unauthenticated(debugMessage: String, cause: Throwable? = null, error: HomeError? = null): HomeException =
      of(16, debugMessage, cause, listOfNotNull(error).toTypedArray())
    public fun unauthenticated(debugMessage: String, cause: Throwable?, errors: Array<HomeError>): HomeException =
      of(16, debugMessage, cause, errors)

    /** The interaction client is not connected: unavailable. */
    public fun apiNotConnected(debugMessage: String, cause: Throwable? = null): HomeException =
      of(14, debugMessage, cause, arrayOf(HomeError(SubErrorCodes.FailedPrecondition.INTERACTION_CLIENT_NOT_INITIALIZED, debugMessage)))

    /**
     * Both data-holder factories use code 13 and attach no sub-errors, so subErrors stays empty.
     */
    public fun dataHolderColumnNotFound(debugMessage: String, cause: Throwable? = null): HomeException =
      of(13, debugMessage, cause, emptyArray())

    public fun dataHolderColumnNull(debugMessage: String, cause: Throwable? = null): HomeException =
      of(13, debugMessage, cause, emptyArray())

    /** Errors of the history API, each with its [SubErrorCodes.HistoryApi] sub-error. */
    public object HistoryApiErrors {
      // Code 11 with the history END_OF_PAGINATION sub-error; the message is fixed, so it takes no
      // arguments.
      public fun endOfPagination(): HomeException =
        of(11, "End of pagination", null, arrayOf(HomeError(SubErrorCodes.HistoryApi.END_OF_PAGINATION, "End of pagination")))

      // Code 9; here the top message and the sub-error message differ.
      public fun homeHistoryTraitMissing(): HomeException =
        of(9, "Home history trait is missing or offline", null,
          arrayOf(HomeError(SubErrorCodes.HistoryApi.HOME_HISTORY_TRAIT_MISSING, "Home history trait missing")))

      // Code 3; the caller's debug message is used both for the exception and for its sub-error.
      public fun invalidFilter(debugMessage: String, cause: Throwable? = null): HomeException =
        of(3, debugMessage, cause, arrayOf(HomeError(SubErrorCodes.HistoryApi.INVALID_FILTER, debugMessage)))

      // Code 13, with the same message pattern as invalidFilter.
      public fun deleteHistoryFailed(debugMessage: String, cause: Throwable? = null): HomeException =
        of(13, debugMessage, cause, arrayOf(HomeError(SubErrorCodes.HistoryApi.DELETE_HISTORY_FAILED, debugMessage)))
    }
  }

  /** Errors of the paginated APIs, each with its [SubErrorCodes.PaginatedApi] sub-error. */
  public object PaginatedApiErrors {
    /**
     * Same code and message as the history endOfPagination, but with the paginated-API sub-error
     * code.
     */
    public fun endOfPagination(): HomeException =
      of(11, "End of pagination", null, arrayOf(HomeError(SubErrorCodes.PaginatedApi.END_OF_PAGINATION, "End of pagination")))

    /**
     * Code 9, with the caller's message on both the exception and its TRAIT_MISSING sub-error.
     */
    public fun traitMissing(debugMessage: String): HomeException =
      of(9, debugMessage, null, arrayOf(HomeError(SubErrorCodes.PaginatedApi.TRAIT_MISSING, debugMessage)))
  }
}
