/*
 * Drives a real GameActivity under Robolectric, opened through the menu's Play button, through
 * deals, draws, discards, wins and sorting. Tests set up hands by editing the Panel's lists
 * directly and send touches as MotionEvents through dispatchTouchEvent. They advance the animation
 * by calling updatePhysics themselves in frames, which also plays the computer's turn once its
 * cards land. The helpers card and hand find cards by picture name and rebuild a hand, and each
 * test first clears Singletone.instance so the shared state is built anew.
 */
package obverio.pack.ginrummyyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	GameActivity game;
	Panel panel;

	/** The menu's Play button opens the game; CardThread's frames then deal the cards. */
	@Before
	public void play() {
		// Cleared before the menu starts, so the menu builds a new Singletone rather than keeping
		// the last test's.
		Singletone.instance = null;
		MainActivity menu = MenuTest.startMenu();
		MenuTest.click(menu, "Play");
		game = Robolectric.buildActivity(GameActivity.class, MenuTest.next(menu)).setup().get();
		panel = game.panel;
		frames();
	}

	void frames() {
		// A hundred calls is far more than the ten or so steps flyTo gives a card; on the
		// computer's turn they also let it draw and discard, since each action waits only for the
		// cards to land.
		for (int i = 0; i < 100; i++)
			panel.updatePhysics();
	}

	void touch(int action, int x, int y) {
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void drag(Graphic card, Rect to) {
		touch(MotionEvent.ACTION_DOWN, card.getCoordinates().getTouchedX(), card.getCoordinates().getTouchedY());
		touch(MotionEvent.ACTION_MOVE, to.centerX(), to.centerY());
		touch(MotionEvent.ACTION_UP, to.centerX(), to.centerY());
	}

	void tap(Rect r) {
		touch(MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
		touch(MotionEvent.ACTION_UP, r.centerX(), r.centerY());
	}

	Graphic card(String name) {
		for (List<Graphic> cards : Arrays.asList(panel.stock, panel.discard, panel.userCards, panel.computerCards))
			for (Graphic g : cards)
				if (g.getPicName().equals("zz" + name))
					return g;
		return null;
	}

	/** Gives the hand the named cards, in order; the cards it had go to the bottom of the stock. */
	void hand(List<Graphic> hand, String... names) {
		// The old cards go in at index 0, the stock's bottom, so the top card the next tap draws
		// stays the same. userCards is not searched below, so the tests give the user's hand first
		// and give the computer only names the user does not hold.
		panel.stock.addAll(0, hand);
		hand.clear();
		for (String name : names) {
			Graphic g = card(name);
			for (List<Graphic> cards : Arrays.asList(panel.stock, panel.discard, panel.computerCards))
				cards.remove(g);
			hand.add(g);
		}
		panel.arrange();
		frames();
	}

	Rect handRect() {
		// The bottom fifth of the panel, below the discard pile, where a drop draws the pile's top
		// card.
		return new Rect(0, 80 * panel.getHeight() / 100, panel.getWidth(), panel.getHeight());
	}

	@Test
	public void aTurnOfTheUserAndOfTheComputer() {
		// Neither hand holds any set, so one draw and discard cannot end the hand.
		hand(panel.userCards, "3a", "5a", "7a", "9a", "ja", "ka", "3t", "5t", "7t", "9t");
		hand(panel.computerCards, "2l", "4l", "6l", "8l", "10l", "2y", "4y", "6y", "8y", "10y");
		Graphic drawn = Panel.top(panel.stock);
		tap(panel.stockRect);
		assertSame(drawn, Panel.top(panel.userCards));
		frames();

		Graphic out = panel.userCards.get(0);
		touch(MotionEvent.ACTION_DOWN, out.getCoordinates().getTouchedX(), out.getCoordinates().getTouchedY());
		touch(MotionEvent.ACTION_MOVE, 5, 7);
		assertEquals(5, out.getCoordinates().getTouchedX());
		assertEquals(7, out.getCoordinates().getTouchedY());
		touch(MotionEvent.ACTION_UP, panel.discardRect.centerX(), panel.discardRect.centerY());
		assertSame(out, Panel.top(panel.discard));
		assertFalse(panel.userTurn);

		// Once the cards land, the computer draws and discards by itself, each card flying to its place.
		for (int i = 0; i < 100 && panel.computerCards.size() == 10; i++)
			panel.updatePhysics();
		Graphic taken = Panel.top(panel.computerCards);
		assertTrue(taken.getCoordinates().getY() != taken.getCoordinates().stopPointY);
		// These frames land the taken card and let the computer discard, which ends its turn.
		frames();
		assertEquals(taken.getCoordinates().stopPointY, taken.getCoordinates().getY());
		assertEquals(10, panel.computerCards.size());
		assertEquals(10, panel.userCards.size());
		assertNotSame(out, Panel.top(panel.discard));
		assertTrue(panel.userTurn);
	}

	@Test
	public void theDealAndTheTable() {
		assertEquals(10, panel.userCards.size());
		assertEquals(10, panel.computerCards.size());
		assertEquals(1, panel.discard.size());
		// 52 cards less the 20 dealt and the 1 discard.
		assertEquals(31, panel.stock.size());
		HashSet<String> names = new HashSet<String>();
		for (List<Graphic> cards : Arrays.asList(panel.stock, panel.discard, panel.userCards, panel.computerCards))
			for (Graphic g : cards)
				names.add(g.getPicName());
		assertEquals(52, names.size());
		assertEquals(12, card("qt").getCardNumber());
		assertEquals(panel.getWidth(), Singletone.screenWidthPanel);
		assertTrue(panel.userTurn);

		Singletone.getClientInstance().updateWins(4);
		Canvas canvas = new Canvas(Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888));
		panel.onDraw(canvas);
		assertEquals("Guest   Wins: 4   Losses: 0", shadowOf(canvas).getDrawnTextEvent(0).text);
	}

	@Test
	public void refusedDropsPutTheCardBack() {
		// Before any draw, dropping a hand card on the pile is refused.
		Graphic first = panel.userCards.get(0);
		drag(first, panel.discardRect);
		assertSame(first, panel.userCards.get(0));
		frames();
		assertEquals(first.getCoordinates().stopPointX, first.getCoordinates().getX());

		Graphic top = Panel.top(panel.discard);
		// Dropped on the stock, which is level with the pile rather than below it, the discard top
		// stays where it is.
		drag(top, panel.stockRect);
		assertSame(top, Panel.top(panel.discard));
		frames();

		// Dropped in handRect, below the pile, the card is drawn.
		drag(top, handRect());
		assertSame(top, Panel.top(panel.userCards));
		frames();
		// The card just taken from the discard pile cannot be discarded back this turn.
		drag(top, panel.discardRect);
		assertSame(top, Panel.top(panel.userCards));
		// drew is set, so a second draw is refused and the hand keeps its 11 cards.
		tap(panel.stockRect);
		assertEquals(11, panel.userCards.size());

		drag(first, panel.discardRect);
		assertSame(first, Panel.top(panel.discard));
		assertFalse(panel.userTurn);
	}

	@Test
	public void anEmptyStockIsTheDiscardPileTurnedOver() {
		// Puts the stock, and then the discard pile, onto the discard pile. Turning it over makes
		// pile.get(0) the card drawn, pile.get(1) the new top and the last card the stock's
		// bottom.
		List<Graphic> pile = new ArrayList<Graphic>(panel.stock);
		pile.addAll(panel.discard);
		panel.discard.clear();
		panel.discard.addAll(pile);
		panel.stock.clear();

		tap(panel.stockRect);

		assertSame(pile.get(0), Panel.top(panel.userCards));
		assertSame(pile.get(1), Panel.top(panel.stock));
		assertSame(Panel.top(pile), panel.stock.get(0));
		assertTrue(panel.discard.isEmpty());
	}

	@Test
	public void onlyAHandAllInSetsWins() {
		Singletone s = Singletone.getClientInstance();
		// Each card stands in a set, but 5a cannot stand in two.
		hand(panel.userCards, "3a", "4a", "5a", "6a", "5l", "5t", "ja", "jl", "jt", "jy");
		hand(panel.computerCards, "2l", "4l", "6l", "8l", "10l", "2y", "4y", "6y", "8y", "10y");
		tap(panel.stockRect);
		// The drawn card is the hand's last, so discarding it restores the ten cards, which do not
		// split into sets.
		drag(Panel.top(panel.userCards), panel.discardRect);
		assertFalse(panel.gameOver);
		// The computer, whose hand holds no set, plays its turn, and the turn returns to the user.
		frames();
		assertTrue(panel.userTurn);

		// 5y takes the place of ja, so 3a–6a, 5l 5t 5y and jl jt jy split the hand.
		hand(panel.userCards, "3a", "4a", "5a", "6a", "5l", "5t", "5y", "jl", "jt", "jy");
		tap(panel.stockRect);
		drag(Panel.top(panel.userCards), panel.discardRect);

		assertTrue(panel.gameOver);
		assertEquals(1, s.Wins);
		assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("wins1", Context.MODE_PRIVATE).getInt("scoreWins", 0));
		assertEquals("You won!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog passes its button clicks on through a handler message, so the main looper
		// must run before the listener has acted.
		ShadowLooper.idleMainLooper();
		assertFalse(panel.gameOver);
		assertEquals(10, panel.userCards.size());
	}

	@Test
	public void theComputerTakesADiscardThatMakesASetAndWins() {
		// The computer needs only kt: aa–4a, 7a 7l 7t and jt qt kt are sets, with 5y to spare. The
		// user draws and discards kt, and the computer takes it from the pile, discards 5y and
		// wins.
		hand(panel.userCards, "kt", "2l", "4l", "6l", "8l", "10l", "2y", "6y", "8y", "10y");
		hand(panel.computerCards, "aa", "2a", "3a", "4a", "7a", "7l", "7t", "jt", "qt", "5y");
		tap(panel.stockRect);
		drag(card("kt"), panel.discardRect);
		frames();

		assertTrue(panel.computerCards.contains(card("kt")));
		assertSame(card("5y"), Panel.top(panel.discard));
		assertTrue(panel.gameOver);
		assertFalse(panel.userWon);
		assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("losses1", Context.MODE_PRIVATE).getInt("scoreLosses", 0));
		assertEquals("The computer won!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(game.isFinishing());
	}

	@Test
	public void sortAlternatesBetweenNumberAndShape() {
		hand(panel.userCards, "9t", "3l", "ka", "3a", "10l", "aa", "2y", "jt", "5l", "4a");
		// The first tap sorts by number, and the second by shape with the numbers ascending within
		// each shape.
		touch(MotionEvent.ACTION_DOWN, panel.sortRect.centerX(), panel.sortRect.centerY());
		assertTrue(panel.sortPressed);
		touch(MotionEvent.ACTION_UP, panel.sortRect.centerX(), panel.sortRect.centerY());
		int[] numbers = { 1, 2, 3, 3, 4, 5, 9, 10, 11, 13 };
		for (int i = 0; i < 10; i++)
			assertEquals(numbers[i], panel.userCards.get(i).getCardNumber());

		tap(panel.sortRect);
		String[] names = { "zzaa", "zz3a", "zz4a", "zzka", "zz3l", "zz5l", "zz10l", "zz9t", "zzjt", "zz2y" };
		for (int i = 0; i < 10; i++)
			assertEquals(names[i], panel.userCards.get(i).getPicName());
	}
}
