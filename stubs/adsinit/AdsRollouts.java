package adsinit;

/**
 * Stand-in for the ads SDK's rollout switches for starting on a background or secondary
 * executor; both off unless set in the flag store.
 */
public final class AdsRollouts {
    public static final AdsFlag backgroundThread = new AdsFlag("gads:init:bg_thread_rollout", false);
    public static final AdsFlag secondaryThread = new AdsFlag("gads:init:secondary_thread_rollout", false);
}
