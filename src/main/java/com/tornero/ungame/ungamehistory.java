/*
 * Records one history entry: a player index, a pack index, a card index and a colour string.
 */
package com.tornero.ungame;

class ungamehistory{
    public ungamehistory(int player, int csomagindex, int uni, String historyel){
        playerindex = player;
        kartyacsomagindex = csomagindex;
        ungamekartyaindex = uni;
        historycolor = historyel;
    }

    int playerindex = 0;
    int kartyacsomagindex = 0;
    int ungamekartyaindex = 0;
    /**
     * The constructor always replaces this default.
     */
    String historycolor = "0xFF000000";

}
