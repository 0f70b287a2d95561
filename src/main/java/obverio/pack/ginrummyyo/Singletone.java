/*
 * Keeps app-wide state in one shared object: screen and panel sizes in static fields, and the
 * context, user name, deck number, pause flag and win/loss counts on the instance. Each update
 * method sets its field and then saves the same value to storage through myContext.
 */
package obverio.pack.ginrummyyo;

import android.content.Context;
import android.content.SharedPreferences;

public class Singletone {

	   /**
	    * Stays null until the first getClientInstance call creates the object.
	    */
	   protected static Singletone instance = null;  


	    /**
	     * Static, so these can be read and set without the instance; -1 until setScreenSize runs.
	     */
	    public static int screenWidth = -1;
	    public static int screenHeight = -1;
	  
	    public static int screenWidthPanel = -1;
	    public static int screenHeightPanel = -1;
	    
	    
		public Context myContext = null;
	
	 
		public String packageName = "";
	
		public boolean gamePaused = false;
		
		public int CardDeckNumber = -1;
		
		/**
		 * Both start at -1; only updateWins and updateLosses change and save them.
		 */
		public int Wins = -1;
		public int Losses = -1;
		public String UserName = "Guest";
	    

	    public static Singletone getClientInstance() {  
	        if (instance == null) {  
	                // The inner check repeats the outer one with nothing between them, so only the
	                // first call creates an object and later calls return it.
	                if (instance == null) {  
	                	instance = new Singletone();  
	                }  
	        }  
	        return instance;  
	    }  
		    
	    
	    public void updateUserName(String Name){
	    	UserName = Name;
	    	// myContext must be set before any update call, or this throws NullPointerException.
	    	// Each value is kept in its own preferences file, opened in private mode.
	    	SharedPreferences settings = myContext.getSharedPreferences("Name1", Context.MODE_PRIVATE);
			   SharedPreferences.Editor editor = settings.edit();
			   editor.putString("UserName", Name);
			   // commit writes to storage before returning.
			   editor.commit();
	    }
	    
	    public void updateWins(int winsArg){
	    	Wins = winsArg;
	    	SharedPreferences settings = myContext.getSharedPreferences("wins1", Context.MODE_PRIVATE);
			   SharedPreferences.Editor editor = settings.edit();
			   editor.putInt("scoreWins", Wins);
			   editor.commit();
	    }
	    
	    public void updateLosses(int LossesArg){
	    	Losses = LossesArg;
	    	SharedPreferences settings = myContext.getSharedPreferences("losses1", Context.MODE_PRIVATE);
			   SharedPreferences.Editor editor = settings.edit();
			   editor.putInt("scoreLosses", Losses);
			   editor.commit();
	    }
	    
	    public static void setScreenSize(int xSize, int ySize) {  
	    	Singletone.screenWidth = xSize;
	    	Singletone.screenHeight = ySize;        
	    }  
	    
	    public static void setScreenSizePanel(int xSize, int ySize) {  
	    	Singletone.screenWidthPanel = xSize;
	    	Singletone.screenHeightPanel = ySize;        
	    }  

}
