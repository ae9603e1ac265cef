package com.belnoro.ui.animatedwallpapers.utils;

import android.content.Context;

import java.io.File;

/**
 * Each animated wallpaper's files are unpacked into their own folder, files/backgrounds/<id>.
 */
public class StorageHelper {

	public static File getBackgroundFolder(String id, Context context) {
		return new File(new File(context.getFilesDir(), "backgrounds"), id);
	}

	/**
	 * True when the wallpaper's folder exists and holds at least one file.
	 */
	public static boolean backgroundExist(String id, Context context) {
		File[] files = getBackgroundFolder(id, context).listFiles();
		return files != null && files.length > 0;
	}

	public static boolean backgroundExist(int id, Context context) {
		return backgroundExist(String.valueOf(id), context);
	}

	/**
	 * Deletes the folder with everything below it.
	 */
	public static void deleteFolder(File folder) {
		File[] files = folder.listFiles();
		if (files != null) {
			for (File file : files) {
				deleteFolder(file);
			}
		}
		folder.delete();
	}
}
