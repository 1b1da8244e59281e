/*
 * Runs a detective hunt game on one Canvas. The byte scr picks what paint draws and how keyPressed
 * reads game actions, and go switches it. Choosing Play opens the case list, and FIRE there wraps
 * the chosen briefing into line ends and shows it. A second FIRE centres the lens and starts the
 * hunt. Arrows then move the lens, paint colours its frame by nearness to the clue zone, and FIRE
 * on the zone writes the case's solved flag into the SaveGame string before a popup returns to the
 * case list.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game screen that Naina_S1.startGame shows: main menu, cases, briefing, hunt, solved and help.
 * Its thread repaints it every 50 ms while on is true.
 */
class MainCanvas extends Canvas implements Runnable, CommandListener {

    static final byte MENU = 0, CASES = 1, BRIEF = 2, HUNT = 3, SOLVED = 4, HELP = 5;
    static final String mnu[] = {"Play", "Help", "Scores", "Exit"};
    static final String brf[] = {
        "Case A: A letter vanished from the mayor's desk overnight. Find the torn envelope.",
        "Case B: The museum's ruby is gone and the guard saw nobody. Find the glove left behind.",
        "Case C: A chef fell ill after the banquet. Find the empty bottle of powder.",
        "Case D: Somebody broke into the bank without forcing a lock. Find the copied key.",
        "Case E: A witness says the lights went out at nine. Find the cut wire.",
        "Case F: The ship left port a day early with its papers forged. Find the stamp."};
    static final String hlp = "You are the agency's detective. Choose Play and pick one of six"
            + " cases. Read the briefing, then press FIRE to start the hunt. Move the lens with"
            + " the arrow keys: its frame turns red when your seventh sense feels the clue near."
            + " Put the lens on the clue and press FIRE to solve the case. Solved cases are"
            + " marked in the list and stay solved when you play again. Scores shows your"
            + " standing on the portal. Back returns to the main menu from any screen.";
    // Each case's clue zone, as percentages of the scene's width and height.
    static final int cx[] = {10, 70, 12, 68, 40, 75}, cy[] = {10, 15, 65, 70, 8, 42};
    // The zone is ZN percent of the scene each way; the sense reaches MG pixels around it.
    static final int ZN = 20, MG = 20, LS = 16;

    boolean on = true;
    /**
     * act and cas are 1-based: mv keeps them in 1..n and arrays are read at cas - 1. hr holds the
     * last Menu.drawtext result, which gates help scrolling.
     */
    byte scr = MENU, act = 1, cas = 1, hr;
    /**
     * lx and ly are the lens's top-left corner in scene pixels; top is the first help line shown.
     */
    int lx, ly, top;
    Vector bv, hv;
    Image sc, ln;
    Font fn = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Command bk = new Command("Back", Command.BACK, 1);

    MainCanvas() {
        // sc is the screen-sized scene drawn under the lens and handed to the zone hit test; ln is
        // the LS-square lens.
        sc = Image.createImage(getWidth(), getHeight());
        ln = Image.createImage(LS, LS);
        hv = wrap(hlp);
        setCommandListener(this);
    }

    public void run() {
        // The loop ends after the current sleep once on is cleared, as Naina_S1.destroyApp and
        // Emu.menu do; an interrupt only cuts a sleep short.
        while (on) {
            repaint();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    /** Lines that end at the word break before the width runs out; see Menu.drawtext. */
    Vector wrap(String s) {
        Vector v = new Vector();
        int st = 0, br = 0;
        // The loop runs one index past the end so that the last word is measured; br is where the
        // word after the latest space starts.
        for (int i = 0; i <= s.length(); i++) {
            if (i == s.length() || s.charAt(i) == ' ') {
                // A break at br is made only when the text since st no longer fits the width less
                // 16 px and the line already holds a space, so a single overlong word keeps a line
                // to itself.
                if (br > st && fn.stringWidth(s.substring(st, i)) > getWidth() - 16) {
                    v.addElement(new Integer(br));
                    st = br;
                }
                br = i + 1;
            }
        }
        // The last entry is the text's length; trimToSize makes capacity equal the line count,
        // which GameTest reads.
        v.addElement(new Integer(s.length()));
        v.trimToSize();
        return v;
    }

    void go(byte s) {
        scr = s;
        // Back shows on every screen except MENU and SOLVED.
        if (s == MENU || s == SOLVED) {
            removeCommand(bk);
        } else {
            addCommand(bk);
        }
    }

    public void commandAction(Command c, Displayable d) {
        // Back is the only command this canvas adds, so any command returns to the main menu.
        go(MENU);
    }

    static byte mv(byte v, int a, int n) {
        if (a == UP) {
            // Wraps within 1..n: with n = 4, UP from 1 gives 4 and DOWN from 4 gives 1; other
            // actions leave v unchanged.
            return (byte) (v == 1 ? n : v - 1);
        }
        if (a == DOWN) {
            return (byte) (v == n ? 1 : v + 1);
        }
        return v;
    }

    int zx() {
        // Converts percent to pixels: case B at 70% of a 240 px wide scene gives x 168.
        return cx[cas - 1] * sc.getWidth() / 100;
    }

    int zy() {
        return cy[cas - 1] * sc.getHeight() / 100;
    }

    protected void keyRepeated(int k) {
        // Only the hunt reacts to held keys, so the lens keeps moving while an arrow is held.
        if (scr == HUNT) {
            keyPressed(k);
        }
    }

    protected void keyPressed(int k) {
        int a = getGameAction(k);
        if (scr == MENU) {
            if (a != FIRE) {
                act = mv(act, a, mnu.length);
            } else if (act == 1) {
                go(CASES);
            } else if (act == 2) {
                // Help opens at its first line with hr 2, which blocks UP before the first paint
                // has asked drawtext.
                top = 0;
                hr = 2;
                go(HELP);
            } else if (act == 3) {
                iMidlet.fxShowScores(this);
            } else {
                iMidlet.fxEnd();
            }
        } else if (scr == CASES) {
            if (a == FIRE) {
                // The chosen briefing is wrapped once here, not every frame, and Menu.inittext is
                // called before BRIEF is painted.
                bv = wrap(brf[cas - 1]);
                Menu.inittext();
                go(BRIEF);
            } else {
                cas = mv(cas, a, brf.length);
            }
        } else if (scr == BRIEF && a == FIRE) {
            // The lens starts centred: on a 240 px wide screen, lx = (240 - 16) / 2 = 112.
            lx = (getWidth() - LS) / 2;
            ly = (getHeight() - LS) / 2;
            go(HUNT);
        } else if (scr == HUNT) {
            // Arrows move the lens 4 px, clamped so that it stays on the scene: on a 240 px scene,
            // lx stays in 0..224.
            lx = Math.max(0, Math.min(sc.getWidth() - LS, lx + (a == LEFT ? -4 : a == RIGHT ? 4 : 0)));
            ly = Math.max(0, Math.min(sc.getHeight() - LS, ly + (a == UP ? -4 : a == DOWN ? 4 : 0)));
            // FIRE solves when chkimg accepts the lens, and RulesTest shows that this needs a lens
            // corner strictly inside the zone.
            if (a == FIRE && Menu.chkimg(null, sc, ln, zx(), zy(), lx, ly, ZN, ZN, 100, 100)) {
                String d = SaveGame.getGameData();
                // Each case takes four characters of the save string, with its flag at offset 2:
                // case B gives i = 6, and only that character becomes '1'.
                int i = 4 * (cas - 1) + 2;
                SaveGame.saveGame(d.substring(0, i) + '1' + d.substring(i + 1));
                // Menu.sts is set before SOLVED, as RulesTest does before each popup bar.
                Menu.sts = true;
                go(SOLVED);
            }
        } else if (scr == HELP) {
            // hr 2 blocks UP, hr 8 blocks DOWN, hr 1 blocks both and hr 0 allows both.
            if (a == UP && hr != 1 && hr != 2) {
                top--;
            } else if (a == DOWN && hr != 1 && hr != 8) {
                top++;
            }
        }
    }

    protected void paint(Graphics g) {
        // n lines fit between 20 px margins: a 320 px screen with 16 px lines gives (320 - 40) /
        // 16 = 17.
        int w = getWidth(), h = getHeight(), lh = fn.getHeight(), n = (h - 40) / lh;
        g.setColor(0);
        g.fillRect(0, 0, w, h);
        if (scr == MENU) {
            Menu.drawHmenu(g, mnu, w / 2, 16, act);
            Menu.drawMenu(g, mnu, 24, 44, act, null);
        } else if (scr == CASES) {
            String d = SaveGame.getGameData(), it[] = new String[brf.length];
            for (int k = 0; k < it.length; k++) {
                // The label uses the case letter at 4k of the save string and adds the solved mark
                // when the flag at 4k + 2 is '1'.
                it[k] = "Case " + d.charAt(4 * k) + (d.charAt(4 * k + 2) == '1' ? "  - solved" : "");
            }
            Menu.drawMenu(g, it, 24, 30, cas, null);
        } else if (scr == BRIEF) {
            g.setColor(0xffffff);
            Menu.drawchrtext(g, bv, brf[cas - 1], 0, 0, 0, 0, (byte) lh, 4, 20, 0, n);
        } else if (scr == HELP) {
            g.setColor(0xffffff);
            hr = Menu.drawtext(g, hv, hlp, 0, 0, 0, 0, (byte) lh, 4, 20, top, n);
            g.setColor(0xff0000);
            if (hr == 0 || hr == 8) {
                g.drawString("^", w - 6, 4, Graphics.TOP | Graphics.RIGHT);
            }
            if (hr == 0 || hr == 2) {
                g.drawString("v", w - 6, h - 4, Graphics.BOTTOM | Graphics.RIGHT);
            }
        } else {
            // SOLVED falls through to here, so the scene and lens stay drawn under the popup.
            g.drawImage(sc, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(ln, lx, ly, Graphics.TOP | Graphics.LEFT);
            int zw = sc.getWidth() * ZN / 100, zh = sc.getHeight() * ZN / 100;
            // nr tests the lens against the zone grown by MG on every side; the zone is ZN percent
            // each way, for example 48 by 64 px on a 240 by 320 scene.
            boolean nr = Menu.chkrect(g, zx() - MG, zy() - MG, lx, ly, zw + 2 * MG, zh + 2 * MG, LS, LS);
            g.setColor(nr ? 0xff0000 : 0x0000ff);
            g.drawRect(lx - 1, ly - 1, LS + 1, LS + 1);
            if (scr == SOLVED) {
                // shwpup returns false once its bar has run its course, and the case list is shown
                // then.
                if (!Menu.shwpup(g, 0, h / 2 - 10, w, 20, "Case solved", false)) {
                    go(CASES);
                }
                g.setColor(0xffffff);
                g.drawString("Case solved", w / 2, h / 2 - 8, Graphics.TOP | Graphics.HCENTER);
            }
        }
    }
}
