/*
 * Callback that receives the Panel whose game has just finished.
 */
package obverio.pack.ginrummyyo;

public interface onGameFinishedListener {
    public void onGameFinished(Panel panel);
}
