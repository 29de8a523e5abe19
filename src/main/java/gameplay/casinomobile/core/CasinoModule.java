/*
 * Declares a per-activity extension of the Dagger graph. It adds to a graph built from
 * AndroidModule and names the activities, fragments, game views and bet areas whose members may be
 * injected through it. Its one binding is the owning activity, exposed as a Context qualified with
 * @ForActivity. The module is built with a BaseActivity, and every @ForActivity Context injected
 * through a graph holding it resolves to that same activity.
 */
package gameplay.casinomobile.core;

import android.content.Context;

import dagger.Provides;

import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.MainActivity;
import gameplay.casinomobile.SplashActivity;
import gameplay.casinomobile.TestActivity;
import gameplay.casinomobile.controls.BaccaratGame;
import gameplay.casinomobile.controls.BaccaratSuper98Game;
import gameplay.casinomobile.controls.ColordiceGame;
import gameplay.casinomobile.controls.DepositFragment;
import gameplay.casinomobile.controls.DepositJTPayFragment;
import gameplay.casinomobile.controls.DragonTigerGame;
import gameplay.casinomobile.controls.Fabulous4Game;
import gameplay.casinomobile.controls.FantanGame;
import gameplay.casinomobile.controls.GameFragment;
import gameplay.casinomobile.controls.HelpsFragment;
import gameplay.casinomobile.controls.LimitSelector;
import gameplay.casinomobile.controls.ReportDialog;
import gameplay.casinomobile.controls.RouletteGame;
import gameplay.casinomobile.controls.SevenUpGame;
import gameplay.casinomobile.controls.SicboGame;
import gameplay.casinomobile.controls.SqueezeBaccaratGame;
import gameplay.casinomobile.controls.SqueezeBaccaratSuper98Game;
import gameplay.casinomobile.controls.TableJump;
import gameplay.casinomobile.controls.TableQuickJump;
import gameplay.casinomobile.controls.TambolaGame;
import gameplay.casinomobile.controls.ThreepicturesGame;
import gameplay.casinomobile.controls.WebFragment;
import gameplay.casinomobile.controls.basic.ActionBar;
import gameplay.casinomobile.controls.betarea.ColordiceBetArea;
import gameplay.casinomobile.controls.betarea.Fabulous4BetArea;
import gameplay.casinomobile.controls.betarea.FantanBetArea;
import gameplay.casinomobile.controls.betarea.RouletteBetArea;
import gameplay.casinomobile.controls.betarea.SicboBetArea;
import gameplay.casinomobile.controls.betarea.TambolaBetArea;
import gameplay.casinomobile.controls.betarea.ThreepicturesBetArea;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.controls.history.HistoriesFragment;
import gameplay.casinomobile.controls.history.HistoriesListPage;
import gameplay.casinomobile.controls.lobby.LobbyCoverflow;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.controls.lobby.LobbyLimitSelector;
import gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88LobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SportLobbyFragment;

import javax.inject.Singleton;

@dagger.Module(
        addsTo = AndroidModule.class,
        injects = {
                //Activities
                SplashActivity.class,
                LoginActivity.class,
                MainActivity.class,
                TestActivity.class,
                //Controls
                BaccaratGame.class,
                LimitSelector.class,
                HistoriesFragment.class,
                ReportDialog.class,
                ActionBar.class,
                LobbyFragment.class,
                GameFragment.class,
                HistoriesListPage.class,
                WebFragment.class,
                LobbyCoverflow.class,
                DragonTigerGame.class,
                SevenUpGame.class,
                RouletteGame.class,
                RouletteBetArea.class,
                SicboGame.class,
                SicboBetArea.class,
                LobbyLimitSelector.class,
                BaccaratSuper98Game.class,
                ColordiceGame.class,
                ColordiceBetArea.class,
                TambolaGame.class,
                TambolaBetArea.class,
                ThreepicturesGame.class,
                ThreepicturesBetArea.class,
                FantanGame.class,
                FantanBetArea.class,
                W88LobbyFragment.class,
                W88SportLobbyFragment.class,
                W88SlotLobbyFragment.class,
                W88CasinoLobbyFragment.class,
                HelpsFragment.class,
                DepositFragment.class,
                SideMenuActivity.class,
                Fabulous4Game.class,
                Fabulous4BetArea.class,
                SqueezeBaccaratGame.class,
                SqueezeBaccaratSuper98Game.class,
                TableJump.class,
                TableQuickJump.class,
                DepositJTPayFragment.class,
                CardCurlView.class
        },
        library = true
)
public class CasinoModule {
    // Held as a strong reference for as long as the module, and any graph built from it, stays
    // reachable.
    private final BaseActivity activity;

    // The activity passed here is the one every @ForActivity Context from this module will be.
    public CasinoModule(BaseActivity activity) {
        this.activity = activity;
    }

    // @Singleton scopes the binding to the graph holding this module, so all injection points
    // share one instance. Because the method returns the same field each time, the scope only
    // spares repeated calls.
    @Provides
    @Singleton
    @ForActivity
    Context provideActivity() {
        // Returned upcast to Context, so consumers see only Context methods unless they cast.
        return activity;
    }
}
