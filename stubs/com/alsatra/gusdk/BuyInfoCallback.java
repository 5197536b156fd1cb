package com.alsatra.gusdk;

/**
 * Stand-in for the AlsaTra pay/control SDK (served by no registry): the switches that its server
 * sends to the game.
 */
public interface BuyInfoCallback {
    void setSound(boolean on);

    void setMonth(int a);

    void setHappiness(int a, int b, int c);

    void setdrop(int a, int b, int c);

    void setOtherKong(String s, String s1, String s2);

    void setMyDlog(int i);

    void setKong(int k, int b, int i, int p);

    void setMianFei(int a);

    void onCreateAfter();
}
