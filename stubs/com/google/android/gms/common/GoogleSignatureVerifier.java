// Stands in for the Play-services client class com.google.android.gms.common.GoogleSignatureVerifier.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Accepts a caller only when its package is signed with the same certificates as the installed
 * platform package (the platform stand-in). With that package absent or unsigned, nobody is.
 */
public class GoogleSignatureVerifier {
    static final String PLATFORM_PACKAGE = "com.google.android.gms";

    private final PackageManager packageManager;

    private GoogleSignatureVerifier(Context context) {
        this.packageManager = context.getPackageManager();
    }

    public static GoogleSignatureVerifier getInstance(Context context) {
        return new GoogleSignatureVerifier(context.getApplicationContext());
    }

    public boolean isUidGoogleSigned(int uid) {
        String[] packages = packageManager.getPackagesForUid(uid);
        if (packages == null) return false;
        for (String p : packages) {
            if (isPackageGoogleSigned(p)) return true;
        }
        return false;
    }

    public boolean isPackageGoogleSigned(String packageName) {
        Signature[] platform = signatures(PLATFORM_PACKAGE);
        Signature[] caller = signatures(packageName);
        return platform != null && platform.length > 0 && caller != null
                && new HashSet<>(Arrays.asList(platform)).equals(new HashSet<>(Arrays.asList(caller)));
    }

    @SuppressWarnings("deprecation")
    private Signature[] signatures(String packageName) {
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return info.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
