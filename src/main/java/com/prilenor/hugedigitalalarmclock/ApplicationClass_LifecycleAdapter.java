package com.prilenor.hugedigitalalarmclock;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import java.util.HashMap;

import calllog.CallLogger;

public class ApplicationClass_LifecycleAdapter implements GeneratedAdapter {
  public final ApplicationClass app;

  public ApplicationClass_LifecycleAdapter(ApplicationClass app) {
    this.app = app;
  }

  /**
   * Called by the lifecycle, which finds this class by its name; the logger is only given when
   * several adapters share it.
   */
  @Override
  public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny,
        MethodCallsLogger logger) {
    callMethods(event, onAny, logger instanceof CallLogger ? (CallLogger) logger : null);
  }

  /**
   * Sends lifecycle events to the app; only ON_START is handled and onAny events are ignored.
   */
  public final void callMethods(Lifecycle.Event event,
        boolean onAny, CallLogger myLogger) {
    boolean hasLogger = myLogger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // Skip the call when the logger has already seen it
        HashMap calledMethods = myLogger.calledMethods;
        Integer mask = (Integer) calledMethods.get("onMoveToForeground");
        int previous = mask != null ? mask : 0;
        // Bit 1 records an earlier call, so a shared logger delivers onMoveToForeground at most
        // once.
        boolean wasCalled = (previous & 1) != 0;
        calledMethods.put("onMoveToForeground", previous | 1);
        if (wasCalled) {
          return;
        }
      }
      app.onMoveToForeground();
    }
  }
}
