package com.google.android.gms.home.matter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.home.matter.commissioning.CommissioningClient;
import com.google.android.gms.home.matter.discovery.DiscoveryClient;
import com.google.android.gms.home.matter.settings.SettingsClient;
import com.google.android.gms.home.matter.settings.zza;
import com.google.android.gms.internal.home.CommissioningClientImpl;
import com.google.android.gms.internal.home.DiscoveryClientImpl;
import com.google.android.gms.internal.home.SettingsClientImpl;

/** Entry point for the Google Play services Home Matter API. */
public final class Matter {

  /** An intent action for an Activity to start commissioning a Matter device. */
  @NonNull
  public static final String ACTION_START_COMMISSIONING =
      "com.google.android.gms.home.matter.ACTION_START_COMMISSIONING";

  /** An intent action for commissioning a Matter device. */
  @NonNull
  public static final String ACTION_COMMISSION_DEVICE =
      "com.google.android.gms.home.matter.ACTION_COMMISSION_DEVICE";

  /** Intent extra that holds the onboarding payload. */
  @NonNull
  public static final String EXTRA_ONBOARDING_PAYLOAD =
      "com.google.android.gms.home.matter.EXTRA_ONBOARDING_PAYLOAD";

  /** Intent extra that specifies the vendor ID. */
  @NonNull
  public static final String EXTRA_VENDOR_ID = "com.google.android.gms.home.matter.EXTRA_VENDOR_ID";

  /** Intent extra that specifies the product ID. */
  @NonNull
  public static final String EXTRA_PRODUCT_ID =
      "com.google.android.gms.home.matter.EXTRA_PRODUCT_ID";

  /**
   * Only static members are offered, so the private constructor keeps the class from being
   * instantiated.
   */
  private Matter() {}

  /**
   * Returns a client for interacting with the Matter device discovery capabilities for third-party
   * apps.
   */
  public static @NonNull DiscoveryClient getDiscoveryClient(@NonNull Activity activity) {
    // Each call builds a new client and nothing is cached, so a caller wanting one shared client
    // must keep it.
    return new DiscoveryClientImpl(activity);
  }

  /**
   * Returns a client for interacting with the Matter device commissioning capabilities for
   * third-party apps.
   */
  public static @NonNull CommissioningClient getCommissioningClient(@NonNull Activity activity) {
    return new CommissioningClientImpl(activity);
  }

  /**
   * Returns a client for interacting with the Matter device settings capabilities for third-party
   * apps.
   */
  public static @NonNull SettingsClient getSettingsClient(
      @NonNull Activity activity, @Nullable GoogleSignInAccount account) {
    // An Activity argument binds here rather than to the Context overload, because Java picks the
    // most specific parameter type; the account may be null and is handed to zza as given.
    return new SettingsClientImpl(activity, new zza(account));
  }

  /**
   * Returns a client for interacting with the Matter device discovery capabilities for third-party
   * apps.
   */
  public static @NonNull DiscoveryClient getDiscoveryClient(@NonNull Context context) {
    // Reached only when the argument's static type is Context and not Activity; a variable typed
    // as Activity resolves to the Activity overload.
    return new DiscoveryClientImpl(context);
  }

  /**
   * Returns a client for interacting with the Matter device commissioning capabilities for
   * third-party apps.
   */
  public static @NonNull CommissioningClient getCommissioningClient(@NonNull Context context) {
    return new CommissioningClientImpl(context);
  }

  /**
   * Returns a client for interacting with the Matter device settings capabilities for third-party
   * apps.
   */
  public static @NonNull SettingsClient getSettingsClient(
      @NonNull Context context, @Nullable GoogleSignInAccount account) {
    return new SettingsClientImpl(context, new zza(account));
  }
}
