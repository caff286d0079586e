// Stand-in for the ads SDK's ad request (no ad service is rebuilt here).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
	/** Names the emulator as a test device. */
	public static final String a = "TEST_EMULATOR";

	final List<String> testDevices;

	d_2(List<String> testDevices) {
		this.testDevices = new ArrayList<String>(testDevices);
	}
}
