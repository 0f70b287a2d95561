/*
 * Hosts the Panel as its only view and pauses the game through the shared Singletone whenever the
 * activity is not in front. When a discard ends a hand, Panel calls onGameFinished. It counts a
 * win or a loss through the Singletone and shows a dialog that only its buttons close: New Deal
 * redeals on the same panel, and Menu finishes the activity.
 */
package obverio.pack.ginrummyyo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Shows the table. At the end of a hand it stores the result, says who won and offers a new deal
 * or the way back to the menu.
 */
public class GameActivity extends Activity implements onGameFinishedListener {
	Singletone s = Singletone.getClientInstance();
	Panel panel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		panel = new Panel(this);
		// Set before the panel is shown, because discardCard calls the listener without checking
		// for null.
		panel.listener = this;
		setContentView(panel);
	}

	@Override
	protected void onResume() {
		super.onResume();
		s.gamePaused = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// CardThread neither updates nor draws while the game is paused.
		s.gamePaused = true;
	}

	public void onGameFinished(final Panel panel) {
		if (panel.userWon)
			s.updateWins(s.Wins + 1);
		else
			s.updateLosses(s.Losses + 1);

		// The computer's winning discard comes from CardThread, so the dialog is shown on the UI thread.
		runOnUiThread(new Runnable() {
			public void run() {
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which){
						case DialogInterface.BUTTON_POSITIVE:
							// newDeal runs here on the UI thread and takes the surface holder's
							// lock itself.
							panel.newDeal();
							break;
						case DialogInterface.BUTTON_NEGATIVE:
							finish();
							break;
						}
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
				builder.setMessage(panel.userWon ? "You won!" : "The computer won!").setCancelable(false)
				.setPositiveButton("New Deal", dialogClickListener).setNegativeButton("Menu", dialogClickListener).show();
			}
		});
	}
}
