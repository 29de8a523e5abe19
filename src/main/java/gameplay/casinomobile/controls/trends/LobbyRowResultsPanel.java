/*
 * Shows a lobby table's recent round results as a horizontal strip of small custom-drawn cells,
 * one per result. show widens the inflated historiesList container, picks a cell type from the
 * table's game name and adds one cell per result. Each cell is a ResultRow subclass with a fixed
 * measured size that draws game icons from drawables looked up by name, plus a coloured caption
 * centred by Painter. Subclasses change the shared size fields in their constructors, which run
 * after the field initialisers, so the base defaults are overridden before any measure or draw.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.Painter;

public class LobbyRowResultsPanel extends Panel {
    @InjectView(R.id.historiesList)
    public LinearLayout historiesList;

    public LobbyRowResultsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before injection, or historiesList cannot be
        // found and injection throws.
        inflate(context, R.layout.view_lobby_results, this);
        ButterKnife.inject(this);
    }

    @Override
    public void show(RoundResults results) {
        // Clearing first makes each call replace the strip rather than append to it.
        historiesList.removeAllViews();

        String gameName = Configuration.gameName(results.table);
        ResultRow row;

        ViewGroup.LayoutParams params = historiesList.getLayoutParams();
        // Each cell is as wide as Configuration.toPixels(40), so the strip needs that width per
        // result. Say that is 120 with 12 results: 1440 exceeds a 1080-pixel portrait screen and
        // becomes the width. With 3 results (360) the width stays 1080, or half the screen width
        // in landscape.
        int resultsWidth = Configuration.toPixels(40) * results.value.size();
        int screenWidth = Configuration.displayMetrics.widthPixels;
        if (Configuration.landscapeOrientation())
            params.width = Math.max(resultsWidth, screenWidth / 2);
        else
            params.width = Math.max(resultsWidth, screenWidth);

        historiesList.setLayoutParams(params);

        // Every element is cast to GameResult and then to the cell's own result type, so a list
        // holding other types throws ClassCastException.
        for (int i = 0; i < results.value.size(); i++) {
            row = null;

            if (gameName.equals("sicbo")) row = new SicboRow(getContext(), (GameResult) results.value.get(i));
            else if (gameName.equals("colordice")) row = new ColordiceRow(getContext(), (GameResult) results.value.get(i));
            else if (gameName.equals("roulette")) row = new RouletteRow(getContext(), (GameResult) results.value.get(i));
            else if (gameName.equals("fantan")) row = new FantanRow(getContext(), (GameResult) results.value.get(i));
            else if (gameName.equals("threepicture")) row = new ThreepicturesRow(getContext(), (GameResult) results.value.get(i));

            // A game name matching none of the five branches leaves row null, so no cell is added
            // for it and the strip stays empty.
            if (row != null) historiesList.addView(row);
        }
    }

    /**
     * Base cell. The sizes below are the defaults that subclass constructors may change;
     * bitmapWidth is both the icon edge and the spacing unit for text rows.
     */
    class ResultRow extends View {
        int width = Configuration.toPixels(40);
        int height = Configuration.toPixels(50);
        int bitmapWidth = Configuration.toPixels(15);
        int fontsize = Configuration.toPixels(10);

        public ResultRow(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            startDraw(canvas);
        }

        /**
         * The measure specs are ignored; the cell always asks for exactly width by height.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(width, height);
        }

        protected void startDraw(Canvas canvas) {

        }

        /**
         * getIdentifier returns 0 for an unknown name, and getDrawable then throws
         * Resources.NotFoundException, so every composed name must match a drawable. The icon is
         * drawn as a bitmapWidth square with its top-left corner at x, y.
         */
        protected void drawBitmap(Canvas canvas, String name, int x, int y) {
            int resID = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
            Drawable drawable = getResources().getDrawable(resID);
            drawable.setBounds(x, y, bitmapWidth + x, bitmapWidth + y);
            drawable.draw(canvas);
        }

        /**
         * A new Paint is built on each call, using fontsize and the given colour; the width and
         * position go to Painter.drawTextInCenter.
         */
        protected void drawText(Canvas canvas, String text, int color, int width, int x, int y) {
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(fontsize);
            paint.setColor(color);
            Painter.drawTextInCenter(text, canvas, paint, width, x, y);
        }
    }

    class SicboRow extends ResultRow {
        SicboResult data;

        public SicboRow(Context context, GameResult data) {
            super(context);
            this.data = (SicboResult) data;
        }

        @Override
        protected void startDraw(Canvas canvas) {
            // The three dice form a triangle: one centred on top at half an icon in, two side by
            // side below. The total sits two icons down.
            drawBitmap(canvas, "sicbo_dice" + data.getDice(0), bitmapWidth / 2, 0);
            drawBitmap(canvas, "sicbo_dice" + data.getDice(1), 0, bitmapWidth);
            drawBitmap(canvas, "sicbo_dice" + data.getDice(2), bitmapWidth, bitmapWidth);

            // Banker colour is the default, a triple overrides small, and small gets the player
            // colour.
            int color = getResources().getColor(R.color.banker);
            if (data.triple()) color = getResources().getColor(R.color.tie);
            else if (data.small()) color = getResources().getColor(R.color.player);

            drawText(canvas, "" + data.total, color, bitmapWidth * 2, 0, bitmapWidth * 2);
        }
    }

    class ColordiceRow extends ResultRow {
        ColordiceResult data;

        public ColordiceRow(Context context, GameResult data) {
            super(context);
            this.data = (ColordiceResult) data;
        }

        @Override
        protected void startDraw(Canvas canvas) {
            drawBitmap(canvas, "colordice_num" + data.getDice(0), bitmapWidth / 2, 0);
            drawBitmap(canvas, "colordice_num" + data.getDice(1), 0, bitmapWidth);
            drawBitmap(canvas, "colordice_num" + data.getDice(2), bitmapWidth, bitmapWidth);

            int color = getResources().getColor(R.color.banker);
            if (data.tie()) color = getResources().getColor(R.color.tie);
            else if (data.small()) color = getResources().getColor(R.color.player);

            drawText(canvas, "" + data.total, color, bitmapWidth * 2, 0, bitmapWidth * 2);
        }
    }

    class RouletteRow extends ResultRow {
        RouletteResult data;

        public RouletteRow(Context context, GameResult data) {
            super(context);
            this.data = (RouletteResult) data;
            // Set after super, so it replaces the 15 initialiser value; this one icon fills the
            // cell width and sets the caption's row.
            bitmapWidth = Configuration.toPixels(30);
        }

        @Override
        protected void startDraw(Canvas canvas) {
            String res = "roulette_" + data.result + "_off";
            // Zero uses its own drawable name instead of the _off pattern.
            if (data.result.equals("0")) res = "roulette_0_small";

            drawBitmap(canvas, res, 0, 0);

            int color = getResources().getColor(R.color.roulette_result_black);
            String text = "";

            // Results that are neither even nor odd draw an empty caption.
            if (data.even()) text = getResources().getString(R.string.even);
            else if (data.odd()) text = getResources().getString(R.string.odd);

            drawText(canvas, text, color, bitmapWidth, 0, bitmapWidth);
        }
    }

    class FantanRow extends ResultRow {
        FantanResult data;

        public FantanRow(Context context, GameResult data) {
            super(context);
            this.data = (FantanResult) data;
            // A single large icon, 30 wide, with the total shown beneath it at y equal to
            // bitmapWidth.
            bitmapWidth = Configuration.toPixels(30);
        }

        @Override
        protected void startDraw(Canvas canvas) {
            drawBitmap(canvas, "fantan_num" + data.fan() + "_large", 0, 0);

            int color = getResources().getColor(R.color.banker);
            if (data.tie()) color = getResources().getColor(R.color.tie);
            else if (data.small()) color = getResources().getColor(R.color.player);

            drawText(canvas, "" + data.getTotalValue(), color, bitmapWidth, 0, bitmapWidth);
        }
    }

    class ThreepicturesRow extends ResultRow {
        ThreepicturesResult data;

        public ThreepicturesRow(Context context, GameResult data) {
            super(context);
            this.data = (ThreepicturesResult) data;
            // Taller than the 50 default so that four text lines fit, spaced bitmapWidth apart
            // from the top.
            height = Configuration.toPixels(70);
        }

        @Override
        protected void startDraw(Canvas canvas) {
            // Needs at least four '#'-separated parts, or arr[3] throws
            // ArrayIndexOutOfBoundsException. Part 3 is drawn first at the top in black, then
            // parts 0 to 2 below it, each coloured by getTextColor with positions 1 to 3.
            String[] arr = data.cards.split("#");

            int w = bitmapWidth * 2;

            drawText(canvas, data.stringify(getContext(), arr[3], true), getResources().getColor(R.color.roulette_result_black), w, 0, 0);

            drawText(canvas, data.stringify(getContext(), arr[0], true), data.getTextColor(getContext(), 1), w, 0, bitmapWidth);
            drawText(canvas, data.stringify(getContext(), arr[1], true), data.getTextColor(getContext(), 2), w, 0, bitmapWidth * 2);
            drawText(canvas, data.stringify(getContext(), arr[2], true), data.getTextColor(getContext(), 3), w, 0, bitmapWidth * 3);
        }
    }
}
