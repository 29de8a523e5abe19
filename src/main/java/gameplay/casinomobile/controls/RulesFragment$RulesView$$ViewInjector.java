/*
 * Binds the action bar and the WebView of a RulesFragment.RulesView and clears them in reset. Each
 * id is looked up through the Finder, checked for null and cast before it is assigned. The first
 * missing id throws IllegalStateException.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ActionBar;

public class RulesFragment$RulesView$$ViewInjector {

    /**
     * Fields annotated with {@link butterknife.InjectView} will have their
     * contents bound to views marked with the corresponding ID value.
     */
    public static void inject(ButterKnife.Finder finder, gameplay.casinomobile.controls.RulesFragment.RulesView target, Object source) {
        // If actionbar is missing, neither field is assigned. If web_view is missing, actionBar is
        // already set.
        View view2131427387 = finder.findById(source, R.id.actionbar);
        if (view2131427387 == null) {
            throw new IllegalStateException("Required view with id '2131427387' for field 'actionBar' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.actionBar = (ActionBar) view2131427387;
        View view2131427351 = finder.findById(source, R.id.web_view);
        if (view2131427351 == null) {
            throw new IllegalStateException("Required view with id '2131427351' for field 'webView' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The view under web_view must be an android WebView, or the cast throws.
        target.webView = (WebView) view2131427351;
    }

    /**
     * Reset fields annotated with {@link butterknife.InjectView} to null.
     */
    public static void reset(gameplay.casinomobile.controls.RulesFragment.RulesView target) {
        // Nulls both fields that inject sets.
        target.actionBar = null;
        target.webView = null;
    }

}
