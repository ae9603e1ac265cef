package com.belnoro.ui.animatedwallpapers.async;

import android.os.AsyncTask;
import android.os.Bundle;

/**
 * Background work of the animated wallpaper screens. The result goes to the listener on the main
 * thread: a null fail code means onCompleted, any other one onFailed.
 */
public abstract class MyAsync extends AsyncTask<Void, Void, Integer> {

	public interface MyAsyncInterface {
		void onCompleted(int actionCode, Bundle data);

		void onFailed(int actionCode, Bundle data);
	}

	private MyAsyncInterface listener;

	public void setListener(MyAsyncInterface listener) {
		this.listener = listener;
	}

	protected abstract int getActionCode();

	protected abstract Bundle getResult();

	@Override
	protected void onPostExecute(Integer failCode) {
		if (listener == null) {
			return;
		}
		if (failCode == null) {
			listener.onCompleted(getActionCode(), getResult());
		} else {
			Bundle data = new Bundle();
			data.putInt("fail_code", failCode);
			listener.onFailed(getActionCode(), data);
		}
	}
}
