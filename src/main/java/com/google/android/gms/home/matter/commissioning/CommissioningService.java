package com.google.android.gms.home.matter.commissioning;

import android.content.Context;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.internal.home.zzbb;
import com.google.android.gms.internal.home.zzbd;
import com.google.android.gms.internal.home.ArgumentChecks;
import com.google.android.gms.internal.home.zzcn;
import com.google.android.gms.tasks.Task;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Entry point for introducing a {@link CommissioningService} to Google Play services. */
public interface CommissioningService {

    /**
     * Callbacks for receiving events from Google Play services on the application side.
     */
    public interface Callback {
        /**
         * Called by Google Play services when a new commissioning has been requested.
         * @param metadata the details of the request from Google Play services
         */
        void onCommissioningRequested(@NonNull CommissioningRequestMetadata metadata);
    }

    /** Errors encountered during commissioning. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommissioningError {
        /**
         * An error encountered that does not map to any other type.
         */
        int OTHER = 1000;
        /**
         * The device could not be contacted.
         */
        int DEVICE_UNREACHABLE = 1001;
        /**
         * An error occurred during device attestation.
         */
        int ATTESTATION_FAILED = 1002;
    }

    /**
     * Returns the {@link IBinder} for the specific implementation of the service.
     *
     * It reports events occurring during commissioning to Google Play services and in turn receives
     * events from Google Play services.
     *
     * @return the binder representing this service
     */
    @NonNull IBinder asBinder();

    /**
     * Signals to Google Play services that commissioning has finished successfully.
     *
     * @param metadata information describing that state and parameters of commissioning
     * @return A {@link Task} which resolves to a {@code null} object once Google Play services has
     * handled this event
     */
    @NonNull
    Task<Void> sendCommissioningComplete(@NonNull CommissioningCompleteMetadata metadata);

    /**
     * Signals to Google Play services that commissioning has finished with an error.
     *
     * @param errorCode the type of error described by this event
     * @return A {@link Task} which resolves to a {@code null} object once Google Play services has
     * handled this event
     */
    @NonNull
    Task<Void> sendCommissioningError(int errorCode);

    /**
     * Builder to create the {@link CommissioningService}.
     */
    public final class Builder {

        private final Context appContext;
        private final GoogleSignatureVerifier signatureVerifier;
        private final zzcn metadataFactory = zzcn.zzh();

        @Nullable
        private Executor executor;
        @Nullable
        private Callback callback;

        public Builder(@NonNull Context context) {
            // The verifier is looked up from the context as passed in.
            signatureVerifier = GoogleSignatureVerifier.getInstance(context);
            // Only the application context is kept, so the built service does not hold on to a
            // shorter-lived context such as an Activity.
            appContext = context.getApplicationContext();
        }

        /**
         * Set the {@link Callback} which will be invoked when Google Play services requests
         * commissioning.
         *
         * @param callback to be invoked in
         * {@link Callback#onCommissioningRequested(CommissioningRequestMetadata)}
         * @return the builder, for chaining
         */
        @NonNull
        public Builder setCallback(@NonNull Callback callback) {
            // Calling this again replaces the earlier callback; only the last one set reaches
            // build().
            this.callback = callback;
            return this;
        }

        /**
         * Set the {@link Executor} on which callbacks from Google Play service will execute. This
         * is optional; a default single-threaded executor is used if not set.
         *
         * @param executor to run callback operations on
         * @return the builder, for chaining
         */
        @NonNull
        public Builder setExecutor(@Nullable Executor executor) {
            // Passing null here clears an earlier executor, so build() falls back to the default.
            this.executor = executor;
            return this;
        }

        /**
         * Builds the {@link CommissioningService} with this builder.
         *
         * @return the created {@link CommissioningService}
         */
        @NonNull
        public CommissioningService build() {
            // A callback is required before building, and this check runs before anything else is
            // created; the message points callers to setCallback as the way to supply one.
            ArgumentChecks.zzc(callback, "No callback was specified via setCallback");
            // When no executor was given, each build() call creates its own new single-threaded
            // executor, so that service's callbacks run one at a time in submission order. A
            // builder reused for several builds never shares that default executor between them.
            return new zzbb(
                    new zzbd(appContext, signatureVerifier),
                    callback,
                    executor == null ? Executors.newSingleThreadExecutor() : executor,
                    metadataFactory);
        }

    }

}
