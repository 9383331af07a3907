package adsinit;

import java.util.Map;

/**
 * Stand-in for the ads SDK's initialisation listener: status maps each adapter to its state.
 */
public interface InitListener {
    void onInitializationComplete(Map<String, String> status);
}
