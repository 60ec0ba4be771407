// Stand-in for Google Mobile Ads' request, which is not served here: it only holds its test devices.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";
	private final List<String> testDevices = new ArrayList<>();

	public static class Builder {
		private final AdRequest request = new AdRequest();

		public Builder addTestDevice(String id) {
			request.testDevices.add(id);
			return this;
		}

		/**
		 * Returns the builder's own request, while the library builds a separate one.
		 */
		public AdRequest build() {
			return request;
		}
	}
}
