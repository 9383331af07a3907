/*
 * Unlike the real SDK, initialize makes no network call and at once reports only the SDK itself as
 * READY.
 */
package adsinit;

import android.content.Context;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's client. No network: initialising reports the SDK itself ready to the
 * registered listener.
 */
public final class AdsClient {
    public final Context context;
    public InitStatusListener initListener;
    public AdapterProvider adapterProvider;

    public AdsClient(Context context) {
        this.context = context;
    }

    public void registerInitListener(InitStatusListener listener) throws RemoteException {
        initListener = listener;
    }

    public void registerAdapterProvider(AdapterProvider provider) throws RemoteException {
        adapterProvider = provider;
    }

    public void initialize() {
        Map<String, String> status = new HashMap<>();
        status.put("com.google.android.gms.ads.MobileAds", "READY");
        if (initListener != null) {
            initListener.onInitialized(status);
        }
    }
}
