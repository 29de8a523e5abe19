/*
 * Binds seven ImageView fields of a DragonTigerBetArea to views found by id through the
 * ButterKnife finder, and sets them back to null in reset. The lookups run one after another: the
 * first id not found throws IllegalStateException naming the field and the id, and fields bound
 * before it stay set. Each view found is cast to ImageView, so a view of another type under one of
 * these ids fails with ClassCastException.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class DragonTigerBetArea$$ViewInjector {
    /**
     * Must run before DragonTigerBetArea.initLayout with init true reads these fields; one view
     * variable is reused for every lookup.
     */
    public static void inject(ButterKnife.Finder finder, DragonTigerBetArea target, Object source) {
        View view;
        view = finder.findById(source, R.id.bet_dragonodd);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.bet_dragonodd + "' for field 'betDragonOdd' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.betDragonOdd = (ImageView) view;
        view = finder.findById(source, R.id.bet_dragoneven);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.bet_dragoneven + "' for field 'betDragonEven' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.betDragonEven = (ImageView) view;
        view = finder.findById(source, R.id.bet_dragon);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.bet_dragon + "' for field 'betDragon' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.betDragon = (ImageView) view;
        view = finder.findById(source, R.id.bet_tie);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.bet_tie + "' for field 'betTie' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.betTie = (ImageView) view;
        view = finder.findById(source, R.id.bet_tiger);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.bet_tiger + "' for field 'betTiger' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.betTiger = (ImageView) view;
        view = finder.findById(source, R.id.bet_tigerodd);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.bet_tigerodd + "' for field 'betTigerOdd' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.betTigerOdd = (ImageView) view;
        view = finder.findById(source, R.id.bet_tigereven);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.bet_tigereven + "' for field 'betTigerEven' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.betTigerEven = (ImageView) view;
    }

    /**
     * Sets all seven fields to null; after this, initLayout with init true would fail in
     * addBetType when it reads a tag.
     */
    public static void reset(DragonTigerBetArea target) {
        target.betDragonOdd = null;
        target.betDragonEven = null;
        target.betDragon = null;
        target.betTie = null;
        target.betTiger = null;
        target.betTigerOdd = null;
        target.betTigerEven = null;
    }
}
