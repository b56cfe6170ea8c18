package com.google.android.gms.internal.home;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspending source of a fresh token string. As with any compiled Kotlin suspend function, it
 * returns Object: either COROUTINE_SUSPENDED or the token.
 */
public interface TokenRefresher {
    @Nullable
    Object refreshToken(@NotNull Continuation<? super String> continuation);
}
