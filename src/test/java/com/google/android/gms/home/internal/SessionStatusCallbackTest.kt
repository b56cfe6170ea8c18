/*
 * Checks that SessionStatusCallback depends on more than the status code. With the same code
 * 49009, the message "Invalid session" completes the task with true, while "Quota" fails it with
 * an ApiException that carries 49009.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionStatusCallbackTest {
    @Test
    fun invalidSessionCompletesTheTaskOtherFailuresFailIt() {
        val invalid = TaskCompletionSource<Any?>()
        SessionStatusCallback(invalid).onResult(Status(49009, "Invalid session"))
        assertEquals(true, invalid.task.result)

        val failed = TaskCompletionSource<Any?>()
        SessionStatusCallback(failed).onResult(Status(49009, "Quota"))
        assertEquals(49009, (failed.task.exception as ApiException).statusCode)
    }
}
