package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * The table's bet spots. T is the result type whose winning spots highlight lights up.
 * A FrameLayout, so a layout's fixed-size betareaLayout keeps its size even when the area is
 * smaller (FantanBetArea scales it down to fit).
 * The constructor inflates getLayout() into this view, binds the @InjectView fields and then
 * runs initialize(). getLayout() and initialize() therefore run before any subclass field
 * initializer, so subclasses must not give bound or initialized fields an initializer.
 */
public abstract class BetArea<T> extends FrameLayout {

    public BetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, getLayout(), this);
        ButterKnife.inject(this);
        initialize();
    }

    protected abstract int getLayout();

    /**
     * Runs once the layout is inflated and its views are bound.
     */
    protected void initialize() {
    }

    /**
     * Redraws the chips of one bet spot from the pile's amounts.
     */
    public abstract void build(ChipsPileSimple chipsPile);

    public abstract void enable();

    public abstract void disable();

    /**
     * Lights up the spots that won in result and clears the others.
     */
    public abstract void highlight(T result);
}
