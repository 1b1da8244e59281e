/*
 * A MIDlet entry point that ties the game's lifecycle to a helper object wb of type i. startApp,
 * on its first call only, saves the display and its current screen and builds wb, and fxStart and
 * fxContinueGame later put that screen back. destroyApp and fxEnd route exit through a one-time
 * veto. The constructor sets the static instance that fxShowScores and fxEnd rely on.
 */
package unnamed;

import a.a.a.h;
import a.a.a.i;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDletStateChangeException;

public class iMidlet extends Naina_S1 {
 	    
				  	    
	 public static int APP_ID;
 	    	    public static  String APP_NAME="7thsense";
 	    	    public static  String APP_IDS="34";
 	    	   
 	    	    static iMidlet instance;
 	    	    public boolean qStarted=false;
 	    	    public boolean gameMidletStarted=false;
 	    	    
 	    	    public boolean fxIsStarted() { return gameMidletStarted; }
 	    	    public String fxGetAppName() { return APP_NAME; }
 	    	    public long fxGetAppID() { return APP_ID; }
 	    	    public int fxGetScore() { return 0; }
 	    	    public static  i wb=null;
 	    	    private static Displayable lastView;
 	    	    private static Display myDisplay;
 	    	    public iMidlet()
 	    	    {
 	    	        // APP_ID is parsed from APP_IDS, so APP_IDS must stay a decimal integer.
 	    	        APP_ID = Integer.parseInt(APP_IDS);
 	    	        instance = this;
 	    	    }
 	    	    
 		public void fxContinueGame() 
 		{ 
 			myDisplay.setCurrent(lastView); 
 			lastView=null;
 		}
 		public void pauseApp() 		{		}
 		public void fxStart() 
 		{ 
 			try {
 				gameMidletStarted=true;
 				
 				
 				// lastView is null before startApp and after fxContinueGame; in that case the
 				// current screen is left as it is.
 				if (lastView!=null) {
 					myDisplay.setCurrent(lastView); 
				}
 				
 				super.startGame();
 			}	
 			catch (Exception e) 			{ e.printStackTrace();   			}
 		}
 		

 		
 		public void fxDestroy() 		{	try {
 				// Presetting the flag makes destroyApp skip its veto; anything it throws is
 				// ignored before notifyDestroyed.
 				bDestroyAdvShowed=true;
 				this.destroyApp(true);
 			} catch (Throwable e) {}
 			
 			super.notifyDestroyed();
 		}
 	    
 	    boolean bDestroyAdvShowed=false;
 	    public  void destroyApp(boolean unconditional) throws MIDletStateChangeException
 	    {
 	    	// On the first conditional destroy request the wb calls are made and a state-change
 	    	// exception vetoes the exit. An unconditional one, a later call, or fxDestroy which
 	    	// presets the flag, goes on to shut down.
 	    	if (!bDestroyAdvShowed && !unconditional) {
 	    		bDestroyAdvShowed=true;

 	    		wb.a(new int[]{5});
 	    		wb.a((byte)16);
 				throw new MIDletStateChangeException("");
 			}

 	    	i.b();
 	    	super.destroyApp(true);
 	    	super.notifyDestroyed();    	
 	    }

 	    public void startApp() 
 	    {
 	        if(!qStarted)
 	        {
 	            qStarted = true;
 	            myDisplay=Display.getDisplay(this);
 	            lastView = myDisplay.getCurrent();
 	            wb =new i(this);
 	            wb.a();
 	        }
 	    }
 	    
 	    
 	    
 		public static void fxShowScores(Canvas mainRms) {

 	  		   // The path is built from i.b_7, the score page, APP_NAME and i.a_7, and is passed
 	  		   // on with the instance, the canvas and wb.a_5.
 	  		   h.a(i.b_7+"/wap/ac_showscore.jsp?app="+APP_NAME+"_"+i.a_7,instance,mainRms,wb.a_5,null);			
 		}
 		
 		public static void fxEnd() {
 				// Only a conditional destroy is requested, and only while the veto is unused; the
 				// exception it throws is discarded.
 				if(!instance.bDestroyAdvShowed)
 				{
 					try {
 						instance.destroyApp(false);
 						} catch (Exception e) {}
 						
 				}	
 		}
 		
	
}
