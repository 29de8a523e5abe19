/*
 * Registers CasinoModule with the Dagger 1 object graph at runtime. The adapter lists every type
 * whose members the module can inject and passes the module's flags to the ModuleAdapter base. It
 * also contributes one binding whose provider calls back into the CasinoModule instance it is
 * handed. When the graph asks for a Context qualified with @ForActivity, getBindings has placed
 * ProvideActivityProvidesAdapter under that key, and its get() returns module.provideActivity().
 */
package gameplay.casinomobile.core;

import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CasinoModule$$ModuleAdapter extends ModuleAdapter<CasinoModule> {
    /**
     * Each entry is a members-injection key: the prefix "members/" followed by a fully qualified
     * class name. The list follows the injects array on CasinoModule entry for entry, so the two
     * lists have to change together.
     */
    private static final String[] INJECTS = { "members/gameplay.casinomobile.SplashActivity", "members/gameplay.casinomobile.LoginActivity", "members/gameplay.casinomobile.MainActivity", "members/gameplay.casinomobile.TestActivity", "members/gameplay.casinomobile.controls.BaccaratGame", "members/gameplay.casinomobile.controls.LimitSelector", "members/gameplay.casinomobile.controls.history.HistoriesFragment", "members/gameplay.casinomobile.controls.ReportDialog", "members/gameplay.casinomobile.controls.basic.ActionBar", "members/gameplay.casinomobile.controls.lobby.LobbyFragment", "members/gameplay.casinomobile.controls.GameFragment", "members/gameplay.casinomobile.controls.history.HistoriesListPage", "members/gameplay.casinomobile.controls.WebFragment", "members/gameplay.casinomobile.controls.lobby.LobbyCoverflow", "members/gameplay.casinomobile.controls.DragonTigerGame", "members/gameplay.casinomobile.controls.SevenUpGame", "members/gameplay.casinomobile.controls.RouletteGame", "members/gameplay.casinomobile.controls.betarea.RouletteBetArea", "members/gameplay.casinomobile.controls.SicboGame", "members/gameplay.casinomobile.controls.betarea.SicboBetArea", "members/gameplay.casinomobile.controls.lobby.LobbyLimitSelector", "members/gameplay.casinomobile.controls.BaccaratSuper98Game", "members/gameplay.casinomobile.controls.ColordiceGame", "members/gameplay.casinomobile.controls.betarea.ColordiceBetArea", "members/gameplay.casinomobile.controls.TambolaGame", "members/gameplay.casinomobile.controls.betarea.TambolaBetArea", "members/gameplay.casinomobile.controls.ThreepicturesGame", "members/gameplay.casinomobile.controls.betarea.ThreepicturesBetArea", "members/gameplay.casinomobile.controls.FantanGame", "members/gameplay.casinomobile.controls.betarea.FantanBetArea", "members/gameplay.casinomobile.controls.lobby.W88LobbyFragment", "members/gameplay.casinomobile.controls.lobby.W88SportLobbyFragment", "members/gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment", "members/gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment", "members/gameplay.casinomobile.controls.HelpsFragment", "members/gameplay.casinomobile.controls.DepositFragment", "members/gameplay.casinomobile.core.SideMenuActivity", "members/gameplay.casinomobile.controls.Fabulous4Game", "members/gameplay.casinomobile.controls.betarea.Fabulous4BetArea", "members/gameplay.casinomobile.controls.SqueezeBaccaratGame", "members/gameplay.casinomobile.controls.SqueezeBaccaratSuper98Game", "members/gameplay.casinomobile.controls.TableJump", "members/gameplay.casinomobile.controls.TableQuickJump", "members/gameplay.casinomobile.controls.DepositJTPayFragment", "members/gameplay.casinomobile.controls.cards.CardCurlView" };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = {  };

    public CasinoModule$$ModuleAdapter() {
        // Base arguments in order are module class, injectable keys, static injections, overrides
        // = false, includes, complete = true and library = true. The last one matches library =
        // true on the @Module annotation.
        super(gameplay.casinomobile.core.CasinoModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
    }

    @Override public void getBindings(dagger.internal.BindingsGroup map, gameplay.casinomobile.core.CasinoModule module) {
        // The key string pairs the ForActivity qualifier with android.content.Context. It must be
        // identical to the key an injection point builds for an @ForActivity Context, or that
        // request will not resolve to this binding.
        map.contributeProvidesBinding("@gameplay.casinomobile.core.ForActivity()/android.content.Context", new ProvideActivityProvidesAdapter(module));
    }

    /**
     * Binds the qualified Context by delegating to the module instance it was created with, acting
     * both as Dagger's binding and as a javax.inject.Provider.
     */
    public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<android.content.Context> implements Provider<android.content.Context> {
        private final gameplay.casinomobile.core.CasinoModule module;

        public ProvideActivityProvidesAdapter(gameplay.casinomobile.core.CasinoModule module) {
            // The true flag marks the binding as a singleton, mirroring @Singleton on
            // provideActivity. The last two arguments name the providing module class and method.
            super("@gameplay.casinomobile.core.ForActivity()/android.content.Context", true, "gameplay.casinomobile.core.CasinoModule", "provideActivity");
            this.module = module;
            // Marks the binding as coming from a library module, matching library = true, so it
            // may stay unused in a graph.
            setLibrary(true);
        }

        @Override public android.content.Context get() {
            // Returns whatever Context the module holds, which is the activity the module was
            // built with.
            return module.provideActivity();
        }
    }
}
