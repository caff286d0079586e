// Stand-in for the ads SDK's banner view: it serves no ad, so every load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	a_2 listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(a_2 listener) {
		this.listener = listener;
	}

	/** Loads a banner: the listener hears of a failed load once this call has returned. */
	public void a(d_2 request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.a(j.NO_FILL);
				}
			}
		});
	}

	/** Resumes the banner. */
	public void a() {
	}

	/** Pauses the banner. */
	public void b() {
	}

	/** Destroys the banner. */
	public void c() {
	}
}
