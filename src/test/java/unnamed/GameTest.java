/*
 * Drives MainCanvas in the headless emulator. Each test takes the canvas from Emu.menu, which
 * stops the repaint thread, then presses game actions with Emu.key and calls paint itself, so that
 * every frame is counted. The tests share one emulator, canvas and record store.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class GameTest {

    @Test
    public void menuMovesWrapsAndOpens() throws Exception {
        MainCanvas c = Emu.menu(1);
        // UP from Play wraps to Exit, and two DOWNs then land on Help.
        Emu.key(c, Canvas.UP, 1);
        assertEquals(4, c.act);
        Emu.key(c, Canvas.DOWN, 2);
        assertEquals(2, c.act);
        Emu.key(c, Canvas.FIRE, 1);
        assertEquals(MainCanvas.HELP, c.scr);
        c.commandAction(c.bk, c);
        assertEquals(MainCanvas.MENU, c.scr);
    }

    @Test
    public void caseSolvedIsStoredAndShownSolved() throws Exception {
        MainCanvas c = Emu.menu(1);
        Emu.key(c, Canvas.FIRE, 1);
        Emu.key(c, Canvas.DOWN, 1);
        // From case A, DOWN picks case B; the first FIRE opens its briefing and the second starts
        // the hunt.
        Emu.key(c, Canvas.FIRE, 2);
        assertEquals(MainCanvas.HUNT, c.scr);
        Emu.key(c, Canvas.FIRE, 1);
        assertEquals("FIRE away from the clue solves nothing", MainCanvas.HUNT, c.scr);
        // Steps of 4 px leave lx in zx + 4..zx + 7 and ly in zy + 1..zy + 4, so the lens corner is
        // strictly inside the zone.
        while (c.lx < c.zx() + 4) {
            Emu.key(c, Canvas.RIGHT, 1);
        }
        while (c.ly > c.zy() + 4) {
            Emu.key(c, Canvas.UP, 1);
        }
        Emu.key(c, Canvas.FIRE, 1);
        assertEquals(MainCanvas.SOLVED, c.scr);

        // Case B's flag, at index 6, is now '1'.
        assertEquals("A@0/B*1~C^0(D)0!E#0%F&0", Emu.stored());

        // Each paint advances the popup, and 200 frames bounds the wait for its return to CASES.
        for (int f = 0; f < 200 && c.scr == MainCanvas.SOLVED; f++) {
            c.paint(Emu.gfx());
        }
        assertEquals(MainCanvas.CASES, c.scr);
    }

    @Test
    public void briefingTypesOneCharacterAFrame() throws Exception {
        MainCanvas c = Emu.menu(1);
        Emu.key(c, Canvas.FIRE, 2);
        assertEquals(MainCanvas.BRIEF, c.scr);
        // Pending repaints run first, so b is the count before the three frames.
        c.serviceRepaints();
        int b = Menu.chrno;
        for (int f = 1; f <= 3; f++) {
            c.paint(Emu.gfx());
            assertEquals(b + f, Menu.chrno);
        }
    }

    @Test
    public void helpScrollStopsAtBothEnds() throws Exception {
        MainCanvas c = Emu.menu(2);
        Emu.key(c, Canvas.FIRE, 1);
        c.paint(Emu.gfx());
        assertEquals(2, c.hr);
        Emu.key(c, Canvas.UP, 1);
        assertEquals(0, c.top);
        for (int i = 0; i < 50; i++) {
            Emu.key(c, Canvas.DOWN, 1);
            c.paint(Emu.gfx());
        }
        assertEquals(8, c.hr);
        int n = (c.getHeight() - 40) / c.fn.getHeight();
        // At the end, top equals the line count, which is hv's capacity after trimToSize, less the
        // n lines shown.
        assertEquals(c.hv.capacity() - n, c.top);
    }

    @Test
    public void scoresShowThePortalPage() throws Exception {
        MainCanvas c = Emu.start();
        iMidlet.fxShowScores(c);
        Form f = (Form) Emu.current();
        assertEquals("Scores", f.getTitle());
        assertTrue(((StringItem) f.get(0)).getText().indexOf("/wap/ac_showscore.jsp?app=7thsense_") > 0);
    }
}
