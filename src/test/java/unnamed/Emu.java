package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.microemu.app.Headless;

/** Starts unnamed.iMidlet in the headless emulator, as the phone's application manager does. */
class Emu {

    static MainCanvas start() throws Exception {
        // The emulator starts once per JVM. Later calls reuse the running MIDlet.
        if (iMidlet.instance == null) {
            Headless.main(new String[] {"--usesystemclassloader", "unnamed.iMidlet"});
        }
        // Waits up to 100 × 50 ms = 5 s for startGame to build the canvas.
        for (int t = 0; t < 100 && (iMidlet.instance == null || iMidlet.instance.cv == null); t++) {
            Thread.sleep(50);
        }
        return iMidlet.instance.cv;
    }

    /**
     * Stops the canvas's own repaint thread, so that the test alone paints and presses keys, and
     * goes back to the main menu with the given item highlighted.
     */
    static MainCanvas menu(int item) throws Exception {
        MainCanvas c = start();
        c.on = false;
        // Longer than one 50 ms sleep, so the repaint loop has seen on turn false.
        Thread.sleep(200);
        // Returns to MENU from whatever screen the last test left.
        c.commandAction(c.bk, c);
        c.act = (byte) item;
        return c;
    }

    static Displayable current() throws Exception {
        // setCurrent may take effect later, so wait before reading it.
        Thread.sleep(200);
        return Display.getDisplay(iMidlet.instance).getCurrent();
    }

    static void key(MainCanvas c, int action, int times) {
        for (int i = 0; i < times; i++) {
            // keyPressed maps the key code back to this game action.
            c.keyPressed(c.getKeyCode(action));
        }
    }

    static Graphics gfx() {
        return Image.createImage(240, 320).getGraphics();
    }

    /** The string in record 1 of the game's record store. */
    static String stored() throws Exception {
        // With false, opening fails instead of creating the store.
        RecordStore rs = RecordStore.openRecordStore("Agency3", false);
        String d = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1))).readUTF();
        rs.closeRecordStore();
        return d;
    }
}
