package gameplay.casinomobile.core;

import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.net.Client;

import javax.inject.Singleton;

/**
 * The application-wide graph. Bus, Client and User are provided here as singletons, so every
 * activity's graph (CasinoModule, added on top) shares one bus, one socket and one player.
 */
@Module(library = true)
public class AndroidModule {
    private final CasinoApplication application;

    public AndroidModule(CasinoApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Bus provideBus() {
        return new Bus();
    }

    @Provides
    @Singleton
    Client provideClient(Bus bus) {
        return new Client(bus);
    }

    @Provides
    @Singleton
    User provideUser() {
        return new User();
    }
}
