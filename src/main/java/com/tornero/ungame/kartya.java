/*
 * Holds a card's szoveg, szin, cim and sorszam, all with defaults.
 */
package com.tornero.ungame;

import android.graphics.Color;

class kartya {
	
	String szoveg = "";
	public Color szin= null;
	String cim = "";
	int sorszam = 0;
	
	public kartya(){
	}
}
