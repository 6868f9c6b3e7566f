package com.tornero.ungame;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Preferences screen of the options menu. Its keys are the ones MainActivity.loadPref reads when
 * this screen returns.
 */
public class SetPreferenceActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
