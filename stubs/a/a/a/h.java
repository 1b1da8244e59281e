/*
 * Stand-in for the outside portal's page viewer, which this project does not hold. No portal
 * runs here, so it shows the page's address in a Form, with Back to the screen it came from.
 */
package a.a.a;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public class h {

    public static void a(String url, MIDlet m, final Displayable back, final Display d, Object x) {
        Form f = new Form("Scores");
        f.append(url);
        f.addCommand(new Command("Back", Command.BACK, 1));
        f.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable s) {
                d.setCurrent(back);
            }
        });
        d.setCurrent(f);
    }
}
