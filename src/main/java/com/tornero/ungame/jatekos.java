/*
 * Holds one player's state: name, field index, last roll, phase and drawn card with its text, plus
 * picture path, size and colour strings. jatekallasreset clears only game progress, keeping name,
 * picture and colours.
 */
package com.tornero.ungame;

import android.graphics.Color;

class jatekos{
	public String nev="";
	public int mezo=0;
	public int utolsodobas=0;
	public String jatekfazis="";
	public int kartyacs=0;
	public int kartyai=0;
	public String kartyaszoveg="";
	public Color szin=null;
	public String kepfilefullpath="";
	public Integer picturewidth=200;
	public Integer pictureheight=200;
	public String jcolor="0xFF000000";
	public String pcolor="#FFFFFF";
	public jatekos(String nev){
		this.nev=nev;		
	}
	
	public void jatekallasreset(){
		mezo=0;
		utolsodobas=0;
		kartyacs=0;
		kartyai=0;
		kartyaszoveg="";
		jatekfazis="";		
	}
}
