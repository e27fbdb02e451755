package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** Stand-in for the ads SDK's ad request (an ad service, not served). Every load of the stand-in goes through send. */
public final class f_2 {
    /** How many requests were sent, for a run to read. */
    public static int sent = 0;

    /** Answers later on the main thread: a load error if the device is offline by then, else the ad. */
    public void send(Context context, Runnable loaded, Consumer<m> failed) {
        sent++;
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            if (network != null && network.isConnected()) loaded.run();
            else failed.accept(new m());
        });
    }

    public static final class a_2 {
        public f_2 a() {
            return new f_2();
        }
    }
}
