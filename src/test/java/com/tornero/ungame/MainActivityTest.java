/*
 * Tests of the main menu activity. On a new install the first start copies the bundled data files
 * and loads one deck, player set and board with four of twenty players playing. A missing settings
 * or player file each shows its own toast. Preferences changed from the options menu apply when
 * that screen returns, the edit item clears them, and the exit item finishes the activity.
 */
package com.tornero.ungame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends UngameTest {

	@Test
	public void startCopiesDataAndShowsMainMenu() {
		MainActivity fomenu = inditas();
		// Files that must exist under the app folder after the first start.
		for (String f : new String[] {"settings.xml", "cards/EvangKerdesek.xml", "players/jatekosok.xml",
				"fields/jatekpalya.xml", "pictures/ungame_sc1.jpg", "pictures/jatekos20.png"}) {
			assertTrue(f, new File(glb.alapkonyvtar, f).exists());
		}
		assertEquals(Arrays.asList("EvangKerdesek"), glb.paklik1);
		assertEquals(Arrays.asList("jatekosok"), glb.paklik4);
		assertEquals(Arrays.asList("jatekpalya"), glb.palyak);
		assertEquals(4, glb.jsz.intValue());
		// jlista holds all twenty bundled players, although only jsz of them play.
		assertEquals(20, glb.jlista.size());
		assertEquals("Anna", glb.jlista.get(0).nev);
		assertEquals(0, ShadowToast.shownToastCount());
		// Lists the visible main menu buttons. The end-game button stays hidden before any game,
		// so three labels appear.
		StringBuilder menu = new StringBuilder("Main menu:");
		for (int id : new int[] {R.id.fomenu_jatekbeallitasgomb, R.id.fomenu_jatekosbeallitasgomb,
				R.id.fomenu_ujjatekvagyfolytatasgomb, R.id.fomenu_vegegomb}) {
			Button b = (Button) fomenu.findViewById(id);
			if (b.getVisibility() == View.VISIBLE) menu.append(" [").append(b.getText()).append("]");
		}
		System.out.println(menu);
		assertEquals("Main menu: [Játék beállítások] [Játékosok] [" + fomenu.getString(R.string.felirat29) + "]",
				menu.toString());
	}

	@Test
	public void missingSettingsAndPlayerFileShowTheirToasts() {
		inditas();
		// Deleting these files after a first install makes the next start find them missing.
		new File(glb.alapkonyvtar, glb.settingsfile).delete();
		new File(glb.playerfolder, "jatekosok.xml").delete();
		// Clears the first start's toasts, so only the second start's toasts are checked.
		ShadowToast.reset();
		MainActivity fomenu = inditas();
		assertTrue(ShadowToast.showedToast(fomenu.getString(R.string.felirat37)));
		assertTrue(ShadowToast.showedToast(fomenu.getString(R.string.felirat45)));
	}

	@Test
	public void preferencesFromMenuTakeEffectOnReturn() {
		MainActivity fomenu = inditas();
		// The PopupMenu only supplies an empty Menu for onCreateOptionsMenu to fill.
		Menu menu = new PopupMenu(fomenu, fomenu.findViewById(R.id.fomenu_vegegomb)).getMenu();
		fomenu.onCreateOptionsMenu(menu);
		assertEquals(fomenu.getString(R.string.menuGameSettings), menu.findItem(R.id.menuGameSettings).getTitle());
		shadowOf(fomenu).clickMenuItem(R.id.menuGameSettings);
		SetPreferenceActivity beall = megnyit(fomenu, SetPreferenceActivity.class);
		// Every key listed here must be present on the preferences screen.
		for (String k : new String[] {"number_of_players", "cards_width", "cards_height", "cards_sets1",
				"card_sets2", "card_sets3", "players", "board"}) {
			assertNotNull(k, beall.findPreference(k));
		}
		((ListPreference) beall.findPreference("number_of_players")).setValue("7");
		((EditTextPreference) beall.findPreference("cards_width")).setText("150");
		((EditTextPreference) beall.findPreference("cards_height")).setText("");
		// Back finishes the preferences screen. visszater returns its result, and the menu then
		// applies the values.
		beall.onBackPressed();
		visszater(fomenu, beall);
		assertEquals(7, glb.jsz.intValue());
		assertEquals(150, glb.cardwidth);
		// The emptied height comes back as 180, not as empty or zero.
		assertEquals(180, glb.cardheight);
	}

	@Test
	public void editSettingsClearsPreferencesAndExitFinishes() {
		MainActivity fomenu = inditas();
		// commit writes at once, so a non-empty preference store exists before the menu item runs.
		glb.mySharedPreferences.edit().putString("number_of_players", "5").commit();
		shadowOf(fomenu).clickMenuItem(R.id.menuEditSettings);
		// menuEditSettings removes every stored preference.
		assertTrue(glb.mySharedPreferences.getAll().isEmpty());
		shadowOf(fomenu).clickMenuItem(R.id.menuExit);
		assertTrue(fomenu.isFinishing());
	}
}
