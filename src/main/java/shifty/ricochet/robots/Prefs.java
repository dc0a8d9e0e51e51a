/*
 * Shows the settings screen, built from the settings XML resource. Its static getters read the
 * path, timer, board and countdown settings from the app's default shared preferences. Each getter
 * falls back to the default declared beside its key when no value is stored.
 */
package shifty.ricochet.robots;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/************************************************************
 * Class that implements the Settings menu
 */
public class Prefs extends PreferenceActivity
	{
	private static final String OPT_PATHS = "paths";
	private static final boolean OPT_PATHS_DEF = true;

	private static final String OPT_TIMER = "timer";
	private static final boolean OPT_TIMER_DEF = true;

	private static final String OPT_BOARD = "board";
	private static final int OPT_BOARD_DEF = 1;

	private static final String OPT_COUNTDOWN = "countdown";
	private static final int OPT_COUNTDOWN_DEF = 30;

	@Override
	protected void onCreate(Bundle b)
		{
		super.onCreate(b);
		// The PreferenceActivity saves edited values to the default shared preferences, which is
		// the store the getters below read.
		addPreferencesFromResource(R.xml.settings);
		}

	public static boolean getPath(Context context)
		{
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return sp.getBoolean(Prefs.OPT_PATHS, Prefs.OPT_PATHS_DEF);
		}

	public static boolean getTimer(Context context)
		{
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return sp.getBoolean(Prefs.OPT_TIMER, Prefs.OPT_TIMER_DEF);
		}

	public static int getBoard(Context context)
		{
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		// The default is returned only when the key has no stored value.
		return sp.getInt(Prefs.OPT_BOARD, Prefs.OPT_BOARD_DEF);
		}

	public static int getCountdown(Context context)
		{
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return sp.getInt(Prefs.OPT_COUNTDOWN, Prefs.OPT_COUNTDOWN_DEF);
		}
	}
