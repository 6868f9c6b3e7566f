/*
 * Robolectric tests of the game-settings screen and of the settings file behind it. The first test
 * writes a second deck, board and player set into the app's folders and picks them on the settings
 * screen together with new sizes and scales. It then checks that a new game uses them at once,
 * that a fresh start reads them back, and that OK with nothing picked keeps them. The second test
 * saves the glb fields with beallitasokatMent, zeroes them and reads them back with
 * beallitasokatBeolvas. The helpers ir and valaszt write the data files and choose spinner items.
 */
package com.tornero.ungame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class BeallitasokTest extends UngameTest {

	@Test
	public void settingsScreenOkPlaysAtOnceAndTheNextStartReadsTheSame() throws IOException {
		// The first start copies the bundled data, so the folders exist before ir writes into
		// them.
		inditas();
		ir(glb.cardfolder + "/Masik.xml", "<kartyak><beallitasok hatlap=\"evang_hatlap.png\" elolap=\"evang_elolap.png\"/>"
				+ "<kartya>Egy</kartya><kartya>Kettő</kartya></kartyak>");
		ir(glb.fieldfolder + "/Masikpalya.xml", "<jatekpalya><palyamezo>UNGAME kártya</palyamezo>"
				+ "<palyamezo>Csend</palyamezo><palyamezo>Pihenő</palyamezo><palyamezo>Csend</palyamezo>"
				+ "<palyamezo>KV: kérdezz</palyamezo><palyamezo>Csend</palyamezo></jatekpalya>");
		ir(glb.playerfolder + "/masikok.xml", "<jatekosok>"
				+ "<player picture=\"jatekos05.png\" width=\"90\" height=\"90\" color=\"#EF6C00\" pen=\"#000000\">Eszter</player>"
				+ "<player picture=\"jatekos06.png\" width=\"90\" height=\"90\" color=\"#00838F\" pen=\"#FFFFFF\">Ferenc</player>"
				+ "<player picture=\"jatekos07.png\" width=\"90\" height=\"90\" color=\"#AD1457\" pen=\"#FFFFFF\">Gréta</player>"
				+ "</jatekosok>");
		// A second start lists the new files, so the spinners on the settings screen can offer
		// them.
		MainActivity fomenu = inditas();
		fomenu.findViewById(R.id.fomenu_jatekbeallitasgomb).performClick();
		beallitasok b = megnyit(fomenu, beallitasok.class);
		// The third deck spinner starts on the bundled deck, and the test leaves it there.
		assertEquals("EvangKerdesek", ((Spinner) b.findViewById(R.id.kartyavalaszto3)).getSelectedItem());
		valaszt(b, R.id.kartyavalaszto1, "Masik");
		valaszt(b, R.id.kartyavalaszto2, "Masik");
		valaszt(b, R.id.legorduserset, "masikok");
		valaszt(b, R.id.legordpalyak, "Masikpalya");
		((SeekBar) b.findViewById(R.id.beallitasokseekbar1)).setProgress(1);
		// With progress 1 the counter reads 3. The later jsz check shows that the new game then
		// has three players.
		assertEquals("3", ((TextView) b.findViewById(R.id.beallitasokusercounter)).getText().toString());
		((SeekBar) b.findViewById(R.id.beallitasokSeekBar2)).setProgress(80);
		((SeekBar) b.findViewById(R.id.beallitasokseekbar3)).setProgress(90);
		((EditText) b.findViewById(R.id.beallitasokEditText1)).setText("150");
		((EditText) b.findViewById(R.id.beallitasokEditText2)).setText("220");
		b.findViewById(R.id.beallitasokOK).performClick();
		visszater(fomenu, b);
		// Toast felirat36 follows OK.
		assertTrue(ShadowToast.showedToast(fomenu.getString(R.string.felirat36)));

		fomenu.findViewById(R.id.fomenu_ujjatekvagyfolytatasgomb).performClick();
		megnyit(fomenu, jatekterkicsi.class);
		// The three players of masikok.xml, in file order, replace the default four.
		assertEquals(3, glb.jsz.intValue());
		assertEquals(Arrays.asList("Eszter", "Ferenc", "Gréta"),
				Arrays.asList(glb.jlista.get(0).nev, glb.jlista.get(1).nev, glb.jlista.get(2).nev));
		assertEquals(6, glb.jatekmezolista.size());
		// Decks one and two are Masik, with two cards each. Deck three stays the bundled deck with
		// eight cards.
		assertEquals(Arrays.asList(2, 2, 8), Arrays.asList(glb.kartyakeszlet.get(0).kartyalapok.size(),
				glb.kartyakeszlet.get(1).kartyalapok.size(), glb.kartyakeszlet.get(2).kartyalapok.size()));
		assertEquals(150, glb.cardwidth);

		// A fresh start has to take these values from the saved settings rather than from fields
		// set in this run.
		fomenu = inditas();
		assertEquals(3, glb.jsz.intValue());
		assertEquals(150, glb.cardwidth);
		assertEquals(220, glb.cardheight);
		assertEquals(80, glb.scalex);
		assertEquals(90, glb.scaley);
		// kivpaklik holds the three deck files first, then the player file, then the board file.
		List<String> fajlok = Arrays.asList("Masik.xml", "Masik.xml", "EvangKerdesek.xml", "masikok.xml", "Masikpalya.xml");
		assertEquals(fajlok, glb.kivpaklik);

		// OK with the spinners untouched and the width cleared keeps the files and the width.
		fomenu.findViewById(R.id.fomenu_jatekbeallitasgomb).performClick();
		b = megnyit(fomenu, beallitasok.class);
		((EditText) b.findViewById(R.id.beallitasokEditText1)).setText("");
		b.findViewById(R.id.beallitasokOK).performClick();
		visszater(fomenu, b);
		// Clearing the width text does not reset it to a default: 150 stays, as do all five file
		// choices.
		assertEquals(fajlok, glb.kivpaklik);
		assertEquals(150, glb.cardwidth);
	}

	/**
	 * Writes UTF-8 bytes, so accented names such as Gréta read back intact. Files.write replaces
	 * any existing file.
	 */
	static void ir(String fajl, String xml) throws IOException {
		Files.write(new File(fajl).toPath(), xml.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Selects the last item whose text equals nev. If none matches, the selection does not change.
	 */
	static void valaszt(beallitasok b, int id, String nev) {
		Spinner s = (Spinner) b.findViewById(id);
		for (int i = 0; i < s.getCount(); i++) {
			if (s.getItemAtPosition(i).equals(nev)) s.setSelection(i);
		}
		// Runs the work posted to the main looper, so the spinner's selection listener fires
		// before the next step.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Round trip through the settings file only, with no screen involved.
	 */
	@Test
	public void savedSettingsReadBackToTheSameValues() {
		inditas();
		glb.cardwidth = 111;
		glb.cardheight = 222;
		glb.scalex = 33;
		glb.scaley = 44;
		glb.jsz = 7;
		String[] fajlok = {"a.xml", "b.xml", "c.xml", "j.xml", "p.xml"};
		for (int i = 0; i < 5; i++) glb.kivpaklik.set(i, fajlok[i]);
		glb.beallitasokatMent();
		// Zeroing every field proves that the later values come from the file rather than from
		// memory.
		glb.cardwidth = glb.cardheight = glb.scalex = glb.scaley = glb.jsz = 0;
		for (int i = 0; i < 5; i++) glb.kivpaklik.set(i, "");

		// Reads the file that beallitasokatMent wrote and must report success.
		assertTrue(glb.beallitasokatBeolvas(glb.alapkonyvtar + "/" + glb.settingsfile));
		assertEquals(Arrays.asList(111, 222, 33, 44, 7),
				Arrays.asList(glb.cardwidth, glb.cardheight, glb.scalex, glb.scaley, glb.jsz));
		assertEquals(Arrays.asList(fajlok), glb.kivpaklik);
	}
}
