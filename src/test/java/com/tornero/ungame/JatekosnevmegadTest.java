/*
 * Tests of the players screen jatekosnevmegad. It is opened from the main menu, lists the playing
 * players in a spinner, shows the chosen player's name and picture, and stores an edited name. One
 * test serves a fake media provider, Media, and plays the gallery result through valaszt. It
 * checks that only an external media item changes a player's picture, and that a game still runs
 * with players who have no picture.
 */
package com.tornero.ungame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class JatekosnevmegadTest extends UngameTest {

	/**
	 * Clicks the players button and builds the screen that the click started.
	 */
	jatekosnevmegad jatekosokMegnyit(MainActivity fomenu) {
		fomenu.findViewById(R.id.fomenu_jatekosbeallitasgomb).performClick();
		return megnyit(fomenu, jatekosnevmegad.class);
	}

	@Test
	public void playersScreenShowsPlayerAndStoresTypedName() {
		MainActivity fomenu = inditas();
		jatekosnevmegad j = jatekosokMegnyit(fomenu);
		Spinner lista = (Spinner) j.findViewById(R.id.jlegord2);
		EditText nev = (EditText) j.findViewById(R.id.jnev_textfield);
		// The list has four entries, which matches the default player count, while jlista holds 20
		// players.
		assertEquals(4, lista.getCount());
		// Entry labels are 1-based: position 1 reads "2 " plus felirat44.
		assertEquals("2 " + j.getString(R.string.felirat44), lista.getItemAtPosition(1));
		lista.setSelection(1);
		ShadowLooper.idleMainLooper();
		assertEquals("Bence", nev.getText().toString());
		ImageView kep = (ImageView) j.findViewById(R.id.jkep);
		// The centre pixel of the 90x90 picture carries the player's colour.
		assertEquals(Color.parseColor(glb.jlista.get(1).jcolor),
				((BitmapDrawable) kep.getDrawable()).getBitmap().getPixel(45, 45));

		nev.setText("Zsófi");
		j.findViewById(R.id.nevok).performClick();
		// nevok writes the typed name straight into jlista, at the selected index 1.
		assertEquals("Zsófi", glb.jlista.get(1).nev);
		j.findViewById(R.id.jatekosnevekButton1).performClick();
		visszater(fomenu, j);

		fomenu.findViewById(R.id.fomenu_ujjatekvagyfolytatasgomb).performClick();
		jatekterkicsi jatek = megnyit(fomenu, jatekterkicsi.class);
		assertEquals(4, glb.jsz.intValue());
		// One click on the name passes the turn from player 0 to player 1, whose label now shows
		// the edited name.
		jatek.findViewById(R.id.jatekterkicsijatekosnev).performClick();
		assertEquals("Zsófi", ((TextView) jatek.findViewById(R.id.jatekterkicsijatekosnev)).getText().toString());
	}

	@Test
	public void pickedMediaPictureBecomesPlayerPictureOnlyFromExternal() throws IOException {
		Robolectric.buildContentProvider(Media.class).create("media");
		inditas();
		// Players who have not picked a picture yet.
		StringBuilder xml = new StringBuilder("<jatekosok>");
		for (String nev : new String[] {"Anna", "Bence", "Csilla", "Dániel"}) {
			// An empty picture attribute gives all four players no picture.
			xml.append("<player picture=\"\" width=\"90\" height=\"90\" color=\"#C62828\" pen=\"#FFFFFF\">")
					.append(nev).append("</player>");
		}
		BeallitasokTest.ir(glb.playerfolder + "/jatekosok.xml", xml.append("</jatekosok>").toString());
		MainActivity fomenu = inditas();
		jatekosnevmegad j = jatekosokMegnyit(fomenu);
		String kep = glb.picturefolder + "/jatekos05.png";
		// Media maps item 5 to jatekos05.png, and that path becomes player 0's picture.
		valaszt(j, "content://media/external/images/media/5");
		assertEquals(kep, glb.jlista.get(0).kepfilefullpath);
		// A URI from a different authority leaves the picture path as it was.
		valaszt(j, "content://com.masik.kepek/kepek/7");
		assertEquals(kep, glb.jlista.get(0).kepfilefullpath);
		j.findViewById(R.id.jatekosnevekButton1).performClick();
		visszater(fomenu, j);

		fomenu.findViewById(R.id.fomenu_ujjatekvagyfolytatasgomb).performClick();
		jatekterkicsi jatek = megnyit(fomenu, jatekterkicsi.class);
		jatek.findViewById(R.id.jatekterkicsijatekosnev).performClick();
		// The game screen still opens and passes the turn with pictureless players.
		assertEquals("Bence", ((TextView) jatek.findViewById(R.id.jatekterkicsijatekosnev)).getText().toString());
	}

	/** Taps the picture and plays the gallery: the picked item comes back to the screen. */
	static void valaszt(jatekosnevmegad j, String elem) {
		j.findViewById(R.id.jkep).performClick();
		// Takes the intent that the tap started for a result, and expects an image picker request.
		Intent keres = shadowOf(j).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, keres.getAction());
		assertEquals("image/*", keres.getType());
		// Feeds a RESULT_OK answer carrying the chosen URI back to the screen's result handler.
		shadowOf(j).receiveResult(keres, Activity.RESULT_OK, new Intent().setData(Uri.parse(elem)));
	}

	/** Plays the host's media provider: an item's file is the player picture of its number. */
	public static class Media extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] oszlopok, String s, String[] a, String r) {
			// Builds the cursor with the requested columns and puts a single path into its first
			// row.
			MatrixCursor c = new MatrixCursor(oszlopok);
			// %02d zero-pads the number: for example, item 5 gives jatekos05.png in the picture
			// folder. A last segment that is not a number makes parseInt throw.
			c.addRow(new Object[] {String.format("%s/jatekos%02d.png", glb.picturefolder,
					Integer.parseInt(uri.getLastPathSegment()))});
			return c;
		}

		@Override
		public String getType(Uri uri) {
			// The tests call query only, so the other operations return empty results.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues v) {
			return null;
		}

		@Override
		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}
}
