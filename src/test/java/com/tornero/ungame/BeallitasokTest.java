package com.tornero.ungame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BeallitasokTest extends UngameTest {

	@Test
	public void settingsScreenOkSavesSettingsThatTheNextStartReads() {
		MainActivity fomenu = inditas();
		fomenu.findViewById(R.id.fomenu_jatekbeallitasgomb).performClick();
		beallitasok b = megnyit(fomenu, beallitasok.class);
		assertEquals("EvangKerdesek", ((Spinner) b.findViewById(R.id.kartyavalaszto3)).getSelectedItem());
		assertEquals("jatekosok", ((Spinner) b.findViewById(R.id.legorduserset)).getSelectedItem());
		assertEquals("jatekpalya", ((Spinner) b.findViewById(R.id.legordpalyak)).getSelectedItem());
		((SeekBar) b.findViewById(R.id.beallitasokseekbar1)).setProgress(4);
		assertEquals("6", ((TextView) b.findViewById(R.id.beallitasokusercounter)).getText().toString());
		((SeekBar) b.findViewById(R.id.beallitasokSeekBar2)).setProgress(80);
		((SeekBar) b.findViewById(R.id.beallitasokseekbar3)).setProgress(90);
		((EditText) b.findViewById(R.id.beallitasokEditText1)).setText("150");
		((EditText) b.findViewById(R.id.beallitasokEditText2)).setText("220");
		b.findViewById(R.id.beallitasokOK).performClick();
		visszater(fomenu, b);
		assertTrue(ShadowToast.showedToast(fomenu.getString(R.string.felirat36)));

		inditas();
		assertEquals(6, glb.jsz.intValue());
		assertEquals(150, glb.cardwidth);
		assertEquals(220, glb.cardheight);
		assertEquals(80, glb.scalex);
		assertEquals(90, glb.scaley);
		assertEquals(Arrays.asList("EvangKerdesek.xml", "EvangKerdesek.xml", "EvangKerdesek.xml", "jatekosok.xml",
				"jatekpalya.xml"), glb.kivpaklik);
	}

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
		glb.cardwidth = glb.cardheight = glb.scalex = glb.scaley = glb.jsz = 0;
		for (int i = 0; i < 5; i++) glb.kivpaklik.set(i, "");

		assertTrue(glb.beallitasokatBeolvas(glb.alapkonyvtar + "/" + glb.settingsfile));
		assertEquals(Arrays.asList(111, 222, 33, 44, 7),
				Arrays.asList(glb.cardwidth, glb.cardheight, glb.scalex, glb.scaley, glb.jsz));
		assertEquals(Arrays.asList(fajlok), glb.kivpaklik);
	}
}
