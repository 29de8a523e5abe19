/*
 * Supplies the injected User field of TableJump through the Dagger 1 binding API. attach asks the
 * linker for the User binding by its key, getDependencies reports it as a members-injection
 * dependency, and injectMembers copies the bound value into mPlayer. attach must therefore run
 * before injectMembers.
 */
package gameplay.casinomobile.controls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;

import java.util.Set;

public final class TableJump$$InjectAdapter extends Binding<TableJump> implements MembersInjector<TableJump> {
  private Binding<User> mPlayer;

  public TableJump$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.controls.TableJump", false, TableJump.class);
  }

  @Override
  public void attach(Linker linker) {
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", TableJump.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPlayer);
  }

  @Override
  public void injectMembers(TableJump object) {
    object.mPlayer = mPlayer.get();
  }

}
