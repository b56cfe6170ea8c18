package com.google.android.gms.home.matter.commissioning;

import android.content.IntentSender;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;

/** Provides access to methods used for Matter device commissioning. */
public interface CommissioningClient extends HasApiKey<Api.ApiOptions.NoOptions>, OptionalModuleApi {
  /**
   * Asks Google Mobile Services to commission a Matter device.
   *
   * @param commissioningRequest a configuration defining how the commissioning should be done
   * @return an IntentSender to use for launching the intent to start the commissioning UI
   */
  @RequiresApi(27)
  public @NonNull Task<IntentSender> commissionDevice(
      @NonNull CommissioningRequest commissioningRequest);

  /**
   * Requests Google Mobile Services to share the commissioned device.
   *
   * @param request a request defining how the device share should be done
   * @return an IntentSender to use for launching the intent to start the device share UI
   */
  @RequiresApi(27)
  public @NonNull Task<IntentSender> shareDevice(@NonNull ShareDeviceRequest request);

  /**
   * Asks Google Mobile Services to commission a Matter device without showing a user interface.
   *
   * @param headlessCommissioningRequest a configuration defining how the commissioning should be
   *     done
   * @return the result of the commissioning
   */
  @RequiresApi(27)
  public @NonNull Task<HeadlessCommissioningResult> commissionDevice(
      @NonNull HeadlessCommissioningRequest headlessCommissioningRequest);

  /** Asks Google Mobile Services to suppress the Matter half sheet notification. */
  @NonNull Task<Void> suppressHalfSheetNotification();
}
