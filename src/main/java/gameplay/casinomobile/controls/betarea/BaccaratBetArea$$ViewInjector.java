/*
 * Binds the baccarat bet area's nine bet-spot image fields to views looked up by resource id from
 * a source object, and clears them again. inject must run before the fields are used. It stops
 * with an IllegalStateException naming the first field whose view is absent, and reset sets every
 * field back to null.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class BaccaratBetArea$$ViewInjector {
	/**
	 * Each lookup goes through the supplied Finder, so the same code serves any source type the
	 * Finder can search. A found view of a type other than ImageView fails the cast with
	 * ClassCastException.
	 */
	public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.betarea.BaccaratBetArea target, Object source) {
		View view;
		view = finder.findById(source, R.id.bet_b_natural8);
		// A missing view aborts the whole binding here, leaving the fields assigned before it
		// already set and the later ones untouched.
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427408' for field 'betBNatural8' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betBNatural8 = (android.widget.ImageView) view;
		
		view = finder.findById(source, R.id.bet_b_natural9);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427407' for field 'betBNatural9' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betBNatural9 = (android.widget.ImageView) view;
		
		view = finder.findById(source, R.id.bet_p_natural8);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427406' for field 'betPNatural8' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betPNatural8 = (android.widget.ImageView) view;
		
		view = finder.findById(source, R.id.bet_p_natural9);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427405' for field 'betPNatural9' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betPNatural9 = (android.widget.ImageView) view;
		
		// The main bets (player, tie, banker) follow the four natural-8 and natural-9 side bets,
		// but the order only decides which missing view is reported first.
		view = finder.findById(source, R.id.bet_player);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427403' for field 'betPlayer' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betPlayer = (android.widget.ImageView) view;
		
		view = finder.findById(source, R.id.bet_tie);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427410' for field 'betTie' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betTie = (android.widget.ImageView) view;
		
		view = finder.findById(source, R.id.bet_banker);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427404' for field 'betBanker' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betBanker = (android.widget.ImageView) view;
		
		view = finder.findById(source, R.id.bet_player_pair);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427409' for field 'betPlayerPair' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betPlayerPair = (android.widget.ImageView) view;
		
		// The last lookup: only once it passes are all nine fields guaranteed non-null.
		view = finder.findById(source, R.id.bet_banker_pair);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427411' for field 'betBankerPair' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betBankerPair = (android.widget.ImageView) view;
		
	}

	/**
	 * Nulls each field assigned by inject so the target no longer holds references to the views;
	 * after this the fields must not be used until inject runs again.
	 */
	public static void reset(gameplay.casinomobile.controls.betarea.BaccaratBetArea target) {
		target.betBNatural8 = null;
		target.betBNatural9 = null;
		target.betPNatural8 = null;
		target.betPNatural9 = null;
		target.betPlayer = null;
		target.betTie = null;
		target.betBanker = null;
		target.betPlayerPair = null;
		target.betBankerPair = null;
	}

}
