/*
 * Binds the Super 98 baccarat bet area's fields to views found by resource id in a source object,
 * and clears them again. It binds the same nine bet-spot images as the plain baccarat area, plus a
 * payout container and one payout image per bet spot. inject fills the fields in order and throws
 * IllegalStateException for the first required view that is missing. reset nulls all nineteen
 * fields, so it should run when the views are discarded, and inject must run again before the
 * fields are read.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class BaccaratSuper98BetArea$$ViewInjector {
	/**
	 * Every view is required: none of the nineteen lookups has a fallback, so a layout lacking any
	 * of these ids cannot be bound.
	 */
	public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.betarea.BaccaratSuper98BetArea target, Object source) {
		// One local is reused for each lookup, and each result is checked and cast before the next
		// search.
		View view;
		view = finder.findById(source, R.id.bet_b_natural8);
		// A failure here stops binding before any field is set; a failure further down leaves the
		// earlier fields assigned.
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
		
		// From here on the bet-spot ids match those bound for the plain baccarat area, so both
		// areas can share layout ids for these spots.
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
		
		view = finder.findById(source, R.id.bet_banker_pair);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427411' for field 'betBankerPair' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betBankerPair = (android.widget.ImageView) view;
		
		// The payout container is bound as a RelativeLayout rather than an ImageView, so the
		// layout must use that class or a subclass of it for this id, or the cast fails with
		// ClassCastException.
		view = finder.findById(source, R.id.payout);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427655' for field 'payout' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.payout = (android.widget.RelativeLayout) view;
		
		// Each payout image mirrors one bet-spot field, keeping the Payout-suffixed name of the
		// spot it belongs to.
		view = finder.findById(source, R.id.bet_b_natural8_payout);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427661' for field 'betBNatural8Payout' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betBNatural8Payout = (android.widget.ImageView) view;
		
		view = finder.findById(source, R.id.bet_b_natural9_payout);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427660' for field 'betBNatural9Payout' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betBNatural9Payout = (android.widget.ImageView) view;
		
		view = finder.findById(source, R.id.bet_p_natural8_payout);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427659' for field 'betPNatural8Payout' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betPNatural8Payout = (android.widget.ImageView) view;
		
		view = finder.findById(source, R.id.bet_p_natural9_payout);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427658' for field 'betPNatural9Payout' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betPNatural9Payout = (android.widget.ImageView) view;
		
		// Payout images are bound in a different order from the bet spots, which only changes
		// which missing view is reported first.
		view = finder.findById(source, R.id.bet_player_payout);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427656' for field 'betPlayerPayout' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betPlayerPayout = (android.widget.ImageView) view;
		
		view = finder.findById(source, R.id.bet_tie_payout);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427663' for field 'betTiePayout' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betTiePayout = (android.widget.ImageView) view;
		
		view = finder.findById(source, R.id.bet_banker_payout);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427657' for field 'betBankerPayout' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betBankerPayout = (android.widget.ImageView) view;
		
		view = finder.findById(source, R.id.bet_player_pair_payout);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427662' for field 'betPlayerPairPayout' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betPlayerPairPayout = (android.widget.ImageView) view;
		
		// Once this last check passes, all nineteen fields hold views and the target can use them.
		view = finder.findById(source, R.id.bet_banker_pair_payout);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427664' for field 'betBankerPairPayout' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.betBankerPairPayout = (android.widget.ImageView) view;
		
	}

	/**
	 * Clears the nine bet-spot fields, the payout container and the nine payout images, matching
	 * every assignment made by inject. Without this the target would keep references to views from
	 * a layout it no longer shows.
	 */
	public static void reset(gameplay.casinomobile.controls.betarea.BaccaratSuper98BetArea target) {
		target.betBNatural8 = null;
		target.betBNatural9 = null;
		target.betPNatural8 = null;
		target.betPNatural9 = null;
		target.betPlayer = null;
		target.betTie = null;
		target.betBanker = null;
		target.betPlayerPair = null;
		target.betBankerPair = null;
		// The container is cleared along with its payout images, so none of the payout fields can
		// be used after reset.
		target.payout = null;
		target.betBNatural8Payout = null;
		target.betBNatural9Payout = null;
		target.betPNatural8Payout = null;
		target.betPNatural9Payout = null;
		target.betPlayerPayout = null;
		target.betTiePayout = null;
		target.betBankerPayout = null;
		target.betPlayerPairPayout = null;
		target.betBankerPairPayout = null;
	}

}
