/*
 * Captures ArrayList<TimerData> as a Gson type for decoding the timer_list preference.
 */
package com.prilenor.hugedigitalalarmclock;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class TimerDataListTypeA extends TypeToken<ArrayList<TimerData>> {
}
