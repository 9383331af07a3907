package adsinit;

/**
 * Stand-in for one ads SDK flag: a key with its default; value() reads its current value.
 */
public final class AdsFlag {
    public final String key;
    public final Object defaultValue;

    public AdsFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object value() {
        return AdsFlags.instance.reader.read(this);
    }
}
