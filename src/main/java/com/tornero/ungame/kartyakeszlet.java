/*
 * Public holder for a list of kartya objects, an index and three strings; the constructor starts
 * the list and strings empty.
 */
package com.tornero.ungame;

import java.util.ArrayList;

class kartyakeszlet {

    public kartyakeszlet(){
        kartyalapok = new ArrayList<kartya>();
        // -1 is no valid list position.
        index = -1;
        hatlapkepfilesmall   = "";
        elolapkepfilebig    = "";
        konyvtar            = "";
    }

    public ArrayList<kartya> kartyalapok;
    public Integer index;
    public String hatlapkepfilesmall;
    public String elolapkepfilebig;
    public String konyvtar;
}
