package adsinit;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ads SDK's setting manager: one per process; starts the client once and tells
 * the queued listeners when it is ready.
 */
public final class AdsSettingManager {
    private static AdsSettingManager instance;

    public final Object lock = new Object();
    public final Object clientLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final List<InitListener> listeners = new ArrayList<>();
    public AdsClient client;
    public Map<String, String> status = new HashMap<>();

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    public void createClient(Context context) {
        if (client == null) {
            client = new AdsClient(context.getApplicationContext());
        }
    }

    public void initialize(Context context) {
        createClient(context);
        client.initialize();
    }

    public Map<String, String> getStatus() {
        synchronized (lock) {
            return new HashMap<>(status);
        }
    }

    /** Called by the client's listener: marks the SDK started and tells the waiting listeners. */
    public void onInitialized(Map<String, String> newStatus) {
        List<InitListener> waiting;
        synchronized (lock) {
            status = new HashMap<>(newStatus);
            isInitializing = false;
            isInitialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitListener listener : waiting) {
            listener.onInitializationComplete(getStatus());
        }
    }
}
