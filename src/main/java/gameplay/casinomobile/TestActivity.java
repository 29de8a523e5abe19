package gameplay.casinomobile;

import gameplay.casinomobile.core.BaseActivity;

/** The smallest activity with an injected graph, for trying views on their own; not in the manifest. */
public class TestActivity extends BaseActivity {
}
