/*
 * Collects small Context-bound helpers used across screens: a connectivity check, screen size,
 * status bar colouring, an installed-package check, favourite icon selection and long toasts. Both
 * constructors keep the context and open the private "login" preferences with an editor. A failure
 * there is only logged and leaves both fields null. Only the second constructor stores a
 * MethodsClickListener, and the static helpers need no instance at all.
 */
package com.belnoro.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belnoro.R;
import com.belnoro.interfaces.MethodsClickListener;

public class Methods {

	private Context context;

	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;

	private MethodsClickListener methodsClickListener;

	public Methods(Context context) {

		this.context = context;
		try {
			sharedPreferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
			editor = sharedPreferences.edit();
		}catch (Throwable e){
			Log.e("cantGetLogin","noData");
		}
	}

	public Methods(Context context, MethodsClickListener listener) {

		this.context = context;
		this.methodsClickListener = listener;
		try {
			sharedPreferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
			editor = sharedPreferences.edit();
		}catch (Throwable e){
			Log.e("cantGetLogin","noData");
		}
	}

	/**
	 * Only mobile and Wi-Fi are queried, and a network that is still connecting counts as
	 * available; a device on another transport alone gets false.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		boolean isMobileAvailable = mobileNetwork != null && mobileNetwork.isConnectedOrConnecting();
		boolean isWifiAvailable = wifiNetwork != null && wifiNetwork.isConnectedOrConnecting();

		return isMobileAvailable || isWifiAvailable;
	}

	/**
	 * Width in pixels as reported by the default display; the Point is filled in, but only x is
	 * returned.
	 */
	public int getScreenWidth() {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		size.x = display.getWidth();
		size.y = display.getHeight();
		return size.x;
	}

	/**
	 * Same lookup as getScreenWidth, but returns the height.
	 */
	public int getScreenHeight() {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		size.x = display.getWidth();
		size.y = display.getHeight();
		return size.y;
	}

	public void setStatusColor(Window window, Toolbar toolbars) {

		// The window must draw system bar backgrounds for setStatusBarColor to take effect.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(context.getResources().getColor(R.color.status_bar));

		if (toolbars != null) {
			// Elevation is given in pixels, so 10 gives a different visual depth on each screen
			// density.
			toolbars.setElevation(10);
		}
	}

	/**
	 * Returns true only if the package exists and is enabled; a missing package gives false
	 * instead of an exception.
	 */
	public static boolean isPackageInstalled(String packagename, PackageManager pm) {
		try {
			ApplicationInfo applicationInfo = pm.getApplicationInfo(packagename, 0);
			return applicationInfo.enabled;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Shows the filled favourites drawable when fav is true and this variant's empty icon
	 * otherwise. fav is unboxed, so null throws NullPointerException. setFavImage, setFavImage2
	 * and setFavImageRing set the same two drawables.
	 */
	public static void setFavImage(Boolean fav,ImageView imageView){
		if (fav) {
			imageView.setImageResource(R.drawable.favorites_button_filled);
		} else {
			imageView.setImageResource(R.drawable.favorites_button_empty);
		}
	}

	/**
	 * Radio variant: the unselected state uses icon_2_favorites.
	 */
	public static void setFavImageRadio(Boolean fav,ImageView imageView){
		if (fav) {
			imageView.setImageResource(R.drawable.favorites_button_filled);
		} else {
			imageView.setImageResource(R.drawable.icon_2_favorites);
		}
	}

	/**
	 * The unselected state uses favorites_button_empty_2.
	 */
	public static void setFavImage3(Boolean fav,ImageView imageView){
		if (fav) {
			imageView.setImageResource(R.drawable.favorites_button_filled);
		} else {
			imageView.setImageResource(R.drawable.favorites_button_empty_2);
		}
	}

	public static void setFavImage2(Boolean fav,ImageView imageView){
		if (fav) {
			imageView.setImageResource(R.drawable.favorites_button_filled);
		} else {
			imageView.setImageResource(R.drawable.favorites_button_empty);
		}
	}

	public static void setFavImageRing(Boolean fav,ImageView imageView){
		if (fav) {
			imageView.setImageResource(R.drawable.favorites_button_filled);
		} else {
			imageView.setImageResource(R.drawable.favorites_button_empty);
		}
	}

	/**
	 * Always shown with LENGTH_LONG.
	 */
	public void showToast(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}
}
