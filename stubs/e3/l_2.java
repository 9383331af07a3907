package e3;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Database's Validation: a(path) and b(root path, may start with .info) check
 * a path string; c(value) checks the keys of a value about to be written.
 */
public final class l_2 {
    private static final Pattern INVALID_PATH = Pattern.compile("[\\[\\]\\.#$]");
    private static final Pattern INVALID_KEY = Pattern.compile("[\\[\\]\\.#\\$/\\u0000-\\u001F\\u007F]");

    public static void a(String path) {
        if (INVALID_PATH.matcher(path).find()) {
            throw new W2.b_2("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    public static void b(String path) {
        if (path.startsWith(".info")) {
            a(path.substring(5));
        } else if (path.startsWith("/.info")) {
            a(path.substring(6));
        } else {
            a(path);
        }
    }

    public static void c(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = (String) entry.getKey();
                boolean special = key.equals(".value") || key.equals(".priority") || key.equals(".sv");
                if (!special && (key.isEmpty() || INVALID_KEY.matcher(key).find())) {
                    throw new W2.b_2("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
                }
                c(entry.getValue());
            }
        } else if (value instanceof List) {
            for (Object item : (List<?>) value) {
                c(item);
            }
        }
    }
}
