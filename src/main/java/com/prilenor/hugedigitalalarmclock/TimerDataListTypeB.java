/*
 * Captures the same ArrayList<TimerData> Gson type as TimerDataListTypeA.
 */
package com.prilenor.hugedigitalalarmclock;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class TimerDataListTypeB extends TypeToken<ArrayList<TimerData>> {
}
