/*
 * Checks the MIDlet's start and its exit on the shared emulator. The methods run in name order, so
 * start runs before exit, which ends the MIDlet.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartExitTest {

    @Test
    public void aStartShowsTheGameCanvasAndRepaintsIt() throws Exception {
        MainCanvas c = Emu.start();
        assertSame(c, Emu.current());
        assertTrue(iMidlet.instance.fxIsStarted());
        // Waits up to 40 sleeps of 50 ms for Menu.prc to pass 3 while the canvas's own thread
        // repaints.
        for (int t = 0; t < 40 && Menu.prc <= 3; t++) {
            Thread.sleep(50);
        }
        assertTrue(Menu.prc > 3);
    }

    @Test
    public void bExitMakesTheAdvertCallsThenEndsTheMidlet() throws Exception {
        MainCanvas c = Emu.start();
        SaveGame.open();
        // From Play, UP wraps to Exit, and FIRE then exits.
        Emu.key(c, Canvas.UP, 1);
        Emu.key(c, Canvas.FIRE, 1);
        assertTrue(iMidlet.instance.bDestroyAdvShowed);
        Thread.sleep(500);
        // Destroying the MIDlet cleared the repaint flag and closed the save.
        assertFalse(c.on);
        assertNull(SaveGame.myGame);
    }
}
