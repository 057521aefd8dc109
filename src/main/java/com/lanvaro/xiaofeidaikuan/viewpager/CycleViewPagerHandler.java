/*
 * Handler subclass that keeps a Context and adds no message handling of its own.
 */
package com.lanvaro.xiaofeidaikuan.viewpager;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends Handler {

	Context context;

	public CycleViewPagerHandler(Context context) {
		// The no-argument Handler constructor binds to the calling thread's Looper, so construct
		// this on a thread that has one.
		super();
		this.context = context;
	}
};
