package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the billing library's log and answer helpers: a response code (a) and debug
 * message (c) read from a store answer, and log lines (d verbose, e and f warnings).
 */
public final class o_2 {
    public static int a(Bundle answer, String tag) {
        if (answer == null) {
            e(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = answer.get("RESPONSE_CODE");
        if (code == null) {
            d(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        e(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static String c(Bundle answer, String tag) {
        Object message = answer == null ? null : answer.get("DEBUG_MESSAGE");
        return message instanceof String ? (String) message : "";
    }

    public static void d(String tag, String message) {
        Log.v(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
