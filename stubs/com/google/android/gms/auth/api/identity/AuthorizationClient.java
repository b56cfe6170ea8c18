// Stands in for the Play-services client class com.google.android.gms.auth.api.identity.AuthorizationClient (a plain sign-in service).
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Authorizes the signed-in account for the requested scopes with a token from GoogleAuthUtil;
 * signed out, the Task fails with SIGN_IN_REQUIRED. It never hands out a resolution intent.
 */
public final class AuthorizationClient {
    private final Context context;

    AuthorizationClient(Context context) {
        this.context = context;
    }

    public Task<AuthorizationResult> authorize(AuthorizationRequest request) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "Signed out")));
        }
        List<String> scopes = new ArrayList<>();
        for (Scope s : request.getRequestedScopes()) scopes.add(s.getScopeUri());
        Account a = account.getAccount();
        try {
            String token = GoogleAuthUtil.getToken(context, a, "oauth2:" + String.join(" ", scopes), null);
            return Tasks.forResult(new AuthorizationResult(token));
        } catch (IOException | GoogleAuthException e) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage())));
        }
    }

    /** No resolution intent is handed out, so no intent carries a result. */
    public AuthorizationResult getAuthorizationResultFromIntent(Intent intent) throws ApiException {
        throw new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, "No authorization result in " + intent));
    }
}
