/*
 * Runs as an AsyncTask: a progress dialog that cannot be cancelled is shown on the main thread,
 * the zip is streamed from the URL UrlFactory builds and unpacked on a worker thread, and the
 * dialog is dismissed before MyAsync hands the result to the listener. The download counts as a
 * success only when the background folder ends up holding at least one file.
 */
package com.belnoro.ui.animatedwallpapers.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.belnoro.R;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperItems;
import com.belnoro.ui.animatedwallpapers.utils.StorageHelper;
import com.belnoro.ui.animatedwallpapers.utils.UrlFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads an item's zip and unpacks its files into the item's background folder. Reports action
 * 1: onCompleted with the item under "item", or onFailed with fail_code 1 for a timeout and 2 for
 * any other error (the partly written folder is removed).
 */
public class WallpaperDownloader extends MyAsync {

	public static final int ACTION_DOWNLOAD = 1;
	private static final int FAIL_TIMEOUT = 1, FAIL_ERROR = 2;

	private final Context context;
	private final AnimatedWallpaperItems item;
	private ProgressDialog progressDialog;

	public WallpaperDownloader(Context context, AnimatedWallpaperItems item) {
		this.context = context;
		this.item = item;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(context.getString(R.string.downloading));
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	protected Integer doInBackground(Void... voids) {
		File folder = StorageHelper.getBackgroundFolder(item.getImg_id(), context);
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new URL(UrlFactory.getDownloadUrl(item)).openConnection();
			// 15 second limits on connecting and on each read; either one expiring raises
			// SocketTimeoutException.
			con.setConnectTimeout(15000);
			con.setReadTimeout(15000);
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
				// Returned before the folder is created, so a reply other than 200 writes nothing.
				return FAIL_ERROR;
			}
			folder.mkdirs();
			try (ZipInputStream zip = new ZipInputStream(con.getInputStream())) {
				ZipEntry entry;
				while ((entry = zip.getNextEntry()) != null) {
					// Only the file name is kept, so an entry can't leave the folder.
					File file = new File(folder, new File(entry.getName()).getName());
					// Directory entries are skipped; files with the same name in different
					// subfolders, such as a/layer_0.png and b/layer_0.png, land in one file, the
					// later entry overwriting it.
					if (!entry.isDirectory()) {
						// copy stops at the end of the current entry, because ZipInputStream reads
						// -1 there.
						copy(zip, file);
					}
				}
			}
			// An archive without file entries leaves the folder empty and fails here.
			return StorageHelper.backgroundExist(item.getImg_id(), context) ? null : FAIL_ERROR;
		} catch (SocketTimeoutException e) {
			// This catch comes before the general Exception handler, which would otherwise take
			// the timeout; partly written files are removed.
			StorageHelper.deleteFolder(folder);
			return FAIL_TIMEOUT;
		} catch (Exception e) {
			e.printStackTrace();
			StorageHelper.deleteFolder(folder);
			return FAIL_ERROR;
		} finally {
			if (con != null) {
				// The connection is closed on every exit, including the early non-200 return.
				con.disconnect();
			}
		}
	}

	private static void copy(InputStream in, File file) throws Exception {
		try (OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		}
	}

	@Override
	protected void onPostExecute(Integer failCode) {
		// The dialog closes before super passes the result to the listener.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onPostExecute(failCode);
	}

	@Override
	protected int getActionCode() {
		return ACTION_DOWNLOAD;
	}

	@Override
	protected Bundle getResult() {
		Bundle data = new Bundle();
		data.putParcelable("item", item);
		return data;
	}
}
