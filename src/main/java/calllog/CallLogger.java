package calllog;

import androidx.lifecycle.MethodCallsLogger;

import java.util.HashMap;

/**
 * The lifecycle's method-call logger with its record open: calledMethods maps a method name to
 * the bits of the call types already delivered.
 */
public class CallLogger extends MethodCallsLogger {
    public final HashMap<String, Integer> calledMethods = new HashMap<>();

    @Override
    public boolean approveCall(String name, int type) {
        Integer mask = calledMethods.get(name);
        int previous = mask != null ? mask : 0;
        calledMethods.put(name, previous | type);
        // True only the first time this call type is seen for the name. Example: with mask 0b01,
        // type 0b10 stores 0b11 and is approved, and the same type again is refused.
        return (previous & type) == 0;
    }
}
