/*
 * Tests of the game board screen jatekterkicsi, each started as a new game from the main menu by
 * ujJatek. They check that players start on distinct fields and that a roll moves the current
 * player. The phase and visible frames must follow the landed field, drawn cards must come from
 * the three decks with accept, reject and tap going back, and turns pass and wrap. They also check
 * the draw history, the zoom dialog's scaling, and continuing or ending a game. FAZIS gives the
 * expected phase for each of the 14 bundled fields.
 */
package com.tornero.ungame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class JatekterkicsiTest extends UngameTest {

	/** The phase that each field of the bundled board leads to, by its label. */
	static final String[] FAZIS = {"u1", "xxx", "aa", "kv", "hate", "xxx", "u1", "kv", "hate", "xxx", "aa", "u1",
			"hate", "xxx"};

	/**
	 * Both fields are set by ujJatek. fomenu is kept so that tests can return to the main menu.
	 */
	MainActivity fomenu;
	jatekterkicsi jatek;

	void ujJatek() {
		fomenu = inditas();
		fomenu.findViewById(R.id.fomenu_ujjatekvagyfolytatasgomb).performClick();
		jatek = megnyit(fomenu, jatekterkicsi.class);
	}

	void katt(int id) {
		jatek.findViewById(id).performClick();
	}

	String szoveg(int id) {
		return ((TextView) jatek.findViewById(id)).getText().toString();
	}

	static String szoveg(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Only VISIBLE counts as shown: INVISIBLE and GONE both give false.
	 */
	boolean latszik(int id) {
		return jatek.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * The text of card index in deck pakli, as loaded into glb.
	 */
	static String lap(int pakli, int index) {
		return glb.kartyakeszlet.get(pakli).kartyalapok.get(index).szoveg;
	}

	@Test
	public void newGamePlacesPlayersOnDistinctFieldsAndOpensGameScreen() {
		ujJatek();
		// The bundled board has 14 fields. Four distinct field numbers across the four players
		// means no two share a field.
		assertEquals(14, glb.jatekmezolista.size());
		Set<Integer> mezok = new HashSet<Integer>();
		for (int i = 0; i < glb.jsz; i++) mezok.add(glb.jlista.get(i).mezo);
		assertEquals(4, mezok.size());
		for (int i = 0; i < 3; i++) assertEquals(8, glb.kartyakeszlet.get(i).kartyalapok.size());
		assertEquals("Anna", szoveg(R.id.jatekterkicsijatekosnev));
		assertEquals(String.valueOf(glb.jlista.get(0).mezo), szoveg(R.id.jatekterkicsijatekosmezo));
	}

	@Test
	public void rollMovesCurrentPlayerWrapsAndPhaseFollowsField() {
		ujJatek();
		glb.jlista.get(0).mezo = 13;
		// The roll button, the third LED and the board frame each roll; i % 3 cycles through them.
		int[] dobok = {R.id.jatekterkicsidobasgomb, R.id.jatekterkicsiTextView3, R.id.jatekterkicsipalyadisplaykeret};
		int[] ledek = {R.id.jatekterkicsiTextView1, R.id.jatekterkicsiTextView2, R.id.jatekterkicsiTextView3,
				R.id.jatekterkicsiTextView4, R.id.jatekterkicsiTextView5, R.id.jatekterkicsiTextView6,
				R.id.jatekterkicsiTextView7};
		for (int i = 0; i < 30; i++) {
			int honnan = glb.jlista.get(0).mezo;
			katt(dobok[i % 3]);
			// New field is (old + roll) % 14. For example, from 13 a roll of 3 lands on 2, whose
			// phase in FAZIS is "aa".
			int mezo = (honnan + Integer.parseInt(szoveg(R.id.jatekterkicsidobasgomb))) % 14;
			String fazis = FAZIS[mezo];
			assertEquals(mezo, glb.jlista.get(0).mezo);
			assertEquals(fazis, glb.jlista.get(0).jatekfazis);
			// The card frame shows for "u1" and "aa". The fourth button, kk4, shows only for "aa".
			assertEquals(fazis.equals("u1") || fazis.equals("aa"), latszik(R.id.jatekterkicsikartyakeret));
			assertEquals(fazis.equals("aa"), latszik(R.id.kk4));
			assertEquals(fazis.equals("kv"), latszik(R.id.jatekterkicsikerdezzvalaszoljkeret));
			assertEquals(fazis.equals("hate"), latszik(R.id.jatekterkicsihatekeret));
			if (fazis.equals("hate")) {
				assertEquals(glb.jatekmezolista.get(mezo).felirat, szoveg(R.id.jatekterkicsiTextView8));
			}
			// The seven LEDs show the first two letters, upper-cased, of the current field and the
			// six after it, wrapping. From field 12 they cover 12, 13, 0, 1, 2, 3 and 4.
			for (int j = 0; j < 7; j++) {
				String felirat = glb.jatekmezolista.get((mezo + j) % 14).felirat;
				assertEquals(felirat.substring(0, 2).toUpperCase(), szoveg(ledek[j]));
			}
		}
		// After the rolls, only the first LED has the highlighted background.
		assertEquals(R.drawable.jmleddrawkiemelt, hatter(R.id.jatekterkicsiTextView1));
		assertEquals(R.drawable.jmleddraw, hatter(R.id.jatekterkicsiTextView2));
	}

	int hatter(int id) {
		return shadowOf(jatek.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void drawingShowsDeckCardAndAcceptRejectAndTapGoBack() {
		ujJatek();
		// Sets player 0 to "u1" directly, so drawing can be tested without rolling onto a card
		// field.
		glb.jatekFazistFelir(0, "u1");
		katt(R.id.kk1);
		// Drawing from deck 1 in "u1" goes to "u2a", and tapping the card returns to "u1".
		assertEquals("u2a", glb.aktjatekos.jatekfazis);
		assertTrue(latszik(R.id.jatekterkicsikartyalapkeret));
		assertEquals(lap(0, 0), szoveg(R.id.jatekterkicsikartyalap));
		katt(R.id.jatekterkicsikartyalapkeret);
		assertEquals("u1", glb.aktjatekos.jatekfazis);
		katt(R.id.kk2);
		// Each deck keeps its own position: the first draw from deck 2 shows that deck's card 0.
		assertEquals(lap(1, 0), szoveg(R.id.jatekterkicsikartyalap));
		katt(R.id.jatekterkicsikartyaelutasit);
		assertEquals("u1", glb.aktjatekos.jatekfazis);
		assertTrue(latszik(R.id.jatekterkicsikartyakeret));

		glb.jatekFazistFelir(0, "aa");
		katt(R.id.kk3);
		// In "aa", drawing goes to "u2b" and going back returns to "aa".
		assertEquals("u2b", glb.aktjatekos.jatekfazis);
		katt(R.id.jatekterkicsikartyalapkeret);
		assertEquals("aa", glb.aktjatekos.jatekfazis);
		katt(R.id.kk1);
		assertEquals("u2b", glb.aktjatekos.jatekfazis);
		// The second draw from deck 1 shows card 1, because the first draw advanced that deck.
		assertEquals(lap(0, 1), szoveg(R.id.jatekterkicsikartyalap));
		katt(R.id.jatekterkicsikartyaelfogad);
		assertEquals("u1", glb.aktjatekos.jatekfazis);
		// All four draws are counted in uhist: one accepted, one rejected and two tapped away.
		assertEquals(4, glb.uhist.size());

		// the deck starts again after its last card
		for (int i = 2; i <= 8; i++) katt(R.id.kk1);
		// The loop brings deck 1 to nine draws. The eighth used card 7, so the ninth wraps to card
		// 0.
		assertEquals(0, glb.kartyakeszlet.get(0).index.intValue());
		assertEquals(lap(0, 0), szoveg(R.id.jatekterkicsikartyalap));
	}

	@Test
	public void nextPlayerPassesTurnAndWraps() {
		ujJatek();
		ImageView kep = (ImageView) jatek.findViewById(R.id.jatekterkicsiImageView1);
		for (int i = 1; i <= glb.jsz; i++) {
			// The header and the name label both pass the turn. After jsz clicks, play is back at
			// player 0.
			katt(i % 2 == 0 ? R.id.jatekterkicsfejlec : R.id.jatekterkicsijatekosnev);
			jatekos j = glb.jlista.get(i % glb.jsz);
			assertEquals(i % glb.jsz, glb.aktjatekosszam);
			assertEquals(j.nev, szoveg(R.id.jatekterkicsijatekosnev));
			assertEquals(Color.parseColor(j.jcolor), ((BitmapDrawable) kep.getDrawable()).getBitmap().getPixel(45, 45));
		}
	}

	@Test
	public void historyListsDrawnCardsNewestFirstWithPlayerName() {
		ujJatek();
		// Anna draws from deck 1, the turn passes, then Bence draws from deck 2.
		katt(R.id.kk1);
		katt(R.id.jatekterkicsijatekosnev);
		katt(R.id.kk2);
		katt(R.id.jatekterkicsikerdezzvalaszoljkeret);
		// Tapping the ask-or-answer frame opens the history view.
		assertEquals("history", glb.aktjatekos.jatekfazis);
		assertTrue(latszik(R.id.jatekterkicsihistorykeret));
		ListView lista = (ListView) jatek.findViewById(R.id.jatekterkicsiListView1);
		ListAdapter a = lista.getAdapter();
		assertEquals(2, a.getCount());
		View sor = a.getView(0, null, lista);
		assertEquals("Bence", szoveg(sor, R.id.historytext1));
		// Newest first: Bence's row is on top. Its card text uses his pcolor as the text colour.
		assertEquals("2", szoveg(sor, R.id.historytext2));
		assertEquals(lap(1, 0), szoveg(sor, R.id.historytext3));
		assertEquals(Color.parseColor(glb.jlista.get(1).pcolor),
				((TextView) sor.findViewById(R.id.historytext3)).getCurrentTextColor());
		sor = a.getView(1, null, lista);
		assertEquals("Anna", szoveg(sor, R.id.historytext1));
		assertEquals("1", szoveg(sor, R.id.historytext2));
		assertEquals(lap(0, 0), szoveg(sor, R.id.historytext3));
		katt(R.id.jatekterkicsihistorykeret);
		// Tapping the history frame gives phase "kv", and from "kv" kk4 opens the history again.
		assertEquals("kv", glb.aktjatekos.jatekfazis);
		ViewGroup kv = (ViewGroup) jatek.findViewById(R.id.jatekterkicsikerdezzvalaszoljkeret);
		assertEquals("Kérdezz vagy válaszolj!", ((TextView) kv.getChildAt(0)).getText().toString());
		katt(R.id.kk4);
		assertEquals("history", glb.aktjatekos.jatekfazis);
	}

	@Test
	public void longPressOpensZoomAndOkRescalesBoard() {
		ujJatek();
		View tabla = jatek.findViewById(R.id.jatekterkicsiLinearLayout1);
		// A long press on the board opens the zoom screen for a result.
		tabla.performLongClick();
		zoomolas zoom = megnyit(jatek, zoomolas.class);
		((SeekBar) zoom.findViewById(R.id.zoomolasSeekBar1)).setProgress(50);
		((SeekBar) zoom.findViewById(R.id.zoomolasSeekBar2)).setProgress(70);
		zoom.findViewById(R.id.zoomolasButton1).performClick();
		visszater(jatek, zoom);
		// Seek bar progress 50 and 70 become scales 0.5 and 0.7, so progress is divided by 100.
		assertEquals(0.5f, tabla.getScaleX(), 0.001f);
		assertEquals(0.7f, tabla.getScaleY(), 0.001f);
	}

	@Test
	public void continueResumesGameAndEndGameResetsPlayers() {
		ujJatek();
		katt(R.id.jatekterkicsidobasgomb);
		int mezo = glb.jlista.get(0).mezo;
		// Back returns to the main menu, which then offers felirat30 instead of felirat29 and
		// shows the end-game button.
		jatek.onBackPressed();
		visszater(fomenu, jatek);
		TextView gomb = (TextView) fomenu.findViewById(R.id.fomenu_ujjatekvagyfolytatasgomb);
		assertEquals(fomenu.getString(R.string.felirat30), gomb.getText().toString());
		assertEquals(View.VISIBLE, fomenu.findViewById(R.id.fomenu_vegegomb).getVisibility());

		gomb.performClick();
		jatek = megnyit(fomenu, jatekterkicsi.class);
		// Continuing keeps player 0's field from before.
		assertEquals(mezo, glb.jlista.get(0).mezo);
		assertEquals(String.valueOf(mezo), szoveg(R.id.jatekterkicsijatekosmezo));
		for (int i = 1; i <= 4; i++) {
			katt(R.id.jatekterkicsijatekosnev);
			// Four clicks with four players bring the turn back to 0.
			assertEquals(i % 4, glb.aktjatekosszam);
		}
		jatek.onBackPressed();
		visszater(fomenu, jatek);

		// Ending the game puts every player on field 0 with an empty phase, restores felirat29 and
		// hides the end button.
		fomenu.findViewById(R.id.fomenu_vegegomb).performClick();
		for (int i = 0; i < 4; i++) {
			assertEquals(0, glb.jlista.get(i).mezo);
			assertEquals("", glb.jlista.get(i).jatekfazis);
		}
		assertEquals(fomenu.getString(R.string.felirat29), gomb.getText().toString());
		assertEquals(View.GONE, fomenu.findViewById(R.id.fomenu_vegegomb).getVisibility());
	}
}
