package b3;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Database's Path: the keys from the root, parsed from a slash-separated
 * string.
 */
public final class d_2 {
    public final List<String> keys;

    public d_2(String path) {
        keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
    }

    private d_2(List<String> keys) {
        this.keys = keys;
    }

    public final boolean isEmpty() {
        return keys.isEmpty();
    }

    // child(path): this path followed by the other
    public final d_2 i(d_2 child) {
        List<String> joined = new ArrayList<>(keys);
        joined.addAll(child.keys);
        return new d_2(joined);
    }

    // The last key, null for the root
    public final i3.c_2 x() {
        return keys.isEmpty() ? null : new i3.c_2(keys.get(keys.size() - 1));
    }

    @Override
    public String toString() {
        return keys.isEmpty() ? "/" : "/" + String.join("/", keys);
    }
}
