package gameplay.casinomobile.core;

/** An activity with the app's side menu; its entries come with the game table's screens. */
public abstract class SideMenuActivity extends BaseActivity {
}
