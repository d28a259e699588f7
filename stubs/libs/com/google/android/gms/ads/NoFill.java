package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Part of the Google Mobile Ads stand-in: no ad is ever served here, so every load ends in this
 * failure, handed to the caller's callback later on the main thread.
 */
public final class NoFill {
    private NoFill() {
    }

    public static void post(Consumer<LoadAdError> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(
                new LoadAdError(3, "No ad to show.", "com.google.android.gms.ads")));
    }
}
