/*
 * Settings screen where the user picks three card sets, a player file and a board from spinners,
 * sets the player count and two board scales with seek bars, and types card width and height.
 * Spinner choices and the player count are kept in static fields of this class. The two scale bars
 * write straight into glb. Only the OK button's vege copies the pending choices and sizes into glb
 * and closes the screen with RESULT_OK.
 */
package com.tornero.ungame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

public class beallitasok extends Activity {
	/**
	 * Pending spinner choices, kept between listener calls until vege copies them; pakli4 holds
	 * the player file and pakli5 the board, matching kivpaklik slots 3 and 4.
	 */
	private static String beallitott_pakli1;
	private static String beallitott_pakli2;
	private static String beallitott_pakli3;
	private static String beallitott_pakli4;
	private static String beallitott_pakli5;
	/**
	 * Pending player count, always the first seek bar's progress plus two.
	 */
	private static int beallitott_jsz;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.beallitasok);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		final SeekBar seekbar1=(SeekBar)findViewById(R.id.beallitasokseekbar1);
		final SeekBar seekbar2=(SeekBar)findViewById(R.id.beallitasokSeekBar2);
		final SeekBar seekbar3=(SeekBar)findViewById(R.id.beallitasokseekbar3);
		final Spinner s1=(Spinner)findViewById(R.id.kartyavalaszto1);
		final Spinner s2=(Spinner)findViewById(R.id.kartyavalaszto2);
		final Spinner s3=(Spinner)findViewById(R.id.kartyavalaszto3);
		final Spinner s4=(Spinner)findViewById(R.id.legordpalyak);
		final Spinner s5=(Spinner)findViewById(R.id.legorduserset);
		
		
		Button okgomb=(Button)findViewById(R.id.beallitasokOK);
		View.OnClickListener klikk=new View.OnClickListener(){
			public void onClick(View v) {
				if (v==findViewById(R.id.beallitasokOK)){vege();}
			}
		};
		
		// One listener serves all five spinners and tells them apart by comparing the parent with
		// each view looked up by id.
		AdapterView.OnItemSelectedListener s=new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int pos,long id) {
				if (parent==findViewById(R.id.kartyavalaszto1)){
					beallitott_pakli1=parent.getItemAtPosition(pos).toString();
					}
				
				if (parent==findViewById(R.id.kartyavalaszto2)){
					beallitott_pakli2=parent.getItemAtPosition(pos).toString();
				}
				
				if (parent==findViewById(R.id.kartyavalaszto3)){
					beallitott_pakli3=parent.getItemAtPosition(pos).toString();
				}
				
				if (parent==findViewById(R.id.legorduserset)){
					beallitott_pakli4=parent.getItemAtPosition(pos).toString();
				}
				
				if (parent==findViewById(R.id.legordpalyak)){
					beallitott_pakli5=parent.getItemAtPosition(pos).toString();
				}
				
	
			}
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		};
		SeekBar.OnSeekBarChangeListener seekcs=new SeekBar.OnSeekBarChangeListener() {		
			 public void onStopTrackingTouch(SeekBar seekBar) {}
			 public void onStartTrackingTouch(SeekBar seekBar) {}
			 // Seek bar 1 maps its range 0 to 18 onto 2 to 20 players, for example progress 3
			 // gives 5; bars 2 and 3 write glb.scalex and glb.scaley at once, so a change stays
			 // even if the screen is left without OK.
			 public void onProgressChanged(SeekBar seekBar, int ertek,boolean fromuser) {
				 if (findViewById(R.id.beallitasokseekbar1)==seekBar){
					 beallitott_jsz=ertek+2;
					 TextView usercount=(TextView)findViewById(R.id.beallitasokusercounter);
					 usercount.setText(String.valueOf(beallitott_jsz));
				 }
				 
				 if (findViewById(R.id.beallitasokSeekBar2)==seekBar){
					glb.scalex=ertek;
				  }
				 
				 if (findViewById(R.id.beallitasokseekbar3)==seekBar){
					 glb.scaley=ertek;
				 }
				 
				 }
		};
	
		// Spinner s4 lists boards and s5 player files, which is why their slot numbers below are 4
		// and 3.
		legordulofeltolt(s1,glb.paklik1);
		legordulofeltolt(s2,glb.paklik2);
		legordulofeltolt(s3,glb.paklik3);
		legordulofeltolt(s5,glb.paklik4);
		legordulofeltolt(s4,glb.palyak);
		// Each spinner starts on the file in use, so OK without a change keeps it.
		kivalaszt(s1,glb.paklik1,0);
		kivalaszt(s2,glb.paklik2,1);
		kivalaszt(s3,glb.paklik3,2);
		kivalaszt(s5,glb.paklik4,3);
		kivalaszt(s4,glb.palyak,4);
		
		seekbar1.setOnSeekBarChangeListener(seekcs);
		seekbar2.setOnSeekBarChangeListener(seekcs);
		seekbar3.setOnSeekBarChangeListener(seekcs);
		s1.setOnItemSelectedListener(s);
		s2.setOnItemSelectedListener(s);
		s3.setOnItemSelectedListener(s);
		s4.setOnItemSelectedListener(s);
		s5.setOnItemSelectedListener(s);
		okgomb.setOnClickListener(klikk);
		// init1 runs after the listeners are attached, so a setProgress that moves a bar reaches
		// seekcs and refreshes the counter and scales.
		init1();
	}
	
	protected void init1(){
		EditText text1=(EditText)findViewById(R.id.beallitasokEditText1);
		EditText text2=(EditText)findViewById(R.id.beallitasokEditText2);
		TextView usercount=(TextView)findViewById(R.id.beallitasokusercounter);
		SeekBar seekbar1=(SeekBar)findViewById(R.id.beallitasokseekbar1);
		SeekBar seekbar2=(SeekBar)findViewById(R.id.beallitasokSeekBar2);
		SeekBar seekbar3=(SeekBar)findViewById(R.id.beallitasokseekbar3);
		// The maxima are set before the progress, because setProgress clamps to the current
		// maximum.
		seekbar1.setMax(18);
		seekbar2.setMax(100);
		seekbar3.setMax(100);

		//A seekbar nem hiv visszat, ha a pozicio nem valtozik
		beallitott_jsz=glb.jsz;
		// Player count 2 maps to progress 0, the inverse of the plus two in the listener.
		seekbar1.setProgress(glb.jsz-2);
		seekbar2.setProgress(glb.scalex);
		seekbar3.setProgress(glb.scaley);
		
		usercount.setText(String.valueOf(glb.jsz));
		text1.setText(String.valueOf(glb.cardwidth));
		text2.setText(String.valueOf(glb.cardheight));
		
		}
	protected void legordulofeltolt(Spinner sp,List<String> lista){
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,lista);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp.setAdapter(adapter);

		}
	protected void kivalaszt(Spinner sp,List<String> lista,int hely){
		// Saved entries carry .xml while the spinners list bare names, so the extension is
		// stripped first; a name missing from the list gives indexOf -1, and Math.max turns that
		// into the first item.
		sp.setSelection(Math.max(0,lista.indexOf(glb.kivpaklik.get(hely).replaceAll("\\.xml$",""))));
		}
	
	/**
	 * kivpaklik must already hold five entries, or set() throws. Each entry gets the ".xml"
	 * extension back. An empty or non-numeric size field keeps its previous size.
	 */
	protected void vege(){
		EditText text1=(EditText)findViewById(R.id.beallitasokEditText1);
		EditText text2=(EditText)findViewById(R.id.beallitasokEditText2);
		glb.kivpaklik.set(0,(beallitott_pakli1+glb.fkxml));
		glb.kivpaklik.set(1,(beallitott_pakli2+glb.fkxml));
		glb.kivpaklik.set(2,(beallitott_pakli3+glb.fkxml));
		glb.kivpaklik.set(3,(beallitott_pakli4+glb.fkxml));
		glb.kivpaklik.set(4,(beallitott_pakli5+glb.fkxml));
		try{glb.cardwidth=Integer.parseInt(text1.getText().toString());}catch (NumberFormatException e){}
		try{glb.cardheight=Integer.parseInt(text2.getText().toString());}catch (NumberFormatException e){}
		glb.jsz=beallitott_jsz;
		
		Intent v=new Intent();
		
		setResult(RESULT_OK,v);
		finish();
		
	}

}
