// Stand-in for the ads SDK's ad request and its builder (no ad service is rebuilt here).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
	/**
	 * A fixed label here; the SDK's own constant is a different device ID.
	 */
	public static final String DEVICE_ID_EMULATOR = "TEST_EMULATOR";

	/** The error code of a load that found no ad. */
	public static final int ERROR_CODE_NO_FILL = 3;

	final List<String> testDevices;

	AdRequest(List<String> testDevices) {
		this.testDevices = new ArrayList<String>(testDevices);
	}

	public static class Builder {
		final List<String> testDevices = new ArrayList<String>();

		public Builder addTestDevice(String device) {
			testDevices.add(device);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(testDevices);
		}
	}
}
