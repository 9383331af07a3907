package e3;

import java.net.URI;

/**
 * Stand-in for Firebase Database's Utilities: a the hex digits, d(url) splits a database URL into
 * its root and path.
 */
public final class k_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();

    public static g_2 d(String url) {
        try {
            URI uri = new URI(url);
            if (uri.getScheme() == null || uri.getHost() == null) {
                throw new IllegalArgumentException("no scheme or host");
            }
            String root = uri.getScheme() + "://" + uri.getHost();
            String path = uri.getPath() == null ? "" : uri.getPath();
            return new g_2(root, new b3.d_2(path));
        } catch (Exception exception) {
            throw new W2.b_2("Invalid Firebase Database url specified: " + url);
        }
    }
}
