/*
 * Builds the instructions screen in code with no layout file. A vertical column holds a title
 * sized to a fifth of the screen height and, below it, the rules text inside a vertically
 * scrolling view. Every size is a percentage of the default display's width and height, read when
 * the activity is created.
 */
package obverio.pack.ginrummyyo;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class HelpActivity extends Activity {
	Typeface font;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Display.getWidth and getHeight give raw pixel sizes, and every view below is sized as an
		// integer percentage of them.
		Display display = getWindowManager().getDefaultDisplay(); 

		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();

		LinearLayout ln_ver = new LinearLayout(this);
		ln_ver.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		ln_ver.setOrientation(LinearLayout.VERTICAL);
		ln_ver.setBackgroundResource(R.drawable.helpbg);
		// The column becomes the content view first; the title and text frame added afterwards
		// still show.
		setContentView(ln_ver);

		TextView tvTitle = new TextView(this);

		tvTitle.setText("Instructions");
		tvTitle.setTextColor(Color.parseColor("#091821"));
		tvTitle.setTextSize(35);
		tvTitle.setGravity(Gravity.CENTER);
		tvTitle.setTypeface(font);

		// The title row takes the full width and a fifth of the height, which is 160 px on an 800
		// px tall screen.
		ln_ver.addView(tvTitle, screenWidth, 20*screenHeight/100);

		TextView tvHelp = new TextView(this);

		String textTerms = "";
		// The rules are one long string built by concatenation, and the newlines inside it form
		// the paragraph breaks shown on screen.
		textTerms = textTerms+"\nThis game is for 2 players that each player gets 10 cards\n" +
				"The deck is with 52 cards." +
				"in each suit rank, from low to high: Ace 2 3 4 5 6 7 8 9 10 Jack Queen King\n" +
				"\nPlay\n" +
				"Each turn consists of the following parts:\n" +
				"The Draw. You must begin by taking one card from either the top of the Stock pile or the top card on the discard pile, and adding it to your hand." +
				" The discard pile is face up, so you can see in advance what you are getting. The stock is face down, so if you choose to draw from the stock you do not see the card until after you have committed yourself to take it. If you draw from the stock, you add the card to your hand without showing it to the other players.\n" +
				"The Discard" +
				" At the end of your turn, one card must be discarded from your hand and placed on top of the discard pile face up." +
				" If you began your turn by picking up the top card of the discard pile you are not allowed to end that turn by discarding the same card, leaving the pile unchanged - you must discard a different card." +
				" You may however pick up the discard on one turn and discard that same card at a later turn." +
				" If you draw a card from the stock, it can be discarded on the same turn if you wish.\n" +
				"If the stock pile has run out and the next player does not want to take the discard, the discard pile is turned over, without shuffling, to form a new stock, and play continues - but see the variations section for a discussion of alternatives and problems that can arise." +



				"\n\nWinner\nA player wins an individual hand by Getting rid of your last card, if you've got all sets in your hand before the computer does and discard the last card then you win!";

		textTerms = textTerms+"\n * Drag card to the discard pile for put there cards.\n";
		textTerms = textTerms+"\n * Tap on the stockpile for taking card from there.\n";


		textTerms = textTerms+ "\nEnjoy!";

		tvHelp.setText(textTerms);
		tvHelp.setTextSize((float) (2.5*screenHeight/100));
		tvHelp.setTextColor(Color.parseColor("#091821"));
		tvHelp.setTextSize(20);

		LinearLayout lineartvHelp = new LinearLayout(this);
		lineartvHelp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		lineartvHelp.setOrientation(LinearLayout.HORIZONTAL);		

		// An empty TextView 5% of the width acts as a left margin, 24 px on a 480 px wide screen.
		lineartvHelp.addView(new TextView(this), 5*screenWidth/100, 1*screenHeight/100);
		lineartvHelp.addView(tvHelp);

		lineartvHelp.setGravity(Gravity.FILL_HORIZONTAL);


		// The text is wrapped in a ScrollView so the long rules scroll vertically while the title
		// stays in place.
		ScrollView sv = new ScrollView(this);
		sv.setVerticalScrollBarEnabled(true);
		sv.setHorizontalScrollBarEnabled(false);

		sv.addView(lineartvHelp);


		FrameLayout frameHelpTV= new FrameLayout(this);
		// The scroll area is fixed at 75% of the height, so together with the 20% title the column
		// fills 95% of the screen.
		frameHelpTV.addView(sv, screenWidth, 75*screenHeight/100);

		ln_ver.addView(frameHelpTV);

	}




}
