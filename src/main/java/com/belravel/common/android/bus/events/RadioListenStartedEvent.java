package com.belravel.common.android.bus.events;

/** Sent on the RxBus when the user starts listening to the team's radio broadcast. */
public class RadioListenStartedEvent {
}
