/*
 * Checks the rules under the game against fixed numbers: the save store's default seeding and
 * round trip, the Menu.chkimg and Menu.chkrect hit tests on hand-placed boxes, and the course of
 * Menu.shwpup's popup bar.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import org.junit.Test;

public class RulesTest {

    /**
     * Every case is unsolved.
     */
    static final String DEF = "A@0/B*0~C^0(D)0!E#0%F&0";

    @Test
    public void firstStartSeedsTheDefaultsAndASaveIsReadBackAfterARestart() throws Exception {
        Emu.start();
        // Closing and deleting the store, then clearing gameHaveBeenInit, makes getGameData seed
        // DEF as on a first start; a store that is already missing is ignored.
        SaveGame.close();
        try {
            RecordStore.deleteRecordStore("Agency3");
        } catch (RecordStoreException e) {
        }
        SaveGame.gameHaveBeenInit = false;
        assertEquals(DEF, SaveGame.getGameData());
        assertEquals(DEF, Emu.stored());

        String s = "A@1/B*0~C^0(D)0!E#1%F&0";
        SaveGame.saveGame(s);
        // Clearing the cached string as well forces the read back from the store.
        SaveGame.gameHaveBeenInit = false;
        SaveGame.gameData = null;
        assertEquals(s, SaveGame.getGameData());
    }

    @Test
    public void chkimgNeedsACornerStrictlyInsideTheZone() throws Exception {
        Emu.start();
        // A 40px image at 50% gives the zone 100..120 each way.
        Image z = Image.createImage(40, 40), l = Image.createImage(10, 10), t = Image.createImage(10, 40);
        assertTrue(Menu.chkimg(null, z, l, 100, 100, 105, 105, 50, 50, 100, 100));
        // At 95,92 the lens's lower right corner is 105,102, inside the zone. At 90,90 that corner
        // is 100,100, on the edge. The 10 by 40 lens at 105,95 spans 95..135 and has no corner
        // inside.
        assertTrue("lower right corner", Menu.chkimg(null, z, l, 100, 100, 95, 92, 50, 50, 100, 100));
        assertFalse("touching edges", Menu.chkimg(null, z, l, 100, 100, 90, 90, 50, 50, 100, 100));
        assertFalse("spanning lens", Menu.chkimg(null, z, t, 100, 100, 105, 95, 50, 50, 100, 100));
    }

    @Test
    public void chkrectCountsTheCentreOfABoxLargerThanTheZone() {
        // The 10 px zone runs 100..110. A 30 px box at 90 has its centre at 105, inside, while a
        // 20 px box has its centre at 100, on the edge.
        assertTrue(Menu.chkrect(null, 100, 100, 90, 90, 10, 10, 30, 30));
        assertFalse(Menu.chkrect(null, 100, 100, 90, 90, 10, 10, 20, 20));
    }

    @Test
    public void shwpupGrowsHoldsEndsAndASecondBarRunsTheSameCourse() throws Exception {
        Emu.start();
        Graphics g = Emu.gfx();
        int[] n = new int[2];
        for (int b = 0; b < 2; b++) {
            Menu.sts = true;
            for (int i = 0; i < 5; i++) {
                assertTrue(Menu.shwpup(g, 0, 50, 100, 5, "Case solved", false));
            }
            // Five calls grow the bar to the 5 px height given. The bar then runs until shwpup
            // returns false with tmh back at 0, bounded by 200 calls.
            assertEquals(5, Menu.tmh);
            for (n[b] = 5; Menu.shwpup(g, 0, 50, 100, 5, "Case solved", false); n[b]++) {
                assertTrue(n[b] < 200);
            }
            assertEquals(0, Menu.tmh);
        }
        // Setting sts again makes the second bar take as many calls as the first.
        assertEquals(n[0], n[1]);
    }
}
