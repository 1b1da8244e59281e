package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/** The game MIDlet: x0 shows the game canvas and starts its repaint thread. */
public abstract class Naina_S1 extends MIDlet {

    MainCanvas cv;

    public void x0() {
        cv = new MainCanvas();
        new Thread(cv).start();
        Display.getDisplay(this).setCurrent(cv);
    }

    public void destroyApp(boolean u) throws MIDletStateChangeException {
        if (cv != null) {
            cv.on = false;
        }
        SaveGame.close();
    }
}
