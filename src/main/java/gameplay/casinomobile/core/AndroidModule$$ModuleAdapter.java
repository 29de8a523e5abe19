/*
 * Registers AndroidModule's three providers with Dagger 1 under their fully qualified type names,
 * and each adapter calls the matching module method. The Bus and User adapters need nothing else.
 * The Client adapter asks the linker for the Bus binding in attach, reports it from
 * getDependencies and passes bus.get() to provideClient, so the linker must attach it before get
 * runs.
 */
package gameplay.casinomobile.core;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding table for AndroidModule, written by hand in the form Dagger 1's compiler generates
 * (annotation processing is off). It must stay in step with AndroidModule's @Provides methods.
 */
public final class AndroidModule$$ModuleAdapter extends ModuleAdapter<AndroidModule> {
    private static final String[] INJECTS = { };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public AndroidModule$$ModuleAdapter() {
        // Dagger 1 reads these arguments as no entry points, no static injections, not overriding,
        // no includes, complete, and a library module.
        super(gameplay.casinomobile.core.AndroidModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
    }

    @Override public void getBindings(dagger.internal.BindingsGroup map, AndroidModule module) {
        // These key strings must match the keys that other bindings request, such as the Bus key
        // in ProvideClientProvidesAdapter.attach.
        map.contributeProvidesBinding("com.squareup.otto.Bus", new ProvideBusProvidesAdapter(module));
        map.contributeProvidesBinding("gameplay.casinomobile.net.Client", new ProvideClientProvidesAdapter(module));
        map.contributeProvidesBinding("gameplay.casinomobile.domains.User", new ProvideUserProvidesAdapter(module));
    }

    public static final class ProvideBusProvidesAdapter extends ProvidesBinding<com.squareup.otto.Bus> implements Provider<com.squareup.otto.Bus> {
        private final AndroidModule module;

        public ProvideBusProvidesAdapter(AndroidModule module) {
            // true marks the binding as a singleton, matching @Singleton on provideBus; the last
            // two arguments name the module and the method.
            super("com.squareup.otto.Bus", true, "gameplay.casinomobile.core.AndroidModule", "provideBus");
            this.module = module;
            // A library binding may stay unused without Dagger reporting it.
            setLibrary(true);
        }

        @Override public com.squareup.otto.Bus get() {
            return module.provideBus();
        }
    }

    public static final class ProvideClientProvidesAdapter extends ProvidesBinding<gameplay.casinomobile.net.Client> implements Provider<gameplay.casinomobile.net.Client> {
        private final AndroidModule module;
        /**
         * Null until attach runs; get depends on it being linked.
         */
        private Binding<com.squareup.otto.Bus> bus;

        public ProvideClientProvidesAdapter(AndroidModule module) {
            super("gameplay.casinomobile.net.Client", true, "gameplay.casinomobile.core.AndroidModule", "provideClient");
            this.module = module;
            setLibrary(true);
        }

        @Override public void attach(Linker linker) {
            bus = (Binding<com.squareup.otto.Bus>) linker.requestBinding("com.squareup.otto.Bus", AndroidModule.class, getClass().getClassLoader());
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Listing bus lets Dagger check the Bus binding and link it together with this one.
            getBindings.add(bus);
        }

        @Override public gameplay.casinomobile.net.Client get() {
            return module.provideClient(bus.get());
        }
    }

    public static final class ProvideUserProvidesAdapter extends ProvidesBinding<gameplay.casinomobile.domains.User> implements Provider<gameplay.casinomobile.domains.User> {
        private final AndroidModule module;

        public ProvideUserProvidesAdapter(AndroidModule module) {
            super("gameplay.casinomobile.domains.User", true, "gameplay.casinomobile.core.AndroidModule", "provideUser");
            this.module = module;
            setLibrary(true);
        }

        @Override public gameplay.casinomobile.domains.User get() {
            return module.provideUser();
        }
    }
}
