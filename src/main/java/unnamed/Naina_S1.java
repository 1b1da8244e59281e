package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/** The game MIDlet: startGame shows the game canvas and starts its repaint thread. */
public abstract class Naina_S1 extends MIDlet {

    MainCanvas cv;

    public void startGame() {
        cv = new MainCanvas();
        new Thread(cv).start();
        Display.getDisplay(this).setCurrent(cv);
    }

    public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        // cv stays null if startGame never ran.
        if (cv != null) {
            // Ends the canvas's repaint loop within one 50 ms sleep.
            cv.on = false;
        }
        SaveGame.close();
    }
}
