/*
 * Binds the logo, dice image, bead container and both total labels of a FantanPanel to its public
 * fields, and clears them again. inject looks up each id with the ButterKnife finder on the
 * source, throws IllegalStateException at the first missing one and otherwise casts and assigns
 * it; reset sets all five fields to null.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class FantanPanel$$ViewInjector {
  /**
   * The container must resolve, because FantanPanel.init adds every bead and group label to it.
   */
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.basic.FantanPanel target, Object source) {
    View view;
    view = finder.findById(source, R.id.super98_logo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427374" + "' for field 'logo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.logo = (ImageView)view;
    view = finder.findById(source, R.id.dice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427522" + "' for field 'dice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dice = (ImageView)view;
    view = finder.findById(source, R.id.container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427372" + "' for field 'container' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.container = (RelativeLayout)view;
    view = finder.findById(source, R.id.total_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427523" + "' for field 'total_label' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.total_label = (TextView)view;
    view = finder.findById(source, R.id.total);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427524" + "' for field 'total_txt' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.total_txt = (TextView)view;
  }
  /**
   * After this, FantanPanel methods that touch these fields, such as init, clear or showPowerup,
   * fail until inject runs again.
   */
  public static void reset(gameplay.casinomobile.controls.basic.FantanPanel target) {
    target.logo = null;
    target.dice = null;
    target.container = null;
    target.total_label = null;
    target.total_txt = null;
  }
}
