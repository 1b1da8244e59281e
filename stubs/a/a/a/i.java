/*
 * Stand-in for the outside portal/ad SDK, which this project does not hold. It has only the
 * members that iMidlet calls: it starts the game, shows no advert, and ends the MIDlet on exit.
 */
package a.a.a;

import javax.microedition.lcdui.Display;

import unnamed.iMidlet;

public class i {

    /** The portal's address: this machine, as no portal runs here. */
    public static String b_7 = "http://localhost";
    /** The player's id on the portal: with no sign-in, every player is a guest. */
    public static String a_7 = "guest";

    public Display a_5;
    private iMidlet m;

    public i(iMidlet m) {
        this.m = m;
        a_5 = Display.getDisplay(m);
    }

    /** Starts the game. */
    public void a() {
        m.fxStart();
    }

    /** The exit advert's placements: none is shown. */
    public void a(int[] ids) {
    }

    /** The exit advert: none is shown, and the MIDlet ends once the vetoed destroyApp returned. */
    public void a(byte b) {
        a_5.callSerially(new Runnable() {
            public void run() {
                m.fxDestroy();
            }
        });
    }

    /** Frees the SDK: the stand-in holds nothing. */
    public static void b() {
    }
}
