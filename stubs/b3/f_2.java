package b3;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Database's Repo: an in-memory tree of plain values (maps for inner nodes)
 * that never connects anywhere. setValue stores a node's value at a path and reports completion;
 * getValue reads back what is stored at a path (null when nothing is).
 */
public final class f_2 {
    public final String a;
    public final c_2 h_2;
    private final Map<String, Object> root = new LinkedHashMap<>();

    public f_2(String databaseUrl, c_2 context) {
        this.a = databaseUrl;
        this.h_2 = context;
    }

    @SuppressWarnings("unchecked")
    public final void setValue(d_2 path, i3.m_2 node, e3.j_2 listener, W2.c_2 reference) {
        synchronized (root) {
            Map<String, Object> parent = root;
            List<String> keys = path.keys;
            for (int i = 0; i < keys.size() - 1; i++) {
                Object child = parent.get(keys.get(i));
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    parent.put(keys.get(i), child);
                }
                parent = (Map<String, Object>) child;
            }
            if (keys.isEmpty()) {
                root.clear();
                if (node.value instanceof Map) root.putAll((Map<String, Object>) node.value);
            } else if (node.value == null) {
                parent.remove(keys.get(keys.size() - 1));
            } else {
                parent.put(keys.get(keys.size() - 1), node.value);
            }
        }
        // Completion is reported at once here; Firebase Database reports it only once the server
        // confirms the write.
        listener.a(null, reference);
    }

    public final Object getValue(d_2 path) {
        synchronized (root) {
            Object value = root;
            for (String key : path.keys) {
                if (!(value instanceof Map)) return null;
                value = ((Map<?, ?>) value).get(key);
            }
            return value;
        }
    }
}
