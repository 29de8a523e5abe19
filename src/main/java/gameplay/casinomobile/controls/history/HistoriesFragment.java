package gameplay.casinomobile.controls.history;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ActionBar;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.History;

import javax.inject.Inject;

/**
 * The bet-history screen: a title bar and a ViewPager whose page 0 lists the bets
 * (HistoriesListPage) and page 1 shows the single bets of one of them (HistoryDetailPage).
 * support-v4 r7 has no child fragment manager, so both pages live in the activity's fragment
 * manager, inside the pager; the pager's id must therefore be unique in the activity. The
 * activity, which receives the server's replies, hands them in through showHistories, showDetail
 * and listDetail.
 */
public class HistoriesFragment extends Fragment {
    @Inject
    Bus mBus;

    ViewPager mPager;
    HistoriesListPage mListPage;
    HistoryDetailPage mDetailPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseActivity) getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_histories, container, false);
        ((ActionBar) v.findViewById(R.id.actionbar)).title.setText(R.string.bet_history);
        mPager = (ViewPager) v.findViewById(R.id.histories_pager);

        // Pages the fragment manager re-created (after a configuration change) are reused, and the
        // detail page gets the new pager, which it would otherwise lack.
        FragmentManager fm = getFragmentManager();
        mListPage = (HistoriesListPage) fm.findFragmentByTag(pageTag(0));
        if (mListPage == null) mListPage = HistoriesListPage.newInstance(mBus);
        mDetailPage = (HistoryDetailPage) fm.findFragmentByTag(pageTag(1));
        if (mDetailPage == null) mDetailPage = HistoryDetailPage.newInstance(mPager);
        else mDetailPage.mPager = mPager;

        mPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? mListPage : mDetailPage;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        return v;
    }

    /**
     * When this screen goes away, its pages go too; they are in the activity's fragment manager
     * and would otherwise stay there.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isRemoving()) {
            FragmentTransaction t = getFragmentManager().beginTransaction();
            if (mListPage.isAdded()) t.remove(mListPage);
            if (mDetailPage.isAdded()) t.remove(mDetailPage);
            t.commitAllowingStateLoss();
        }
    }

    /** The tag FragmentPagerAdapter gives the page at position inside mPager. */
    private String pageTag(int position) {
        return "android:switcher:" + R.id.histories_pager + ":" + position;
    }

    /** The bethistory reply (ListBetHistories): fills the list and enables the search again. */
    public void showHistories(History[] histories) {
        if (mListPage == null || mListPage.getView() == null) return;
        mListPage.show(histories);
    }

    /**
     * A tapped bet (RequestBundleResult): shows its summary on the detail page and turns to it.
     * Must come before listDetail, which names the bets by this history's game.
     */
    public void showDetail(History history) {
        if (mDetailPage == null || mDetailPage.getView() == null) return;
        mDetailPage.showHistory(history);
        mPager.setCurrentItem(1);
    }

    /** The bundleresult reply (ListBundleResult): the single bets of the bet from showDetail. */
    public void listDetail(BundleResult[] results) {
        if (mDetailPage == null || mDetailPage.getView() == null) return;
        mDetailPage.listDetial(results);
    }
}
