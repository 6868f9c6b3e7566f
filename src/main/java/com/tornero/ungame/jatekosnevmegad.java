/*
 * Lets the user review and edit each player's name and picture, which live in the shared list
 * glb.jlista. The spinner has one entry per player (glb.jsz of them); choosing one stores its
 * position in kiv and fills the text field and image from that player's record. The name button
 * writes the text back to the player at kiv, and tapping the image starts an image picker whose
 * result path is saved for that same player. The OK button closes the screen with RESULT_OK.
 */
package com.tornero.ungame;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

public class jatekosnevmegad extends Activity {

	/**
	 * Index of the player chosen in the spinner; the name button and the picked picture both write
	 * into glb.jlista at this index, so it must follow the spinner selection.
	 */
	int kiv = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jatekosnevek);
		
		// billentyuzet elrejtese:
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		final ImageView jkep = (ImageView) findViewById(R.id.jkep);
		Button okegomb = (Button) findViewById(R.id.jatekosnevekButton1);
		Button nevokgomb = (Button) findViewById(R.id.nevok);
		Spinner l = (Spinner) findViewById(R.id.jlegord2);
		
		kiv = 0;
		// The adapter is set before the listener; the spinner still reports its initial selection
		// once laid out, so the first player's data is shown without a tap.
		listafeltolt();
				
		AdapterView.OnItemSelectedListener sel = new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
				kiv = pos;
				
				EditText et = (EditText)findViewById(R.id.jnev_textfield);
				et.setText(glb.jlista.get(pos).nev);
				
				String keput = glb.jlista.get(pos).kepfilefullpath;
				// Size comes from the player record, so each player's picture is shown at its own
				// stored dimensions.
				int width = glb.jlista.get(pos).picturewidth;
				int height = glb.jlista.get(pos).pictureheight;
				// A player without a readable picture shows none.
				Bitmap bm = BitmapFactory.decodeFile(keput);
				Bitmap am = (bm == null) ? null : Bitmap.createScaledBitmap(bm,width,height, true);
				jkep.setImageBitmap(am);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		};
		l.setOnItemSelectedListener(sel);
		
		View.OnClickListener klikk = new View.OnClickListener() {
			@Override
			public void onClick(View obj) {
				// Request code 4 is the value onActivityResult checks to recognise the picker's
				// answer.
				if (obj == jkep){
					Intent sz = new Intent(Intent.ACTION_GET_CONTENT);
					sz.setType("image/*");
					startActivityForResult( sz, 4);
				}
				if (obj == findViewById(R.id.jatekosnevekButton1)){
					vege();
				}
				if (obj == findViewById(R.id.nevok)){
					EditText et = (EditText)findViewById(R.id.jnev_textfield);
					// The name is saved only by this button; switching players first discards
					// typed text, because onItemSelected overwrites the field.
					glb.jlista.get(kiv).nev = et.getText().toString();
				}
			}
		};
		
		okegomb.setOnClickListener(klikk);
		jkep.setOnClickListener(klikk);
		nevokgomb.setOnClickListener(klikk);
	}
	
	/**
	 * The result intent is empty because every edit is already stored in glb.jlista.
	 */
	protected void vege(){
		Intent v = new Intent();
		setResult(Activity.RESULT_OK, v);
		finish();
	}
	
	protected void listafeltolt(){
		ArrayAdapter<String> ad = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item);
		// One entry per player, numbered from 1: with glb.jsz of 3 the labels are "1 ", "2 ", "3 "
		// each followed by string felirat44, and position i matches glb.jlista index i.
		for (int i=0;i<glb.jsz.intValue();i++) {
			ad.add(""+(i+1)+" "+getResources().getString(R.string.felirat44));
        }
		Spinner l = (Spinner) findViewById(R.id.jlegord2);
		l.setAdapter(ad);
	}
	
    @Override
    protected void onActivityResult(int requestcode, int resultcode, Intent data){
    	ImageView jkep = (ImageView) findViewById(R.id.jkep);
    	if (requestcode==4 & resultcode ==Activity.RESULT_OK){
    		String ut = data.getData().getPath();
    		    		
    		// Only URIs whose path starts with "/external" are resolved through the MediaStore
    		// DATA column into a file path for BitmapFactory.decodeFile; any other pick leaves the
    		// picture unchanged.
    		if (ut.startsWith("/external")){
	    		String[] oszlopok = { MediaStore.Images.Media.DATA };
	    		Cursor eredmenyhalmaz = getContentResolver().query(data.getData(),
	    		oszlopok, null, null, null);
	    		// Without a cursor, ut keeps the raw URI path.
	    		if(eredmenyhalmaz != null){
	    		eredmenyhalmaz.moveToFirst();
	    		ut = eredmenyhalmaz.getString(0);
	    		eredmenyhalmaz.close();
	    		}
	    		// The preview here is a fixed 90x90, unlike the stored size used on selection.
	    		Bitmap am = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(ut),90,90, true);
	    		jkep.setImageBitmap(am);
	    		glb.jlista.get(kiv).kepfilefullpath = ut;
    		}
    	}		
    }
    
}
