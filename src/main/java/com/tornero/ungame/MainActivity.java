/*
 * Main menu of the game. On start it loads the default shared preferences into glb, creates the
 * data folders and copies bundled assets into them on first run, and lists the available card,
 * player and board XML files. It then reads the settings and players, showing a toast when either
 * file is missing. Its four buttons share one click listener that opens the settings or player
 * screens, ends the current game, or sets up a new game (board, three decks, optional shuffle,
 * player placement) before opening the game screen. Each screen is started for a result with its
 * own request code, and onActivityResult uses that code to save settings, refresh the button
 * labels or reload preferences.
 */
package com.tornero.ungame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;

public class MainActivity extends Activity {


	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // The default preferences are stored in glb before loadPref, which reads every value from
        // glb.mySharedPreferences.
        glb.mySharedPreferences = PreferenceManager
        		.getDefaultSharedPreferences(this);
        // loadPref fills the five glb.kivpaklik slots, which the player read below (slot 3) and a
        // new game (slots 0–4) depend on.
        loadPref(); 
           
        Button beallitasgomb = (Button) findViewById(R.id.fomenu_jatekbeallitasgomb); 
        Button jatekosbeallitasgomb = (Button) findViewById(R.id.fomenu_jatekosbeallitasgomb); 
        Button ujjatekvagyfolytatasgomb = (Button) findViewById(R.id.fomenu_ujjatekvagyfolytatasgomb);
        Button vegegomb = (Button) findViewById(R.id.fomenu_vegegomb);
        
      //Állományok létrehozása
        fajlokatletrehoz();
        
        // The card set list must be initialised first, since the next three lines read the folders
        // of its entries 0, 1 and 2.
        glb.kartyaKeszletListaInit();
        	
        
        // Each deck, the player folder and the board folder are scanned into a separate list of
        // XML files; paklik4 holds the player files, not cards.
        glb.paklik1 = glb.xmlFileListaBeolvas(new File(glb.kartyakeszlet.get(0).konyvtar)); 
        glb.paklik2 = glb.xmlFileListaBeolvas(new File(glb.kartyakeszlet.get(1).konyvtar)); 
        glb.paklik3 = glb.xmlFileListaBeolvas(new File(glb.kartyakeszlet.get(2).konyvtar)); 
        glb.paklik4 = glb.xmlFileListaBeolvas(new File(glb.playerfolder)); 
		
        glb.palyak = glb.xmlFileListaBeolvas(new File(glb.fieldfolder));
        
	    //Beállitások beolvasása
	    Boolean vanbeallitas = glb.beallitasokatBeolvas(glb.alapkonyvtar+"/"+glb.settingsfile);
	    //ha nincs settingsfile, figyelmeztetünk, hogy alapértelmezett fájl lesz
        if (!vanbeallitas) toastszoveg(getApplicationContext().getResources().getString(R.string.felirat37),5000); // Nincs settings fájl, alapértelmezettel kezdünk !
	    
	    
	    //Jatekosok beolvasása
		glb.userListaInit();
		// Slot 3 of glb.kivpaklik names the player file chosen in preferences, resolved inside the
		// player folder.
		Boolean vanjatekosfajl = glb.jatekosokatBeolvas(glb.playerfolder+"/"+glb.kivpaklik.get(3));
		if (!vanjatekosfajl) toastszoveg(getApplicationContext().getResources().getString(R.string.felirat45),5000);
		
    	ujjatekvagyfolytatasgomb.setVisibility(Button.VISIBLE);
    	jatekosbeallitasgomb.setVisibility(Button.VISIBLE);
    	
    	
    	
    	
        // glb.ujjatek sets the state of the start button: with it true the button gets the
        // new-game label and the end button is hidden; otherwise it gets the continue label and
        // the end button is shown.
        if (glb.ujjatek) 
        	{
        	ujjatekvagyfolytatasgomb.setText(getResources().getString(R.string.felirat29));
        	vegegomb.setVisibility(Button.GONE);
        	} 
        	else 
        	{
        	ujjatekvagyfolytatasgomb.setText(getResources().getString(R.string.felirat30));
        	vegegomb.setVisibility(Button.VISIBLE);
        	}
        
        
        
        // main menu dialog: on click listener
        View.OnClickListener klikkeles = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				//gombnevek : string: fomenu_jatekbeallitasgomb, fomenu_jatekosbeallitasgomb, fomenu_ujjatekvagyfolytatasgomb, fomenu_vegegomb)
				
				//beállitasgombok
				if (v==findViewById(R.id.fomenu_jatekbeallitasgomb)) { // játék beállitások megnyitása
					// Request code 1 makes onActivityResult save the settings and reload the
					// players when this screen returns RESULT_OK.
					Intent sz = new Intent(getApplicationContext(),beallitasok.class);
					startActivityForResult(sz,1);
				}
				
				// felhasználó beállitás vagy felhasználó választás
				if (v==findViewById(R.id.fomenu_jatekosbeallitasgomb)) { // játékos beállitások megnyitása
					Intent sz = new Intent(getApplicationContext(),jatekosnevmegad.class);
					// Request code 2 has no branch in onActivityResult, so nothing is reloaded
					// here when the player screen returns.
					startActivityForResult(sz,2);
				}
				
																	
				// Ending a game sets glb.ujjatek, switches the start button back to its new-game
				// label, hides this end button and resets the state of each of the first glb.jsz
				// players; glb.jlista must hold at least that many entries.
				if (v==findViewById(R.id.fomenu_vegegomb)) {
					glb.ujjatek=true;
	                ujjatekvagyfolytatasgomb.setText(getResources().getString(R.string.felirat29));
	                v.setVisibility(Button.GONE);
	                for (int i=0;i<glb.jsz.intValue();i++){
	                	//nullázni kell az előző játék állást.
	                	
	                	glb.jlista.get(i).jatekallasreset();
	                	
	                }
						
				}
				
				// Both operands of & are evaluated; this test matches the start button only while
				// glb.ujjatek is true, and the continue branch below handles the false case.
				if (v==findViewById(R.id.fomenu_ujjatekvagyfolytatasgomb) & glb.ujjatek) { // új játék gomb indítja új játékterem letrehozását
					// uj jatekot kell kezdeni
					
					glb.aktjatekosszam=0;
					// Play starts with the player at index 0.
					glb.aktJatekostBeallit(0);
					
					
					
					// The board is read from the file in the board folder named by slot 4.
					glb.palyamezoketBeolvas(glb.fieldfolder+"/"+glb.kivpaklik.get(4));
					glb.ungamekartyainit();
					
					// For each of the three decks, the file named by slots 0–2 is read into a
					// cleared card list, so cards from an earlier game don't pile up, and the deck
					// index is set back to -1.
					for (int i=0;i<3;i++) {
						String kartyaxmlfile = glb.kartyakeszlet.get(i).konyvtar+"/"+ glb.kivpaklik.get(i);
						glb.kartyakeszlet.get(i).kartyalapok.clear(); 
						glb.kartyakatBeolvas(kartyaxmlfile,i);
						glb.kartyakeszlet.get(i).index=-1;
					}
					
					// kártyákat megkeverni ha kell
						if (glb.keveres==true){
							// Shuffling runs only when glb.keveres is set, once per deck.
							for (int i=0;i<3;i++)
								glb.kartyaKeveres(2000, i);
						}
					
					// játékosok elhelyezése
						glb.randomJatekosokElhelyezese(glb.jsz);
					
						// Request code 3 makes onActivityResult refresh the start and end buttons
						// when the game screen closes, whatever its result.
						Intent sz = new Intent(getApplicationContext(),jatekterkicsi.class);
						startActivityForResult(sz,3);
						
				}
				
				// Continuing opens the same game screen without reloading the board, decks or
				// player positions, so play goes on from the state held in glb.
				if ((v==findViewById(R.id.fomenu_ujjatekvagyfolytatasgomb)) & (!glb.ujjatek)) { // folytatás
							Intent sz = new Intent(getApplicationContext(),jatekterkicsi.class);
							startActivityForResult(sz,3);
				} 
				
								
			}
		};
		
		// The settings, player, start and end buttons share one listener, which tells them apart
		// by comparing the clicked view with findViewById.
		ujjatekvagyfolytatasgomb.setOnClickListener(klikkeles);
		vegegomb.setOnClickListener(klikkeles);
		jatekosbeallitasgomb.setOnClickListener(klikkeles);
		beallitasgomb.setOnClickListener(klikkeles);
        
        
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The buttons are looked up again because the locals of onCreate aren't reachable here.
		Button fomenuujjatekvagyfolytatasgomb = (Button) findViewById(R.id.fomenu_ujjatekvagyfolytatasgomb);
		Button fomenujatekosbeallitasgomb = (Button) findViewById(R.id.fomenu_jatekosbeallitasgomb);
		Button fomenuvegegomb = (Button) findViewById(R.id.fomenu_vegegomb);
		
		// Settings are saved only when the settings screen (request 1) returns RESULT_OK; the
		// player list is then read again from the file in slot 3, and the start and player buttons
		// are made visible.
		if ((resultCode==RESULT_OK) & (requestCode==1)) { 
				glb.beallitasokatMent();
				toastszoveg(getApplicationContext().getResources().getString(R.string.felirat36),2000); // beállitások mentve !
		
		// ha jatekosneveket is beallitotta a felhasználó akkor be is kell olvasni a friss 
		glb.jatekosokatBeolvas(glb.playerfolder+"/"+glb.kivpaklik.get(3));
		fomenuujjatekvagyfolytatasgomb.setVisibility(Button.VISIBLE);
		fomenujatekosbeallitasgomb.setVisibility(Button.VISIBLE);
		
		
		}
	
		
		// Mirrors the button set-up in onCreate, so a change of glb.ujjatek made while the game
		// screen was open shows up in the menu.
		if (requestCode==3) { // visszatértünk a játéktérből
            if (glb.ujjatek) {
            	fomenuujjatekvagyfolytatasgomb.setText(getResources().getString(R.string.felirat29));
            	fomenuvegegomb.setVisibility(Button.GONE);
            } else {
            	fomenuujjatekvagyfolytatasgomb.setText(getResources().getString(R.string.felirat30));
            	fomenuvegegomb.setVisibility(Button.VISIBLE);
            }

		}
		
		// Only the return of SetPreferenceActivity (request 0) reloads the preferences, so changed
		// preferences take effect and the other screens' values stay.
		if (requestCode==0) loadPref();	
		
	} // onActivityResult
		
	
	// hossz is in milliseconds; Android shows a toast only for its short (2 s) or long time.
	private void toastszoveg(String szoveg, int hossz){
		// For example, 5000 gives LENGTH_LONG, while 2000 is not above the limit and gives
		// LENGTH_SHORT.
		Toast t = Toast.makeText(getApplicationContext(),szoveg ,hossz > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		t.show();
	}
            
	// könyvtárak létrehozása
	protected void fajlokatletrehoz(){
		
		File ak = new File(glb.alapkonyvtar);
		File cardsmappa = new File(glb.cardfolder);
		File picturesmappa = new File(glb.picturefolder);
		File fieldsmappa = new File(glb.fieldfolder);
		File playersmappa = new File(glb.playerfolder);
					
		// Folders are created and assets copied only when the base folder is missing; if it
		// exists, nothing is created or copied, even when a subfolder is absent.
		if (!ak.exists()) {
			try {
				ak.mkdir();
			} catch (Exception e) {
			}
			
			
			// Each mkdir is tried on its own and its exceptions are swallowed, so a failing folder
			// does not stop the next ones or the asset copying.
			try { cardsmappa.mkdir(); } catch (Exception e) { }
			try { fieldsmappa.mkdir(); } catch (Exception e) { }
			try { playersmappa.mkdir(); } catch (Exception e) { }
			try { picturesmappa.mkdir(); } catch (Exception e) { }
			
    		// fájlok konyvtárba történő elhelyezése
    		glb.assetDirCopy("settings",glb.alapkonyvtar,getApplicationContext());
    		// képek konyvtárba történő elhelyezése
    		glb.assetDirCopy("userskep",glb.picturefolder, getApplicationContext());
    		// User pictures and the other pictures both go into the same picture folder.
    		glb.assetDirCopy("kep",glb.picturefolder, getApplicationContext());
    		// kártyák konyvtárba történő elhelyezése
    		glb.assetDirCopy("kartyak",glb.cardfolder, getApplicationContext());
    		// jatekosok konyvtárba történő elhelyezése
    		glb.assetDirCopy("jatekosok",glb.playerfolder, getApplicationContext());
    		// jatekpalyak konyvtárba történő elhelyezése
    		glb.assetDirCopy("jatekpalya",glb.fieldfolder, getApplicationContext());
			
		} 
		
	}			
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.menu1,menu);
			return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
			boolean hb;
			// Game settings opens the preference screen with request code 0 so that its return
			// reloads preferences; edit settings wipes every stored preference; exit closes this
			// activity. Other items go to the superclass.
			switch(item.getItemId()) {
			case R.id.menuGameSettings:
					Intent intent = new Intent();
					intent.setClass(this,SetPreferenceActivity.class);
					startActivityForResult(intent,0);
					hb = true;
					break;
			case R.id.menuEditSettings:
					editPref();
					hb = true;
					break;
			case R.id.menuExit:
					finish();
					hb = true;
					break;
			default:
					hb = super.onOptionsItemSelected(item);
					break;
			}
			return hb;
	}
	
	private void loadPref() {
			
			glb.game_context = getApplicationContext(); // fontos, hogy legyen kontext a programba, ez lett beállítva itt
			
			// The five slots are added only while the list is empty, so the set calls below have a
			// slot to write to and later calls reuse them.
			if (glb.kivpaklik.size()==0)	
				{
	    		for (int i=0;i<5;i++)
	    			glb.kivpaklik.add("");
				}
			
			getSharedPreferences("myPrefs",
					Activity.MODE_PRIVATE);
			// load settings
            glb.jsz = Integer.valueOf(glb.mySharedPreferences.getString("number_of_players","1")); // betölti a játékosszámot
            // An empty or non-numeric card size keeps the previous one.
            try { glb.cardwidth = Integer.valueOf(glb.mySharedPreferences.getString("cards_width","300")); } catch (NumberFormatException e) { } // kártyák szélessége a képernyőn
            // When the key is absent, the default "460" gives 460; when it holds "abc", parsing
            // fails and the height already in glb.cardheight stays.
            try { glb.cardheight = Integer.valueOf(glb.mySharedPreferences.getString("cards_height","460")); } catch (NumberFormatException e) { } // kártyák magassága a képernyőn
            
           
            // legyen az alap 1. kartyaset neve: : EvangKerdesek
            glb.kivpaklik.set(0, glb.mySharedPreferences.getString("cards_sets1","EvangKerdesek")+glb.fkxml);
            
            
            // Slots 0–2 are the three deck files, 3 the player file and 4 the board file. Each
            // stored name gets glb.fkxml appended, so with nothing stored, slots 1 and 2 both
            // become "EvangKerdesek" followed by glb.fkxml.
            glb.kivpaklik.set(1, glb.mySharedPreferences.getString("card_sets2","EvangKerdesek")+glb.fkxml);
                    
            glb.kivpaklik.set(2, glb.mySharedPreferences.getString("card_sets3","EvangKerdesek")+glb.fkxml);
        
            glb.kivpaklik.set(3, glb.mySharedPreferences.getString("players","jatekosok")+glb.fkxml);
        
            glb.kivpaklik.set(4, glb.mySharedPreferences.getString("board","jatekpalya")+glb.fkxml);
        
            // RESULT_OK is set on every loadPref call.
            Intent v = new Intent();
			setResult(RESULT_OK, v);
		
	}
	private void editPref() {
			// commit writes the emptied preferences at once, but the values already copied into
			// glb stay until loadPref runs again, which then falls back to the defaults above.
			glb.mySharedPreferences.edit().clear().commit();
	}
	
	
}
