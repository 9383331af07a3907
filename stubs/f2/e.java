package f2;

/**
 * Stand-in for Play services tasks' OnSuccessListener (the tasks library is not served here):
 * k(result) is called with a task's result once it has succeeded.
 */
public interface e {
    void k(Object result);
}
