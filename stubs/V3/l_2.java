package V3;

/**
 * Stand-in for Kotlin's Function1 (one-argument function) as androidx activity's EdgeToEdge uses it
 * for SystemBarStyle's dark-mode detector.
 */
public interface l_2 {
    Object f(Object argument);
}
