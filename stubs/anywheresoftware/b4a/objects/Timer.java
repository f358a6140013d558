/*
 * Stand-in for the B4A runtime's Timer: while enabled it raises "<eventname>_tick" every
 * interval ms on the main looper.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String tickEvent;
	private long interval;
	private boolean enabled;
	private int generation;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.tickEvent = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
		setEnabled(false);
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		final int gen = ++generation;
		if (!enabled)
			return;
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				if (!Timer.this.enabled || gen != generation)
					return;
				BA.handler.postDelayed(this, interval);
				ba.raiseEvent(Timer.this, tickEvent);
			}
		}, interval);
	}
}
