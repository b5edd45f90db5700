/*
 * Ties the app's screens to positions in the activity_classes string array, each entry a class
 * name relative to the package. getActivityIndex maps the current screen to its position, which
 * setupNavigationSpinner and setNavigationSelection use to show it in the action bar's list
 * navigation. startListedActivity goes the other way, from a position to a started screen.
 * handleMenuItem sends the home button to the configured launcher screen and the about item to
 * dialog 0. setWallpaperFromAsset copies an asset image to the wallpaper. Every action-bar helper
 * does nothing when the bar is null.
 */
package com.mivorio.dev307571.app305961;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import junit.framework.Assert;

import java.io.IOException;
import java.io.InputStream;

final class ActivityHelper {
	/**
	 * Matches by exact full class name, so with package a.b and entries {"Home","Photos"} a
	 * context of class a.b.Photos yields 1. Subclasses, classes outside the package and an empty
	 * array all yield -1.
	 */
	static int getActivityIndex (final Context context) {
		int selfIdx = -1;
		final String[] activities = context.getResources().getStringArray(R.array.activity_classes);
		final String classname = context.getClass().getName();
		final String activityPrefix = context.getPackageName() + ".";
		int i;
		for (i = 0, selfIdx = -1; i < activities.length; i++) {
			final String activityTest = activityPrefix + activities[i];
			if (classname.equals(activityTest)) {
				selfIdx = i;
				break;
			}
		}
		return (selfIdx);
	}
	
	static void setNavigationSelection (final ActionBar theBar, final int activityIdx) {
		if (theBar != null) {
			theBar.setSelectedNavigationItem(activityIdx);
		}
	}
	
	static void setActionBarTitle (final ActionBar theBar, final String title) {
		if (theBar != null) {
			theBar.setTitle(title);
		}
	}

	static void setupHomeButton (final ActionBar theBar, final boolean hiddenTitle) {
		if (theBar != null) {
			theBar.setDisplayShowHomeEnabled(true);
			theBar.setHomeButtonEnabled(true);
			theBar.setDisplayShowCustomEnabled(false);
			theBar.setDisplayHomeAsUpEnabled (true);
			theBar.setDisplayHomeAsUpEnabled (false);
			theBar.setDisplayShowTitleEnabled(!hiddenTitle);
		}
	}
	
	/**
	 * Returns true only when the item was acted on; unknown ids return false, as does home when no
	 * launcher intent can be built, leaving the caller to handle the item.
	 */
	static boolean handleMenuItem (final Activity theActionBarHolder, final MenuItem menuItem) {
		boolean handled = true;
		switch (menuItem.getItemId()) {
			case android.R.id.home:
				final Intent sameTaskIntent = getLauncherIntent(theActionBarHolder);
				if (sameTaskIntent != null) {
					theActionBarHolder.startActivity(sameTaskIntent);
				} else {
					// no launcher activity to return to
					handled = false;
				}
				break;

			case R.id.about:
				theActionBarHolder.showDialog(0);
				break;

			default:
				handled = false;
				break;
		}
		return (handled);
	}
	
	/**
	 * Yields null when activity_launcher_name is empty, names no loadable class, names a class
	 * that is not an Activity, or names the calling screen itself, so pressing home on the
	 * launcher screen starts nothing.
	 */
	private static Intent getLauncherIntent (final Context context)
	{
		Intent intent = null;
		String ourPackageName = context.getPackageName();
		String thisActivityName = context.getClass().getName();
		String launcherName = context.getResources().getString(R.string.activity_launcher_name);
		if (!launcherName.equals("")) {
			String launchActivityName = ourPackageName + "." + launcherName;
			Class<?> launchClass;
			Class<Activity> activityClass;
			try {
				activityClass = Activity.class;
				launchClass = Class.forName(launchActivityName);
				if (activityClass.isAssignableFrom(launchClass) && !thisActivityName.equals(launchClass.getName())) {
					intent = new Intent(context, launchClass);
					// CLEAR_TOP finishes the screens above an existing launcher instance in the
					// task instead of pushing another screen on top of them.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		return intent;
	}
	
	static void setupNavigationSpinner (final ActionBar theBar, int activityIdx) {
		// A negative index, which getActivityIndex returns for an unlisted screen, fails here
		// before any bar setup.
		Assert.assertTrue (activityIdx >= 0);
		if (theBar != null) {
			final Context context = theBar.getThemedContext();
			final ArrayAdapter<CharSequence> spinAdapter = ArrayAdapter.createFromResource(context, R.array.activity_titles,
                    R.layout.sherlock_spinner_dropdown_item);
			spinAdapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
			theBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			final ActivityNavigationListener listener = new ActivityNavigationListener (context, activityIdx, theBar);
			theBar.setListNavigationCallbacks (spinAdapter, listener);
		}
	}

	/**
	 * Starts the activity listed at that index of activity_classes; false when its class is
	 * missing.
	 */
	static boolean startListedActivity (final Context context, final int index) {
		final String[] activities = context.getResources().getStringArray(R.array.activity_classes);
		try {
			// An index outside activity_classes throws ArrayIndexOutOfBoundsException, which is
			// not caught; only a missing class gives false.
			final Class<?> activityClass = Class.forName(context.getPackageName() + "." + activities[index]);
			context.startActivity(new Intent(context, activityClass));
			return true;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	/** The About dialog that every screen shows for dialog id 0. */
	static Dialog createAboutDialog (final Activity activity) {
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.about_title)
				.setMessage(R.string.about_text)
				.setPositiveButton(R.string.about_ok, null)
				.create();
	}

	/** Hands the photo asset at that path to the wallpaper manager; false, logged, when it fails. */
	static boolean setWallpaperFromAsset (final Context context, final String assetPath) {
		try {
			final InputStream photo = context.getAssets().open(assetPath);
			// The stream is closed in finally whether or not setStream succeeds; an IOException
			// from open, setStream or close is caught below and reported as false.
			try {
				WallpaperManager.getInstance(context).setStream(photo);
			} finally {
				photo.close();
			}
			return true;
		} catch (IOException e) {
			Log.w("ActivityHelper", "Wallpaper not set: " + e);
			return false;
		}
	}
}
