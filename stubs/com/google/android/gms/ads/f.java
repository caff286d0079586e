// Stand-in for the ads SDK's ad request builder (no ad service is rebuilt here).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class f {
	final List<String> testDevices = new ArrayList<String>();

	/** Adds a test device. */
	public f b(String device) {
		testDevices.add(device);
		return this;
	}

	/** Builds the request. */
	public d_2 a() {
		return new d_2(testDevices);
	}
}
