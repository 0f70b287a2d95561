/*
 * Robolectric tests of the start menu (MainActivity), of the screens and intents its buttons lead
 * to, and of the e-mail form. startMenu, find, click and next are shared helpers, which GameTest
 * also uses to reach the game through Play. The scores and the name are stored in the
 * SharedPreferences files wins1, losses1 and Name1. Tests write these before a start or read them
 * after an action, and each test clears Singletone.instance so a started menu loads them afresh.
 */
package obverio.pack.ginrummyyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.appbrain.AppBrainBanner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	static final String PACKAGE = "obverio.pack.ginrummyyo";

	@Before
	public void newSingletone() {
		Singletone.instance = null;
	}

	/** Starts the menu the way the launcher does, from the manifest's launcher intent. */
	static MainActivity startMenu() {
		Context app = RuntimeEnvironment.getApplication();
		// Asks the package manager for the launcher intent, so the test also checks that the
		// manifest makes MainActivity the launcher.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	static <T extends View> T find(View view, Class<T> type, String text) {
		// Searches the view tree depth-first for the first view of the type whose text equals
		// text, or for any view of the type when text is null. When text is given, the view is
		// cast to TextView, so the type must be one, as Button is.
		if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString())))
			return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type, text);
			if (found != null)
				return found;
		}
		return null;
	}

	static void click(Activity activity, String text) {
		// When no button has that text, find returns null here and performClick then throws.
		find(activity.getWindow().getDecorView(), Button.class, text).performClick();
	}

	static Intent next(Activity activity) {
		// Takes the next intent the activity started and removes it from the shadow's queue; gives
		// null when none was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startLoadsTheStoredScoreAndNameAndShowsTheMenuWithItsBanner() {
		Context app = RuntimeEnvironment.getApplication();
		// commit writes the value at once, before the menu reads it.
		app.getSharedPreferences("wins1", Context.MODE_PRIVATE).edit().putInt("scoreWins", 3).commit();
		app.getSharedPreferences("losses1", Context.MODE_PRIVATE).edit().putInt("scoreLosses", 2).commit();
		app.getSharedPreferences("Name1", Context.MODE_PRIVATE).edit().putString("UserName", "Dana").commit();

		MainActivity menu = startMenu();

		Singletone s = Singletone.getClientInstance();
		assertEquals(3, s.Wins);
		assertEquals(2, s.Losses);
		assertEquals("Dana", s.UserName);
		for (String text : new String[] { "Play", "Help", "Update Name", "More Apps" })
			assertTrue(find(menu.getWindow().getDecorView(), Button.class, text).isShown());
		AppBrainBanner banner = find(menu.getWindow().getDecorView(), AppBrainBanner.class, null);
		assertEquals(1, ((ViewGroup) banner.getParent()).getChildCount());
	}

	@Test
	public void helpShowsTheInstructions() {
		MainActivity menu = startMenu();
		click(menu, "Help");
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, next(menu)).setup().get();
		assertTrue(find(help.getWindow().getDecorView(), TextView.class, "Instructions").isShown());
	}

	@Test
	public void updateNameStoresTheTypedNameForTheNextStart() {
		MainActivity menu = startMenu();
		click(menu, "Update Name");
		EnterNameDialogActivity enter = Robolectric.buildActivity(EnterNameDialogActivity.class, next(menu)).setup().get();

		ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.name_box).setText("Robin");
		ShadowDialog.getLatestDialog().findViewById(R.id.button01).performClick();

		assertTrue(enter.isFinishing());
		// A new Singletone must read the name from storage, so this proves the name was saved.
		Singletone.instance = null;
		startMenu();
		assertEquals("Robin", Singletone.getClientInstance().UserName);
	}

	@Test
	public void moreAppsSendsTheMarketSearch() {
		MainActivity menu = startMenu();
		click(menu, "More Apps");
		Intent market = next(menu);
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pub:\"Sample Studio\"", market.getDataString());
	}

	@Test
	public void rateSendsTheAppsOwnMarketPageAndCancelSendsNothing() {
		MainActivity menu = startMenu();
		// The rate button is the one whose text is empty.
		click(menu, "");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Button clicks reach the dialog's listener through a handler message, so the looper runs
		// before the checks.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		// Cancel starts nothing.
		assertNull(next(menu));

		click(menu, "");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent market = next(menu);
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + PACKAGE, market.getDataString());
	}

	@Test
	public void emailSendHandsOnTheTypedFields() {
		// The form is built on its own, not through the menu.
		Email email = Robolectric.buildActivity(Email.class).setup().get();
		email.<EditText>findViewById(R.id.editTextTo).setText("a@b.org");
		email.<EditText>findViewById(R.id.editTextSubject).setText("Hi");
		email.<EditText>findViewById(R.id.editTextMessage).setText("Nice game");
		email.findViewById(R.id.buttonSend).performClick();

		Intent chooser = next(email);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("a@b.org", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Hi", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Nice game", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
