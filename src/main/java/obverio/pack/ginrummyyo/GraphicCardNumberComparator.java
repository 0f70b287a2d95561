/*
 * Orders Graphic objects by card number, ascending, using their difference.
 */
package obverio.pack.ginrummyyo;

import java.util.Comparator;

class GraphicCardNumberComparator implements Comparator<Graphic>  {
	public int compare(Graphic g1, Graphic g2) {
		return g1.getCardNumber()-g2.getCardNumber();
	}
}
