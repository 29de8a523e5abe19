package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

/**
 * Draws one cell of a trend board.
 */
public interface TrendRenderer {

    /**
     * Called before the board draws; allocate paints here.
     */
    void prepare();

    /**
     * originX/originY: top-left corner of the cell; strictX/strictY: the 45 degree offsets of half
     * a cell; radius: half a cell; maxWidth: the cell size.
     */
    void draw(Trendable trendable, Canvas canvas, int originX, int originY, int strictX, int strictY, int radius, int maxWidth);
}
