/*
 * Runs one hand of gin rummy between the user and the computer on a SurfaceView. The card lists,
 * the turn flags and the dragged card are shared by two methods: onTouchEvent plays the user's
 * moves, and updatePhysics, called by CardThread, moves the cards and plays the computer. newDeal
 * and onTouchEvent change this state under the surface holder's lock. Every turn is take and then
 * discardCard, with drew marking the half-turn between them. Each change ends in arrange, which
 * only sets targets and speeds that step then follows frame by frame. A discard that leaves a hand
 * all in sets ends the hand through the listener.
 */
package obverio.pack.ginrummyyo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The table: a hand of gin rummy between the user and the computer, moved and drawn by a
 * CardThread while the surface exists. Every size is a percentage of the panel's size.
 */
public class Panel extends SurfaceView implements SurfaceHolder.Callback {
	// Where a card in a hand came from this turn (Graphic.cardFrom); -1 is an older card.
	static final int FROM_STOCK = 0;
	static final int FROM_DISCARD = 1;
	// A flying card reaches its place in about this many frames.
	static final int FRAMES = 10;
	/**
	 * Entry n-1 is the name part for card number n, so 1 is the ace and 11 to 13 are the face
	 * cards; newDeal joins it to zz and a shape, so number 12 with shape t names zzqt.
	 */
	static final String[] RANKS = { "a", "2", "3", "4", "5", "6", "7", "8", "9", "10", "j", "q", "k" };
	static final String[] SHAPES = { "a", "l", "t", "y" };

	private CardThread _thread;
	Singletone s = Singletone.getClientInstance();
	onGameFinishedListener listener;

	// The last card of a list is the top of its pile, or the right end of a hand.
	ArrayList<Graphic> stock, discard, userCards, computerCards;
	Graphic dragged;
	/**
	 * drew is true between a player's take and discard; userTurn flips only on a discard that does
	 * not win; gameOver stops both players until newDeal; sortByNumber names the order the next
	 * sort tap applies.
	 */
	boolean userTurn, drew, gameOver, userWon, sortByNumber = true, sortPressed;
	int cardWidth, cardHeight;
	Rect stockRect, discardRect, sortRect, plateRect;
	Bitmap back, sort, sortPress, plate;
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Panel(Context context) {
		super(context);
		getHolder().addCallback(this);
		back = BitmapFactory.decodeResource(getResources(), R.drawable.zzbackblue);
		sort = BitmapFactory.decodeResource(getResources(), R.drawable.btn_sort);
		sortPress = BitmapFactory.decodeResource(getResources(), R.drawable.btn_sort_press);
		plate = BitmapFactory.decodeResource(getResources(), R.drawable.gametextplacewinslosses);
		paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "NothingYouCouldSay.ttf"));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Singletone.setScreenSizePanel(w, h);
		// A card is 12% of the width and 7/5 as tall as it is wide.
		cardWidth = 12*w/100;
		cardHeight = 7*cardWidth/5;
		stockRect = new Rect(25*w/100, 40*h/100, 25*w/100 + cardWidth, 40*h/100 + cardHeight);
		discardRect = new Rect(55*w/100, 40*h/100, 55*w/100 + cardWidth, 40*h/100 + cardHeight);
		sortRect = new Rect(78*w/100, 42*h/100, 96*w/100, 50*h/100);
		plateRect = new Rect(2*w/100, 62*h/100, 98*w/100, 70*h/100);
		// Only the first size change deals; later ones keep the cards and re-aim them at the new
		// rects.
		if (stock == null)
			newDeal();
		else
			arrange();
	}

	/**
	 * Shuffles the 52 cards and deals 10 to each player, one face up to the discard pile and the
	 * rest to the stock. The user plays first.
	 */
	void newDeal() {
		synchronized (getHolder()) {
			stock = new ArrayList<Graphic>();
			discard = new ArrayList<Graphic>();
			userCards = new ArrayList<Graphic>();
			computerCards = new ArrayList<Graphic>();
			for (int number = 1; number <= 13; number++)
				for (String shape : SHAPES) {
					String picName = "zz" + RANKS[number - 1] + shape;
					Bitmap b = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(picName, "drawable", s.packageName));
					stock.add(new Graphic(Bitmap.createScaledBitmap(b, cardWidth, cardHeight, true), number, shape, picName, stockRect.left, stockRect.top));
				}
			Collections.shuffle(stock);
			// Cards come off the end of the list, alternately to the user and the computer: 20 are
			// dealt, one goes to the discard pile and 31 stay in the stock.
			for (int i = 0; i < 10; i++) {
				userCards.add(stock.remove(stock.size() - 1));
				computerCards.add(stock.remove(stock.size() - 1));
			}
			discard.add(stock.remove(stock.size() - 1));
			dragged = null;
			userTurn = true;
			drew = gameOver = false;
			arrange();
		}
	}

	/**
	 * Sends every card to its place: the computer's hand at the top, the piles in the middle and
	 * the user's hand at the bottom.
	 */
	void arrange() {
		// Example: with w = 480, hand card i sits at (2 + 8i)% of the width, so card 0 is at 9
		// pixels and card 10 (an 11-card hand after a draw) at 393; cards 12% wide and 8% apart
		// overlap.
		int w = Singletone.screenWidthPanel, h = Singletone.screenHeightPanel;
		for (Graphic g : stock)
			flyTo(g, stockRect.left, stockRect.top);
		for (Graphic g : discard)
			flyTo(g, discardRect.left, discardRect.top);
		for (int i = 0; i < computerCards.size(); i++)
			flyTo(computerCards.get(i), (2 + 8*i)*w/100, 3*h/100);
		for (int i = 0; i < userCards.size(); i++)
			flyTo(userCards.get(i), (2 + 8*i)*w/100, 75*h/100);
	}

	void flyTo(Graphic g, int x, int y) {
		// Only the target and the speed change here; step does the moving. Example: from x 100 to
		// 355 the speed is 255/10 + 1 = 26, so nine steps reach 334 and step clips the tenth to
		// 355.
		Graphic.Coordinates c = g.getCoordinates();
		c.stopPointX = x;
		c.stopPointY = y;
		// At least a pixel a frame, so that every card arrives.
		g.getSpeed().setX((x - c.getX())/FRAMES + Integer.signum(x - c.getX()));
		g.getSpeed().setY((y - c.getY())/FRAMES + Integer.signum(y - c.getY()));
	}

	/**
	 * Moves each flying card a step. Once no card flies, the computer plays its turn: first the
	 * draw, then the discard.
	 */
	void updatePhysics() {
		boolean flying = false;
		for (List<Graphic> cards : Arrays.asList(stock, discard, computerCards, userCards))
			for (Graphic g : cards)
				if (g != dragged)
					flying |= step(g);
		// The computer acts only once every card has landed; take and discardCard both call
		// arrange, so its discard waits for the drawn card to land.
		if (flying || userTurn || gameOver)
			return;
		// With drew set, the computer has already taken a card and now discards; otherwise it
		// draws, taking the discard pile's top card when that card forms a set with its hand.
		if (drew)
			discardCard(computerCards, computerDiscard());
		else if (!discard.isEmpty() && inSet(top(discard), computerCards))
			take(top(discard), computerCards, FROM_DISCARD);
		else
			take(stockTop(), computerCards, FROM_STOCK);
	}

	boolean step(Graphic g) {
		Graphic.Coordinates c = g.getCoordinates();
		Graphic.Speed v = g.getSpeed();
		if (c.getX() == c.stopPointX && c.getY() == c.stopPointY)
			return false;
		// Each axis is clipped at its target, so a card never overshoots and lands exactly on
		// stopPointX and stopPointY.
		c.setX(v.getX() > 0 ? Math.min(c.getX() + v.getX(), c.stopPointX) : Math.max(c.getX() + v.getX(), c.stopPointX));
		c.setY(v.getY() > 0 ? Math.min(c.getY() + v.getY(), c.stopPointY) : Math.max(c.getY() + v.getY(), c.stopPointY));
		return true;
	}

	static Graphic top(List<Graphic> pile) {
		return pile.get(pile.size() - 1);
	}

	/**
	 * The stock's top card. An empty stock is first refilled by turning the discard pile over,
	 * without shuffling.
	 */
	Graphic stockTop() {
		// Moving the discard pile's top first makes its bottom card the stock's new top and its
		// old top the stock's bottom; the whole pile goes over.
		if (stock.isEmpty())
			while (!discard.isEmpty())
				stock.add(discard.remove(discard.size() - 1));
		return top(stock);
	}

	/** The draw: the card goes from its pile to the end of the hand. */
	void take(Graphic card, List<Graphic> hand, int from) {
		stock.remove(card);
		discard.remove(card);
		// This mark lets computerDiscard and onTouchEvent refuse the card taken from the discard
		// pile this turn.
		card.cardFrom = from;
		hand.add(card);
		drew = true;
		arrange();
	}

	/** The discard ends the turn; the player whose hand is then all in sets wins. */
	void discardCard(List<Graphic> hand, Graphic card) {
		hand.remove(card);
		discard.add(card);
		for (Graphic g : hand)
			g.cardFrom = -1;
		drew = false;
		arrange();
		// Only the hand that just discarded is tested, and only after the discard, so a win is 10
		// cards all in sets.
		if (allInSets(hand)) {
			gameOver = true;
			userWon = hand == userCards;
			listener.onGameFinished(this);
		} else
			userTurn = !userTurn;
	}

	/**
	 * A card that stands in no set, or one whose discard wins; never the card just taken from
	 * the discard pile.
	 */
	Graphic computerDiscard() {
		// Scans every card. The first card not taken from the discard pile becomes the pick, and a
		// later card replaces it when it stands in no set or when removing it leaves the rest all
		// in sets. Example: with aa 2a 3a 4a, 7a 7l 7t, jt qt kt and 5y, only 5y stands in no set,
		// so 5y is discarded and the ten cards left win.
		Graphic pick = null;
		for (Graphic g : computerCards) {
			List<Graphic> rest = new ArrayList<Graphic>(computerCards);
			rest.remove(g);
			if (g.cardFrom != FROM_DISCARD && (pick == null || !inSet(g, computerCards) || allInSets(rest)))
				pick = g;
		}
		return pick;
	}

	static Graphic find(List<Graphic> cards, int number, String shape) {
		for (Graphic g : cards)
			if (g.getCardNumber() == number && g.getShape().equals(shape))
				return g;
		return null;
	}

	/**
	 * True when the card makes a set with some of the cards: 3 or 4 of one number, or 3 or more
	 * consecutive numbers of one shape.
	 */
	static boolean inSet(Graphic card, List<Graphic> cards) {
		// The card need not be in cards, since updatePhysics tests the discard pile's top against
		// the hand. same counts the card and the others of its number. run walks outward in the
		// card's shape until a gap, so 5a with 4a and 6a gives 3, but with 4a and 7a only 2. Aces
		// count only as 1. A card may count for a group and a run at once, which allInSets never
		// allows.
		int same = 1, run = 1;
		for (Graphic g : cards)
			if (g != card && g.getCardNumber() == card.getCardNumber())
				same++;
		for (int n = card.getCardNumber() - 1; find(cards, n, card.getShape()) != null; n--)
			run++;
		for (int n = card.getCardNumber() + 1; find(cards, n, card.getShape()) != null; n++)
			run++;
		return same >= 3 || run >= 3;
	}

	/** True when the cards split into sets, each card in one set. */
	static boolean allInSets(List<Graphic> cards) {
		if (cards.isEmpty())
			return true;
		// No card is lower than this one, so a run through it starts with it.
		Graphic low = Collections.min(cards, new GraphicCardNumberComparator());
		// Example: 3a 4a 5a 6a 5l 5t ja jl jt jy fails, because 3a–5a leaves 6a alone and 3a–6a
		// leaves 5l and 5t with only each other. With 5y in place of ja, 3a–6a, then 5l 5t 5y,
		// then jl jt jy succeed.
		List<Graphic> rest = new ArrayList<Graphic>(cards);
		rest.remove(low);
		List<Graphic> left = new ArrayList<Graphic>(rest);
		Graphic next;
		for (int n = low.getCardNumber() + 1; (next = find(left, n, low.getShape())) != null; n++) {
			left.remove(next);
			if (n - low.getCardNumber() >= 2 && allInSets(left))
				return true;
		}
		// Or it stands with 2 or 3 others of its number.
		List<Graphic> same = new ArrayList<Graphic>();
		for (Graphic g : rest)
			if (g.getCardNumber() == low.getCardNumber())
				same.add(g);
		// mask runs over every non-empty subset of same, which has at most three cards and so
		// seven masks; only subsets of two or more make a group of three or four with low.
		for (int mask = 1; mask < 1 << same.size(); mask++) {
			left = new ArrayList<Graphic>(rest);
			for (int i = 0; i < same.size(); i++)
				if ((mask >> i & 1) == 1)
					left.remove(same.get(i));
			if (Integer.bitCount(mask) >= 2 && allInSets(left))
				return true;
		}
		return false;
	}

	/** Taps alternate between by number and by shape, with the numbers in order within a shape. */
	void sortHand() {
		// Collections.sort is stable, so the shape sort after the number sort keeps the numbers
		// ascending within each shape; the shapes come in GraphicShapeComparator's order.
		Collections.sort(userCards, new GraphicCardNumberComparator());
		if (!sortByNumber)
			Collections.sort(userCards, new GraphicShapeComparator());
		sortByNumber = !sortByNumber;
		arrange();
	}

	/**
	 * The user's turn: a tap on the stock or a drag of the discard pile's top card into the hand
	 * draws; a card of the hand dragged onto the discard pile discards. A refused drop sends the
	 * card back.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX(), y = (int) event.getY();
		synchronized (getHolder()) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (sortRect.contains(x, y)) {
					sortPressed = true;
					sortHand();
				} else if (!userTurn || gameOver)
					break;
				else if (!drew && stockRect.contains(x, y))
					take(stockTop(), userCards, FROM_STOCK);
				else if (!drew && !discard.isEmpty() && discardRect.contains(x, y))
					dragged = top(discard);
				else
					// The last card under the finger is the one drawn on top.
					for (Graphic g : userCards) {
						Graphic.Coordinates c = g.getCoordinates();
						if (new Rect(c.getX(), c.getY(), c.getX() + cardWidth, c.getY() + cardHeight).contains(x, y))
							dragged = g;
					}
				break;
			case MotionEvent.ACTION_MOVE:
				if (dragged != null) {
					dragged.getCoordinates().setTouchedX(x);
					dragged.getCoordinates().setTouchedY(y);
				}
				break;
			case MotionEvent.ACTION_UP:
				sortPressed = false;
				if (dragged == null)
					break;
				// A discard-pile card is drawn only when released below the pile's bottom edge,
				// toward the hand; dropped anywhere else, it stays on the pile.
				if (discard.contains(dragged)) {
					if (y > discardRect.bottom)
						take(dragged, userCards, FROM_DISCARD);
				} else if (drew && dragged.cardFrom != FROM_DISCARD && discardRect.contains(x, y))
					discardCard(userCards, dragged);
				// Whatever the outcome, arrange re-aims the dragged card at its list's place,
				// which is how a refused drop flies back.
				dragged = null;
				arrange();
			}
		}
		return true;
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawColor(Color.parseColor("#1e6b3a"));
		if (!stock.isEmpty())
			canvas.drawBitmap(back, null, stockRect, null);
		for (Graphic g : discard)
			draw(canvas, g, g.getBitmap());
		for (Graphic g : computerCards)
			draw(canvas, g, back);
		for (Graphic g : userCards)
			draw(canvas, g, g.getBitmap());
		if (dragged != null)
			draw(canvas, dragged, dragged.getBitmap());
		canvas.drawBitmap(sortPressed ? sortPress : sort, null, sortRect, null);
		canvas.drawBitmap(plate, null, plateRect, null);
		paint.setTextSize(plateRect.height()/3);
		canvas.drawText(s.UserName + "   Wins: " + s.Wins + "   Losses: " + s.Losses, plateRect.left + plateRect.height()/2, plateRect.top + 2*plateRect.height()/3, paint);
	}

	void draw(Canvas canvas, Graphic g, Bitmap b) {
		Graphic.Coordinates c = g.getCoordinates();
		canvas.drawBitmap(b, null, new Rect(c.getX(), c.getY(), c.getX() + cardWidth, c.getY() + cardHeight), null);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		_thread = new CardThread(this);
		_thread.setRunning(true);
		_thread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		_thread.setRunning(false);
		// The thread must stop drawing before the surface goes.
		try {
			_thread.join();
		} catch (InterruptedException e) {
		}
	}
}
