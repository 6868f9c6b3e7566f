package com.tornero.ungame;

import android.graphics.Color;

/**
 * One board field. szam is its zero-based position in jatekmezolista.
 */
class jatekmezo{
	String felirat="";//Mezo feliratat tarolja
	int szam=0;
	Color szovegszin=new Color();//Mezo feliratanak szovegszina
	Color hatterszin=new Color();//Mezo hatterszine
	public jatekmezo(){
		
	}
}
