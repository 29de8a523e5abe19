package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} that constructs and injects {@code ReportDialog}.
 */
public final class ReportDialog$$InjectAdapter extends Binding<gameplay.casinomobile.controls.ReportDialog> implements Provider<gameplay.casinomobile.controls.ReportDialog>, MembersInjector<gameplay.casinomobile.controls.ReportDialog> {
    private Binding<gameplay.casinomobile.domains.User> mPlayer;
    private Binding<com.squareup.otto.Bus> mBus;

    public ReportDialog$$InjectAdapter() {
        // Passing false means not a singleton, so every get() builds a new ReportDialog.
        super("gameplay.casinomobile.controls.ReportDialog", "members/gameplay.casinomobile.controls.ReportDialog", false, gameplay.casinomobile.controls.ReportDialog.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // The keys are fully qualified type names. Linking fails if no module provides User or
        // Bus.
        mPlayer = (Binding<gameplay.casinomobile.domains.User>) linker.requestBinding("gameplay.casinomobile.domains.User", gameplay.casinomobile.controls.ReportDialog.class, getClass().getClassLoader());
        mBus = (Binding<com.squareup.otto.Bus>) linker.requestBinding("com.squareup.otto.Bus", gameplay.casinomobile.controls.ReportDialog.class, getClass().getClassLoader());
    }

    /**
     * Used internally retrieve the list of Bindings that need injecting
     * once the dependency graph has been linked together.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both are registered only as member dependencies, because ReportDialog is built with its
        // no-arg constructor.
        injectMembersBindings.add(mPlayer);
        injectMembersBindings.add(mBus);
    }

    /**
     * Used internally to construct and inject instances of {@code gameplay.casinomobile.controls.ReportDialog}.
     */
    @Override
    public gameplay.casinomobile.controls.ReportDialog get() {
        // The fields are assigned after construction, so they are still null inside the
        // constructor.
        gameplay.casinomobile.controls.ReportDialog result = new gameplay.casinomobile.controls.ReportDialog();
        injectMembers(result);
        return result;
    }

    /**
     * Used internally to inject members on instances of {@code gameplay.casinomobile.controls.ReportDialog}.
     */
    @Override
    public void injectMembers(gameplay.casinomobile.controls.ReportDialog object) {
        // Each call takes values from the linked bindings. Whether User and Bus are shared depends
        // on how those bindings are scoped.
        object.mPlayer = mPlayer.get();
        object.mBus = mBus.get();
    }

}
