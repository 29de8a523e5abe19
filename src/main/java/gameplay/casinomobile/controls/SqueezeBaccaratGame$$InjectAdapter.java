/*
 * Performs member injection for SqueezeBaccaratGame. attach must run before injectMembers, because
 * it asks the linker for the Bus binding and for BaccaratGame's members binding. getDependencies
 * reports both as member dependencies. injectMembers sets mBus and then lets the BaccaratGame
 * binding fill the inherited fields.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Code for {@code SqueezeBaccaratGame}.
 * 
 */
public final class SqueezeBaccaratGame$$InjectAdapter extends Binding<SqueezeBaccaratGame> implements MembersInjector<SqueezeBaccaratGame> {
  private Binding<Bus> mBus;
  private Binding<BaccaratGame> supertype;

  public SqueezeBaccaratGame$$InjectAdapter() {
    // There is no provide key, only the members key, and the binding is not a singleton.
    super(null, "members/gameplay.casinomobile.controls.SqueezeBaccaratGame", false, SqueezeBaccaratGame.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SqueezeBaccaratGame.class, getClass().getClassLoader());
    supertype = (Binding<BaccaratGame>) linker.requestBinding("members/gameplay.casinomobile.controls.BaccaratGame", SqueezeBaccaratGame.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(SqueezeBaccaratGame object) {
    object.mBus = mBus.get();
    supertype.injectMembers(object);
  }

}
