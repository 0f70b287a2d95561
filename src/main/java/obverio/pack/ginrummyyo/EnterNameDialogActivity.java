/*
 * Shows a name-entry dialog and hands its OK text to the shared Singletone. The activity finishes
 * once updateUserName returns without throwing. Pausing or pressing Back also finishes it.
 */
package obverio.pack.ginrummyyo;

import android.app.Activity;
import android.os.Bundle;

public class EnterNameDialogActivity extends Activity  {
	Singletone s = Singletone.getClientInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyCustomDialog myDialog = new MyCustomDialog(this, "", new OnReadyListener());

		myDialog.show();

	}
	@Override
	protected void onPause() {
		super.onPause();
		this.finish();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}

	private class OnReadyListener implements MyCustomDialog.ReadyListener {
		@Override
		public void ready(String name) {
			boolean didItWork = true;
			try {
				s.updateUserName(name);
			} catch (Exception e) {
				// A throwing update leaves the activity open; the dialog still dismisses itself.
				didItWork = false;
			} finally {
				if (didItWork)
					finish();
			}
		}
	}
}
