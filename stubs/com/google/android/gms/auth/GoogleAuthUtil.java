// Stands in for the Play-services client class com.google.android.gms.auth.GoogleAuthUtil (a plain sign-in service).
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out OAuth tokens for the signed-in account (GoogleSignIn): one random token per account
 * and scope, kept until cleared. Any other account, or nobody signed in, needs the user.
 */
public final class GoogleAuthUtil {
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private GoogleAuthUtil() {}

    public static String getToken(Context context, Account account, String scope, Bundle extras)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        if (scope == null || scope.isEmpty()) throw new GoogleAuthException("Scope is required");
        GoogleSignInAccount signedIn = GoogleSignIn.getLastSignedInAccount(context);
        if (signedIn == null || !signedIn.getAccount().equals(account)) {
            throw new UserRecoverableAuthException("NeedPermission: " + account + " is not signed in");
        }
        return TOKENS.computeIfAbsent(account.name + '\n' + scope, k -> {
            byte[] bytes = new byte[24];
            RANDOM.nextBytes(bytes);
            return Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
        });
    }

    /** Forgets the token, so the next getToken for its account and scope gives a new one. */
    public static void clearToken(Context context, String token) {
        TOKENS.values().remove(token);
    }
}
