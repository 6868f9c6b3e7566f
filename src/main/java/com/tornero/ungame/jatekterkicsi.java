/*
 * Runs the main board screen, where every game rule and all state sit in static members of glb and
 * the activity itself keeps no fields. Tapping the throw button or the field strip passes
 * glb.randomDobas's value to glb.jatekosLep, maps the label of the field reached to a phase
 * string, stores it for the current player and redraws. jatekFazisReagal reads that phase back
 * from glb.aktjatekos.jatekfazis and shows the one matching panel; taps on panels and on the deck
 * images then move the player between phases "u1", "u2a", "u2b", "aa", "kv", "history" and "hate".
 * A long press opens zoomolas and reapplies the scale when it returns.
 */
package com.tornero.ungame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class jatekterkicsi extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jatekterkicsi);
		LinearLayout ll = (LinearLayout) findViewById(R.id.jatekterkicsiLinearLayout1);
		// The cast applies to glb.scalex before dividing, so the division is in float: a scalex of
		// 150 gives a scale of 1.5, not 1.
		ll.setScaleX((float) glb.scalex/100);
		ll.setScaleY((float) glb.scaley/100);

		// playfield:
		final TextView jatekosnev = (TextView) findViewById(R.id.jatekterkicsijatekosnev);
		final Button dobasgomb = (Button) findViewById(R.id.jatekterkicsidobasgomb);
		
		// kartya choose:
		final Button gombelfogad = (Button) findViewById(R.id.jatekterkicsikartyaelfogad);
		final Button gombelutasit = (Button) findViewById(R.id.jatekterkicsikartyaelutasit);
		
		// history question answer:
		final LinearLayout historykeret = (LinearLayout) findViewById(R.id.jatekterkicsihistorykeret);
		final LinearLayout kvkeret = (LinearLayout) findViewById(R.id.jatekterkicsikerdezzvalaszoljkeret);
				
		final LinearLayout kartyalapkeret = (LinearLayout) findViewById(R.id.jatekterkicsikartyalapkeret);
				
		final ArrayList<TextView> kartyakepek = new ArrayList<TextView>();
		kartyakepek.add((TextView) findViewById(R.id.kk1));
		kartyakepek.add((TextView) findViewById(R.id.kk2));
		kartyakepek.add((TextView) findViewById(R.id.kk3));
		kartyakepek.add((TextView) findViewById(R.id.kk4));
		// The first three decks of glb.kartyakeszlet put their small back image on kk1 to kk3, so
		// at least three decks are needed; kk4 gets a fixed image from the same folder.
		for (int i = 0 ; i < 3 ; i++){
			glb.kartyaKepBetolt(glb.picturefolder+"/"+glb.kartyakeszlet.get(i).hatlapkepfilesmall,kartyakepek.get(i));

		}
		glb.kartyaKepBetolt(glb.picturefolder+"/ungame_sc1.jpg",kartyakepek.get(3));
		
		glb.ujjatek=false;
		// The panels are drawn at once for the phase the current player already holds.
		glb.aktJatekostBeallit(glb.aktjatekosszam);
		jatekFazisReagal();

		
		// zoom in:
		View.OnLongClickListener longklikk = new View.OnLongClickListener(){
			@Override
			public boolean onLongClick(View view){
				Intent sz = new Intent(getApplicationContext(), zoomolas.class);
								
				// Request code 18 is what onActivityResult matches to reapply the scale.
				startActivityForResult(sz,18);
				return true;
			}
		};
		ll.setOnLongClickListener(longklikk);
		
		
		View.OnClickListener klikk = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// DOBAS:
				if (view == 
				findViewById(R.id.jatekterkicsidobasgomb)
				||
				view == findViewById(R.id.jatekterkicsiTextView1)
				||
				view == findViewById(R.id.jatekterkicsiTextView2)
				||
				view == findViewById(R.id.jatekterkicsiTextView3)
				||
				view == findViewById(R.id.jatekterkicsiTextView4)
				||
				view == findViewById(R.id.jatekterkicsiTextView5)
				||
				view == findViewById(R.id.jatekterkicsiTextView6)
				||
				view == findViewById(R.id.jatekterkicsiTextView7)
				||
				view == findViewById(R.id.jatekterkicsipalyadisplaykeret)
				) {
					// Any of the seven field views, the button or the strip frame counts as a
					// throw; the value is moved by and shown on the button, and the tapped view's
					// id is kept as a tag on the name view.
					int dobottertek = glb.randomDobas();
					glb.jatekosLep(glb.aktjatekosszam,dobottertek);
		
					dobasgomb.setText( Integer.toString(dobottertek) );
					jatekosnev.setTag(Integer.toString(view.getId()));
					
					// hovaLepett reads glb.aktjatekos.mezo, so it must run after glb.jatekosLep to
					// see the field reached.
					String jatekosfazis = hovaLepett();

					glb.jatekFazistFelir(glb.aktjatekosszam,jatekosfazis);
					
					jatekFazisReagal();
				}
		
				// NEXT PLAYER:
				if (view == 
				findViewById(R.id.jatekterkicsijatekosnev)
				|| view == findViewById(R.id.jatekterkicsfejlec)
				) {
					
					// Turns wrap: with glb.jsz of 3, index 2 becomes 3, which exceeds 2, so play
					// returns to player 0.
					glb.aktjatekosszam++;
					if (glb.aktjatekosszam>glb.jsz-1) {
						glb.aktjatekosszam=0;
					}
					glb.aktJatekostBeallit(glb.aktjatekosszam);
					jatekFazisReagal();
					
				}
						
				// KÉRDEZZ VÁLASZOLJ:
				if (view == 
				findViewById(R.id.jatekterkicsikerdezzvalaszoljkeret)
				) {
					// The kv frame and kk4 both lead to "history", and the history frame leads
					// back to "kv".
					glb.jatekFazistFelir(glb.aktjatekosszam,"history");
					jatekFazisReagal();
				}

				if (view == 
				findViewById(R.id.kk4)
				) {
					glb.jatekFazistFelir(glb.aktjatekosszam,"history");
					jatekFazisReagal();
				}
				
				// HISTORY:
				if (view == 
				findViewById(R.id.jatekterkicsihistorykeret)
				) {
					glb.jatekFazistFelir(glb.aktjatekosszam,"kv");
					jatekFazisReagal();
				}
		
				// U1:
				if (view == 
				findViewById(R.id.jatekterkicsikartyaelutasit)
				) {
					// Rejecting and accepting a card both set "u1", returning the player to the
					// deck choice.
					glb.jatekFazistFelir(glb.aktjatekosszam,"u1");

					jatekFazisReagal();
				}
				
				// U2a-U2b kartya elutasítás:
				if (view == findViewById(R.id.jatekterkicsikartyalapkeret)
				) {
					
					// Tapping the shown card sends "u2a" to "u1" and "u2b" to "aa"; in any other
					// phase only the redraw happens.
					if (glb.aktjatekos.jatekfazis == "u2a") { glb.jatekFazistFelir(glb.aktjatekosszam,"u1"); }
					if (glb.aktjatekos.jatekfazis == "u2b") { glb.jatekFazistFelir(glb.aktjatekosszam,"aa"); }

					jatekFazisReagal();
				}
				
				// kartya elfogadas:
				if (view == 
				findViewById(R.id.jatekterkicsikartyaelfogad)
				) {
					
					glb.jatekFazistFelir(glb.aktjatekosszam,"u1");
					jatekFazisReagal();
				}
				
				// KARTYAHÚZÁS:
				for (int j=0;j<3;j++){
					if (view == kartyakepek.get(j)){
				    	// Each tap on deck j advances its index by one and wraps: with five cards,
				    	// index 4 goes back to 0, so cards come in a fixed cycle.
				    	if (glb.kartyakeszlet.get(j).index==glb.kartyakeszlet.get(j).kartyalapok.size()-1){
				    		glb.kartyakeszlet.get(j).index = 0;
				    	} else {
				    		glb.kartyakeszlet.get(j).index += 1;
				    	}
						
				    	glb.huzottLapTmp(j,glb.kartyakeszlet.get(j).index);
				    	
				    	glb.huzottKartyatFelir(glb.aktjatekosszam,glb.aktjatekos.kartyacs,glb.aktjatekos.kartyai,glb.aktjatekos.jcolor);
				    	// Drawing moves "u1" to "u2a" and "aa" to "u2b"; in other phases the card
				    	// is still recorded but the phase stays.
				    	if (glb.aktjatekos.jatekfazis == "u1") { glb.jatekFazistFelir(glb.aktjatekosszam,"u2a"); }
						if (glb.aktjatekos.jatekfazis == "aa") { glb.jatekFazistFelir(glb.aktjatekosszam,"u2b"); }

				    	jatekFazisReagal();
					}
				}
						
			}
		};
		
		historykeret.setOnClickListener(klikk);
		kvkeret.setOnClickListener(klikk);
		dobasgomb.setOnClickListener(klikk);
		jatekosnev.setOnClickListener(klikk);
		kartyalapkeret.setOnClickListener(klikk);
		
		gombelfogad.setOnClickListener(klikk);
		gombelutasit.setOnClickListener(klikk);

		kartyakepek.get(0).setOnClickListener(klikk);
		kartyakepek.get(1).setOnClickListener(klikk);
		kartyakepek.get(2).setOnClickListener(klikk);
		kartyakepek.get(3).setOnClickListener(klikk);
		
		// field elements onclick reaction:
		findViewById(R.id.jatekterkicsiTextView1).setOnClickListener(klikk);
		findViewById(R.id.jatekterkicsiTextView2).setOnClickListener(klikk);
		findViewById(R.id.jatekterkicsiTextView3).setOnClickListener(klikk);
		findViewById(R.id.jatekterkicsiTextView4).setOnClickListener(klikk);
		findViewById(R.id.jatekterkicsiTextView5).setOnClickListener(klikk);
		findViewById(R.id.jatekterkicsiTextView6).setOnClickListener(klikk);
		findViewById(R.id.jatekterkicsiTextView7).setOnClickListener(klikk);
		findViewById(R.id.jatekterkicsfejlec).setOnClickListener(klikk);
		findViewById(R.id.jatekterkicsipalyadisplaykeret).setOnClickListener(klikk);
	
		findViewById(R.id.jatekterkicsikartyalapkeret).setOnClickListener(klikk);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Re-reading glb.scalex and glb.scaley lets a change made in zoomolas take effect; on
    	// cancel the old scale stays.
    	if (requestCode==18 & resultCode ==Activity.RESULT_OK){
    		LinearLayout ll = (LinearLayout) findViewById(R.id.jatekterkicsiLinearLayout1);
    		ll.setScaleX((float) glb.scalex/100);
    		ll.setScaleY((float) glb.scaley/100);
    	}
    }

    

    
    /**
     * Maps the current field's label to a phase by case-insensitive prefix; the checks run in
     * order and a later match replaces an earlier one, "kv" and "?!" both give "kv", and no match
     * gives "xxx", which reaches the default branch and leaves every panel hidden.
     */
    private String hovaLepett(){
    	String m1 = glb.jatekmezolista.get(glb.aktjatekos.mezo).felirat;
		String vissza = "xxx";
		if (m1.toLowerCase().startsWith("ungame")) { vissza = "u1";};
		if (m1.toLowerCase().startsWith("amit")) { vissza = "aa";};
		if (m1.toLowerCase().startsWith("kv")) { vissza = "kv";};
		if (m1.toLowerCase().startsWith("?!")) { vissza = "kv";};
		if (m1.toLowerCase().startsWith("ha")) { vissza = "hate";};

		return vissza;
    }
    
    
    private void jatekosInfo(){
		TextView jatekosnev = (TextView) findViewById(R.id.jatekterkicsijatekosnev);
		
		final ImageView jatekoskep = (ImageView) findViewById(R.id.jatekterkicsiImageView1);
		// A player without a readable picture leaves the image view with whatever bitmap it
		// showed before.
		if (glb.aktjatekos.kepfilefullpath != ""){
			// decodeFile gives null for an unreadable file, and then the old bitmap stays.
			Bitmap bm = BitmapFactory.decodeFile(glb.aktjatekos.kepfilefullpath);
			if (bm != null) {
			Bitmap am = Bitmap.createScaledBitmap(bm,glb.aktjatekos.picturewidth,glb.aktjatekos.pictureheight, true);
			jatekoskep.setImageBitmap(am);
			}
	
		}
		jatekosnev.setText( glb.aktjatekos.nev ); 

    }
    
    
    /**
     * Every call first hides all six panels and then shows the one for glb.aktjatekos.jatekfazis,
     * so no panel lingers from an earlier phase; the switch compares the strings by content.
     * Player info and the field strip are refreshed afterwards.
     */
    private void jatekFazisReagal(){
    	
    	final LinearLayout kvalaszto = (LinearLayout) findViewById(R.id.jatekterkicsikartyakeret);
    	final LinearLayout kerdezzvalaszoljkeret = (LinearLayout) findViewById(R.id.jatekterkicsikerdezzvalaszoljkeret);
    	final LinearLayout hatekeret = (LinearLayout) findViewById(R.id.jatekterkicsihatekeret);
    	final LinearLayout historykeret = (LinearLayout) findViewById(R.id.jatekterkicsihistorykeret);
    	final LinearLayout klapkeret = (LinearLayout) findViewById(R.id.jatekterkicsikartyalapkeret);
    	TextView specialcard = (TextView) findViewById(R.id.kk4);
   	
    	TextView vm =  (TextView) findViewById(R.id.jatekterkicsijatekosmezo);
		vm.setText( Integer.toString( glb.aktjatekos.mezo ) );
		
		// FEJLÉCSZÍN BEÁLLÍTÁSA:
		String szin = glb.jlista.get(glb.aktjatekosszam).jcolor;
		View v = findViewById(R.id.jatekterkicsfejlec);
		// DARKEN keeps the darker of the background and the player's jcolor in each channel;
		// jcolor must be a string Color.parseColor accepts, such as "#RRGGBB", or it throws.
		v.getBackground().setColorFilter(Color.parseColor(szin),PorterDuff.Mode.DARKEN);
		// ujrarajzolas kikenyszeritese:
		v.invalidate();
		
		kvalaszto.setVisibility(View.GONE);
		specialcard.setVisibility(View.GONE);
		kerdezzvalaszoljkeret.setVisibility(View.GONE);
		historykeret.setVisibility(View.GONE);
		klapkeret.setVisibility(View.GONE);
		hatekeret.setVisibility(View.GONE);

		
		switch (glb.aktjatekos.jatekfazis) {
			
			case "": {
				jatekosInfo();
				break;
		}
			
			case "aa": {
				specialcard.setVisibility(View.VISIBLE);
				kvalaszto.setVisibility(View.VISIBLE);
				break;
				
			}
			case "kv": {
				kerdezzvalaszoljkeret.setVisibility(View.VISIBLE);
				break;
			}
	
			case "u1": {
				kvalaszto.setVisibility(View.VISIBLE);
				break;
			}
	
			// "u2a" and "u2b" show the same card panel; they differ only in where tapping the card
			// leads.
			case "u2a": {
				klapkeret.setVisibility(View.VISIBLE);
				kartyaLapMutat();
				break;
			}
			
			
			case "u2b": {
				klapkeret.setVisibility(View.VISIBLE);
				kartyaLapMutat();
				break;
			}
	
	
			case "hate": {
				hatekeret.setVisibility(View.VISIBLE);
				hateSzoveg();
				break;
			}

			case "history": {
				historykeret.setVisibility(View.VISIBLE);
				historyShow();
				break;
			}

			default:
				break;
		}
		
		
		jatekosInfo();
		mezoketFeliratoz();

    }

    
    /**
     * Seven slots show the first two letters of the labels from the current field onward, wrapping
     * past the end of the board.
     */
    private void mezoketFeliratoz(){
    	final ArrayList<TextView> led = new ArrayList<TextView>();
		led.add(0,(TextView) findViewById(R.id.jatekterkicsiTextView1));
		led.add(1,(TextView) findViewById(R.id.jatekterkicsiTextView2));
		led.add(2,(TextView) findViewById(R.id.jatekterkicsiTextView3));
		led.add(3,(TextView) findViewById(R.id.jatekterkicsiTextView4));
		led.add(4,(TextView) findViewById(R.id.jatekterkicsiTextView5));
		led.add(5,(TextView) findViewById(R.id.jatekterkicsiTextView6));
		led.add(6,(TextView) findViewById(R.id.jatekterkicsiTextView7));
		
		
		// index-ért felel pozíciókban
		int sz = 0;
		
		int kezdomezo = glb.aktjatekos.mezo;
		for (sz=0;sz<7;sz++){
			int mezoertek = kezdomezo+sz;
			
			led.get(sz).setBackgroundResource(R.drawable.jmleddraw);
			
			// a tabla vegen korbeer:
			if (mezoertek>glb.jatekmezolista.size()-1){
				// Example: on a board of 40 fields with mezo 37, slot 5 gives 42, beyond index 39,
				// so it becomes 37-40+5 = 2.
				mezoertek = kezdomezo-glb.jatekmezolista.size()+sz;
			} else {
				mezoertek = kezdomezo+sz;
			}

			// Every label needs at least two characters, or substring throws.
			String betuk = glb.jatekmezolista.get(mezoertek).felirat.substring(0,2);
			
			led.get(sz).setText(betuk.toUpperCase());
		}
		// Slot 0 is the player's own field; it is highlighted only after the loop has reset every
		// slot to the plain look.
		led.get(0).setBackgroundResource(R.drawable.jmleddrawkiemelt);
		
    }

    
    /**
     * The int is passed to Toast.makeText as its duration, so it takes Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    private void toastSzoveg(String szoveg,int ms){
		Toast.makeText(getApplicationContext(), szoveg, ms).show();
    }
    
    
    /**
     * kartyacs picks the deck and kartyai the card within it; the deck's big front image becomes
     * the background and the card text sits on top.
     */
    private void kartyaLapMutat(){
    	int kcs = glb.aktjatekos.kartyacs;
    	int ki = glb.aktjatekos.kartyai;
    	TextView kl = (TextView) findViewById(R.id.jatekterkicsikartyalap);
	
    	Bitmap bm = BitmapFactory.decodeFile(glb.picturefolder+"/"+glb.kartyakeszlet.get(kcs).elolapkepfilebig);
		BitmapDrawable am = new BitmapDrawable(bm);
		kl.setBackgroundDrawable(am);
    	
		kl.setText(glb.kartyakeszlet.get(kcs).kartyalapok.get(ki).szoveg);
    }

    
    /**
     * Shows the full label of the current field, not the two-letter form used on the strip.
     */
    private void hateSzoveg(){
    	TextView t = (TextView) findViewById(R.id.jatekterkicsiTextView8);
		t.setText( glb.jatekmezolista.get(glb.aktjatekos.mezo).felirat );    	
    }
    
    
    /**
     * Builds rows newest first from glb.uhist; historytext1 holds the player index as text so the
     * adapter can turn it back into a name and colours, and historytext2 is the deck index plus
     * one, so the first deck shows as 1.
     */
    private void historyShow(){
		final ListView listaview = (ListView) findViewById(R.id.jatekterkicsiListView1);
		
		List<HashMap<String, String>> lista = new ArrayList<HashMap<String, String>>();
		
		// legujabb bejegyzes elol:
		for ( int i = glb.uhist.size()-1 ; i >= 0 ; i--) {
			HashMap<String, String> elem = new HashMap<String, String>();
			Integer ji = glb.uhist.get(i).playerindex;
			int kcs = glb.uhist.get(i).kartyacsomagindex;
			int ki = glb.uhist.get(i).ungamekartyaindex;
			
			String ksz = glb.kartyakeszlet.get(kcs).kartyalapok.get(ki).szoveg;
			
			elem.put("historytext1", Integer.toString(ji) );
			elem.put("historytext2", String.valueOf(kcs+1) );
			elem.put("historytext3", ksz );
			lista.add(elem);
		}

        String[] mezonevek={"historytext1","historytext2","historytext3"};
        
        int[] viewelemek={R.id.historytext1,R.id.historytext2,R.id.historytext3};
        SimpleAdapter aa=new historyAdapter(this,lista,R.layout.historylista,mezonevek,viewelemek);
        listaview.setAdapter(aa);
		 
    }

    /**
     * Builds each row itself instead of the default binding, so it can look up the player's name
     * and colours from the index stored in the row.
     */
    class historyAdapter extends SimpleAdapter {
        Context k = null;
        List rekord;
        public historyAdapter(Context context, List<? extends Map<String, ?>> r, int listaelem, String [] mezonevek, int [] viewelemek) {
          super(context, r, listaelem, mezonevek, viewelemek);
          this.k = context;
          this.rekord=r;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
          // Sor előállítása
          View sor = LayoutInflater.from(this.k).inflate(R.layout.historylista, parent, false);
          
          HashMap<String, String> elem = (HashMap<String, String>)rekord.get(position);
          // The text from historyShow is parsed back into an index into glb.jlista.
          int ji=Integer.parseInt(elem.get("historytext1"));
          String nev=glb.jlista.get(ji).nev;
          
          TextView t1 = (TextView) (sor.findViewById(R.id.historytext1));
          TextView t2 = (TextView) (sor.findViewById(R.id.historytext2));
          TextView t3 = (TextView) (sor.findViewById(R.id.historytext3));
          t1.setText( nev );
          t2.setText(elem.get("historytext2"));
          t3.setText(elem.get("historytext3"));
          // The card text takes the player's pcolor and the row background is darkened with
          // jcolor; both are parsed for every row and an invalid string throws.
          t3.setTextColor(Color.parseColor(glb.jlista.get(ji).pcolor));
          sor.getBackground().setColorFilter(Color.parseColor(glb.jlista.get(ji).jcolor),PorterDuff.Mode.DARKEN);
          // ujrarajzolas kikenyszeritese:
          sor.invalidate();
          return sor;
        }
      }
    

}
