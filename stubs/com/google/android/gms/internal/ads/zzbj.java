// Stand-in for the ad SDK's parser exception (shrunk name zzbj), which no served library holds.
package com.google.android.gms.internal.ads;

public class zzbj extends Exception {

    private zzbj(String message, Throwable cause) {
        super(message, cause);
    }

    public static zzbj a(String message, Throwable cause) {
        return new zzbj(message, cause);
    }
}
