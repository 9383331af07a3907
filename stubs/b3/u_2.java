package b3;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Database's ValidationPath: the keys a of a write location and their length
 * b in UTF-8 bytes (with separators); c() checks the limits, g(value) also checks the keys inside
 * the value.
 */
public final class u_2 {
    public List<String> a;
    public int b;

    public static int f(CharSequence key) {
        return key.toString().getBytes(StandardCharsets.UTF_8).length;
    }

    public final void c() {
        if (b > 768) {
            throw new W2.b_2("Data has a key path longer than 768 bytes (" + b + ").");
        }
        if (a.size() > 32) {
            throw new W2.b_2("Path specified exceeds the maximum depth that can be written (32) or object contains a cycle");
        }
    }

    public final void g(Object value) {
        if (!(value instanceof Map)) return;
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            String key = String.valueOf(entry.getKey());
            if (key.startsWith(".")) continue;
            a.add(key);
            b += f(key) + 1;
            c();
            g(entry.getValue());
            a.remove(a.size() - 1);
            b -= f(key) + 1;
        }
    }
}
