package gameplay.casinomobile.controls.history;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding representing field and method injections.
 */
public final class HistoriesListPage$$InjectAdapter extends Binding<HistoriesListPage> implements Provider<HistoriesListPage>, MembersInjector<HistoriesListPage> {
  /**
   * Dagger binding for HistoriesListPage. It can construct a page and fill its injected User and
   * Bus fields.
   */
  private Binding<User> mPlayer;
  private Binding<Bus> mBus;

  public HistoriesListPage$$InjectAdapter() {
    // NOT_SINGLETON, so every get() builds a new page.
    super("gameplay.casinomobile.controls.history.HistoriesListPage", "members/gameplay.casinomobile.controls.history.HistoriesListPage", NOT_SINGLETON, HistoriesListPage.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified type names and must match what the object graph provides.
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", HistoriesListPage.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", HistoriesListPage.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field injections, so they go in the members set and the constructor set stays
    // empty.
    injectMembersBindings.add(mPlayer);
    injectMembersBindings.add(mBus);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   */
  @Override
  public HistoriesListPage get() {
    HistoriesListPage result = new HistoriesListPage();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the dependencies of {@code object}
   */
  @Override
  public void injectMembers(HistoriesListPage object) {
    // Replaces any Bus already set through newInstance.
    object.mPlayer = mPlayer.get();
    object.mBus = mBus.get();
  }

}
