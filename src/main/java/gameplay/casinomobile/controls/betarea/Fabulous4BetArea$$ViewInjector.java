/*
 * Binds the seven bet buttons of a Fabulous4BetArea (player, tie, banker, the two pairs and the
 * two Fabulous 4 bets) to views found by id through the ButterKnife finder, and sets them back to
 * null in reset. The lookups run in that order and stop at the first missing id with an
 * IllegalStateException naming the field and the id, leaving the fields before it set. Each view
 * found is cast to ImageView, so a view of another type fails with ClassCastException.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class Fabulous4BetArea$$ViewInjector {
    /**
     * One missing id aborts the bind partway, so source must hold all seven views before this is
     * called.
     */
    public static void inject(ButterKnife.Finder finder, Fabulous4BetArea target, Object source) {
        View view;
        view = finder.findById(source, R.id.bet_player);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.bet_player + "' for field 'betPlayer' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.betPlayer = (ImageView) view;
        view = finder.findById(source, R.id.bet_tie);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.bet_tie + "' for field 'betTie' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.betTie = (ImageView) view;
        view = finder.findById(source, R.id.bet_banker);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.bet_banker + "' for field 'betBanker' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.betBanker = (ImageView) view;
        view = finder.findById(source, R.id.bet_player_pair);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.bet_player_pair + "' for field 'betPlayerPair' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.betPlayerPair = (ImageView) view;
        view = finder.findById(source, R.id.bet_banker_pair);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.bet_banker_pair + "' for field 'betBankerPair' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.betBankerPair = (ImageView) view;
        view = finder.findById(source, R.id.bet_player_fabulous4);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.bet_player_fabulous4 + "' for field 'betPlayerFabulous4' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.betPlayerFabulous4 = (ImageView) view;
        view = finder.findById(source, R.id.bet_banker_fabulous4);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.bet_banker_fabulous4 + "' for field 'betBankerFabulous4' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.betBankerFabulous4 = (ImageView) view;
    }

    /**
     * Sets all seven fields to null, after which any code reading them sees null rather than a
     * view.
     */
    public static void reset(Fabulous4BetArea target) {
        target.betPlayer = null;
        target.betTie = null;
        target.betBanker = null;
        target.betPlayerPair = null;
        target.betBankerPair = null;
        target.betPlayerFabulous4 = null;
        target.betBankerFabulous4 = null;
    }
}
