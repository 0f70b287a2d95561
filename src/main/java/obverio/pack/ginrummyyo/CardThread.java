package obverio.pack.ginrummyyo;

import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;

/**
 * Render loop for the Panel, running until setRunning(false).
 */
class CardThread extends Thread {

	/** Handle to the surface manager object we interact with */
	private Panel _panel;
	private volatile boolean _run = false;
	Singletone s = Singletone.getClientInstance();

	public CardThread(Panel panel) {
		_panel = panel;
	}

	public void setRunning(boolean run) {
		_run = run;
	}

	public boolean isRunning() {
		return _run;
	}

	public SurfaceHolder getSurfaceHolder() {
		return _panel.getHolder();
	}

	@Override
	public void run() {
		Canvas c;
		while (_run) {
			c = null;
			try {
				c = _panel.getHolder().lockCanvas(null);
				// Each pass locks the canvas and updates and draws only while the game is not
				// paused; a failed step is logged and ends the loop.
				synchronized (_panel.getHolder()) {                
					try {                  
						if(!s.gamePaused){
							_panel.updatePhysics();
							if (c != null)
								_panel.onDraw(c);
						}

					} catch (Exception e) { 
						Log.e("CardThread", "Frame failed", e);
						_run = false;
					}
				}

			} finally {
				// lockCanvas can return null, for example while the surface is unavailable, so
				// only a locked canvas is posted.
				if (c != null) {
					_panel.getHolder().unlockCanvasAndPost(c);
				}
			}
		}
	}
}
