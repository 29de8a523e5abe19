/*
 * Supplies the Otto Bus of TableQuickJump through the Dagger 1 binding API. attach resolves the
 * Bus binding by its key, getDependencies lists it for members injection, and injectMembers
 * assigns the bound Bus to mBus. attach must therefore run before injectMembers.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class TableQuickJump$$InjectAdapter extends Binding<TableQuickJump> implements MembersInjector<TableQuickJump> {
  private Binding<Bus> mBus;

  public TableQuickJump$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.controls.TableQuickJump", false, TableQuickJump.class);
  }

  @Override
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", TableQuickJump.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
  }

  @Override
  public void injectMembers(TableQuickJump object) {
    object.mBus = mBus.get();
  }

}
