// Stand-in for Google Sign-In (play-services-auth): GoogleSignIn. There is no Google account
// service here, so nobody is ever signed in: there is no last signed-in account, and a sign-in
// result always fails with ApiException(SIGN_IN_REQUIRED). GoogleSignInAccount,
// GoogleSignInOptions, ApiException, Status and Task come from the served play-services jars.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** No sign-in ever succeeds here, so there is never a stored account. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED,
                "Google Sign-In is not available: no account was signed in.")));
    }
}
