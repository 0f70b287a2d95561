/*
 * Orders Graphic objects alphabetically by their shape strings.
 */
package obverio.pack.ginrummyyo;

import java.util.Comparator;

class GraphicShapeComparator implements Comparator<Graphic>  {
	public int compare(Graphic g1, Graphic g2) {
		return g1.getShape().compareTo(g2.getShape());
	}
}
