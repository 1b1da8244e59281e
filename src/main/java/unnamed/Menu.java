/*
 * Static drawing helpers for a MIDP Graphics context. They draw a vertical list with one
 * highlighted entry, a single centred entry shown after a few placeholder frames, and text split
 * by a Vector of Integer end offsets, either a page at a time or typed out one character per call.
 * They also test boxes for overlap and draw a red popup bar that grows, holds and shrinks.
 * drawchrtext, drawHmenu and shwpup keep their progress in static fields between calls, so each is
 * meant to be called once per frame, and inittext must run before a new text is typed out.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Menu {

    /**
     * chrno is the end offset typed so far, lnno the line being typed, txend the count of fully
     * typed lines and tstart the first line drawn; drawchrtext advances them and inittext resets
     * them, while prc counts drawHmenu's placeholder frames.
     */
    static int chrno, lnno, txend, tstart, prc;
    static byte nkpr;
    static boolean mv = true;
    /**
     * shwpup's animation state: tmh is the bar height in pixels, cnt counts frames once growth
     * stops, and sts is the value shwpup returns.
     */
    static int tmh, cnt;
    static boolean sts = true;

    public static void drawMenu(Graphics g, String sit[],
            int xref, int yref, byte actv, Image imgBak) {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

        for (int cnt = 0; cnt < sit.length; cnt++) {
            // actv is 1-based, so actv 2 highlights sit[1] in RGB (1, 126, 32) while the rest are
            // red; rows are 12 pixels apart, so sit[3] lands at yref + 36.
            if (cnt == (actv - 1)) {
                g.setColor(0x000001, 0x7e, 0x20);
                g.drawString(sit[cnt], xref, (yref + (cnt * 12)), Graphics.TOP | Graphics.LEFT);
            } else {
                g.setColor(0x00ff0000);
                g.drawString(sit[cnt], xref, (yref + (cnt * 12)), Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    public static void drawHmenu(Graphics g, String sit[],
            int xref, int yref, byte actv) {
        if (prc <= 3) {
            prc++;
            g.setColor(0x00ff0000);
            g.drawString("----------", xref, (yref - 3), Graphics.TOP | Graphics.HCENTER);
        } else {
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.setColor(0x00ff0000);
            g.drawString(sit[actv - 1], xref, yref, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public static void inittext() {
        chrno = lnno = txend = tstart = 0;
        mv = true;
    }

    /**
     * Draws lines topLineNo up to topLineNo + lineLen, spaced lineHeight apart so that line
     * topLineNo lands at draw_y. It returns 1 when everything fits, 8 when the page reaches the
     * last line, 2 at the top and 0 in between.
     */
    public static byte drawtext(Graphics g, Vector vector,
            String text, int dwFlag, int rlFlag, int dwGap,
            int rlGap, byte lineHeight, int draw_x, int draw_y,
            int topLineNo, int lineLen) {
        int str_count, edl_count, st_ind, actual_end;
        st_ind = 0;
        actual_end = 0;
        // The vector's capacity is taken as the line count, so every slot below it must hold an
        // Integer; a capacity of exactly 10 draws the whole text as one line and returns 0.
        str_count = vector.capacity();
        st_ind = topLineNo;
        edl_count = st_ind + lineLen;
        if (str_count == 10) {
            g.drawString(text, draw_x, draw_y, Graphics.TOP | Graphics.LEFT);
            return (byte) 0;
        } else {
            if (vector.capacity() <= lineLen) {
                st_ind = 0;
                edl_count = st_ind + vector.capacity();
                actual_end = 1;
            } else if (edl_count >= vector.capacity()) {
                edl_count = vector.capacity();
                st_ind = topLineNo - (edl_count - vector.capacity());
                actual_end = 8;
            } else if (st_ind <= 0) {
                st_ind = 0;
                topLineNo = 0;
                edl_count = st_ind + lineLen;
                actual_end = 2;
            } else {
                actual_end = 0;
            }

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                    Font.SIZE_SMALL));
            for (int line_cnt = st_ind; line_cnt < edl_count; line_cnt++) {
                if (line_cnt == 0) {
                    g.drawString(text.substring(0,
                            ((Integer) vector.elementAt(line_cnt)).intValue()),
                            draw_x, draw_y + ((line_cnt - topLineNo) * lineHeight),
                            Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawString(text.substring(
                            ((Integer) vector.elementAt(line_cnt - 1)).intValue(),
                            ((Integer) vector.elementAt(line_cnt)).intValue()),
                            draw_x, draw_y + ((line_cnt - topLineNo) * lineHeight),
                            Graphics.TOP | Graphics.LEFT);
                }
            }
            return (byte) actual_end;
        }
    }

    /**
     * Types the text out one character per call, drawing the current line up to chrno plus every
     * fully typed line from tstart to txend. It returns 1 while typing continues, otherwise
     * drawtext's page codes, with the end case judged by txend.
     */
    public static byte drawchrtext(Graphics g, Vector vector,
            String text, int dwFlag, int rlFlag, int dwGap,
            int rlGap, byte lineHeight, int draw_x, int draw_y,
            int topLineNo, int lineLen) {

        tstart = topLineNo;

        if (vector.capacity() <= lineLen) {
            tstart = 0;
            nkpr = (byte) 1;
        } else if (txend >= vector.capacity()) {
            txend = vector.capacity();

            nkpr = (byte) 8;
        } else if (tstart <= 0) {
            tstart = 0;

            nkpr = (byte) 2;
        } else {
            nkpr = (byte) 0;
        }

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                Font.SIZE_SMALL));
        // Example with offsets 5 and 12 after inittext: calls 1 to 5 draw the first 1 to 5
        // characters. Call 6 sets lnno and txend to 1 and chrno to 5, drawing no partial line that
        // frame. Calls 7 to 13 then type characters 5 to 12 on the second row.
        if (mv && lnno < vector.capacity()) {
            nkpr = 1;
            if (chrno < ((Integer) vector.elementAt(lnno)).intValue()) {
                chrno++;
                if (lnno == 0) {
                    g.drawString(text.substring(0, chrno),
                            draw_x, draw_y + ((lnno - topLineNo) * lineHeight),
                            Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawString(text.substring(
                            ((Integer) vector.elementAt(lnno - 1)).intValue(), chrno),
                            draw_x, draw_y + ((lnno - topLineNo) * lineHeight),
                            Graphics.TOP | Graphics.LEFT);
                }
            } else {
                lnno++;
                txend++;
                // After the increment, lnno - 1 is the finished line, so its end offset is where
                // the new line's typing starts.
                chrno = ((Integer) vector.elementAt(lnno - 1)).intValue();
                if (txend >= vector.capacity()) {
                    txend = vector.capacity();

                }
                // Typing stops at the last visible line (topLineNo + lineLen) or at the last
                // stored line, whichever comes first.
                if (lnno >= topLineNo + lineLen || lnno >= vector.capacity()) {
                    mv = false;
                }
            }

        }

        for (int line_cnt = tstart; line_cnt < txend; line_cnt++) {
            if (line_cnt == 0) {
                g.drawString(text.substring(0,
                        ((Integer) vector.elementAt(line_cnt)).intValue()),
                        draw_x, draw_y + ((line_cnt - topLineNo) * lineHeight),
                        Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawString(text.substring(((Integer) vector.elementAt(line_cnt - 1)).intValue(),
                        ((Integer) vector.elementAt(line_cnt)).intValue()),
                        draw_x, draw_y + ((line_cnt - topLineNo) * lineHeight),
                        Graphics.TOP | Graphics.LEFT);
            }
        }
        return (byte) nkpr;
    }

    /**
     * Returns true when a corner of the box at (x, y), which is img1 scaled by ww and hh percent,
     * lies strictly inside the box at (xst, yst), which is img2 scaled by w and h percent. For
     * example, an img2 40 pixels wide with w 50 gives a target 20 wide, so with xst 100 only x
     * values 101 to 119 count.
     */
    public static boolean chkimg(Graphics g, Image img2, Image img1,
            int xst, int yst, int x, int y, int w, int h, int ww, int hh) {

        int height2, width2, act_height2, act_width2;

        height2 = img1.getHeight();
        width2 = img1.getWidth();
        act_height2 = height2 * hh / 100;
        act_width2 = width2 * ww / 100;
        w = img2.getWidth() * w / 100;
        h = img2.getHeight() * h / 100;
        boolean out = false;
        if ((x > xst && x < xst + w) && (y > yst && y < yst + h)) {
            out = true;
        } else if (((x + act_width2) > xst && (x + act_width2) < xst + w) && (y > yst && y < yst + h)) {
            out = true;
        } else if (((x + act_width2) > xst && (x + act_width2) < xst + w) && ((y + act_height2) > yst && (y + act_height2) < yst + h)) {
            out = true;
        } else if ((x > xst && x < xst + w) && ((y + act_height2) > yst && (y + act_height2) < yst + h)) {
            out = true;
        }
        return out;
    }

    /**
     * Same strict corner test with sizes in pixels, plus a fifth test on the centre of the moving
     * box, found with integer halves.
     */
    public static boolean chkrect(Graphics g, int xst, int yst, int x, int y,
            int w, int h, int ww, int hh) {

        boolean out = false;
        if ((x > xst && x < xst + w) && (y > yst && y < yst + h)) {
            out = true;
        } else if (((x + ww) > xst && (x + ww) < xst + w) && (y > yst && y < yst + h)) {
            out = true;
        } else if (((x + ww) > xst && (x + ww) < xst + w) && ((y + hh) > yst && (y + hh) < yst + h)) {
            out = true;
        } else if ((x > xst && x < xst + w) && ((y + hh) > yst && (y + hh) < yst + h)) {
            out = true;
        } else if (((x + ww / 2) > xst && (x + ww / 2) < xst + w) && ((y + hh / 2) > yst && (y + hh / 2) < yst + h)) {
            out = true;
        }
        return out;
    }

    /**
     * Animates a red bar one pixel per call; dir true grows it upward from y, false downward. With
     * h 10, calls 1 to 10 grow it and cnt counts from call 11. Shrinking starts once cnt exceeds
     * 50, and after tmh drops below zero the next call resets cnt and tmh and sets sts false.
     */
    public static boolean shwpup(Graphics g, int x, int y, int w,
            int h, String str, boolean dir) {
        if (dir) {
            if (tmh < h && cnt == 0) {
                tmh++;
            } else {
                cnt++;
            }
            // Growth cannot resume once cnt is non-zero, so cnt keeps rising while tmh falls;
            // nothing in this method sets sts back to true.
            if (cnt > 50) {
                if (tmh >= 0) {
                    tmh--;
                } else {
                    sts = false;
                    cnt = 0;
                    tmh = 0;
                }
            }
            g.setColor(0x00ff0000);
            g.fillRect(x, y - tmh, w, tmh);
        } else {
            if (tmh < h && cnt == 0) {
                tmh++;
            } else {
                cnt++;
            }
            if (cnt > 50) {
                if (tmh >= 0) {
                    tmh--;
                } else {
                    sts = false;
                    cnt = 0;
                    tmh = 0;
                }
            }
            g.setColor(0x00ff0000);
            g.fillRect(x, y, w, tmh);
        }
        return sts;
    }
}
