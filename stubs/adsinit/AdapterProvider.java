package adsinit;

/**
 * Stand-in for the ads SDK's mediation adapter provider: this app has no mediation adapters, so
 * it provides none.
 */
public final class AdapterProvider {
}
