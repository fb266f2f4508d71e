/*
 * Builds the six pages once in onCreate and keeps them in arrays whose indexes tie pager positions
 * to tab buttons: page i is shown by tab i, and both swiping and tapping end in selectTab. The
 * pager listener also starts a coin page's loading when that page is shown with its view already
 * made. Notices arrive as a JSON extra on the launching intent and are filtered by place before
 * each gets its own dialog. refreshFragments updates only the pages whose views exist.
 */
package com.app.caferubika;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.caferubika.models.Account;
import com.app.caferubika.models.Splash;

import app.coin.GetCoinFragment2;
import app.coin.HomeFragment;
import app.coin.OrderFragment;
import app.coin.ShopFragment;
import app.core.AccountDb;
import app.core.BaseActivity;
import app.json.JsonMapper;
import app.ui.click.SwitchClickListener;
import app.ui.click.TaggedClickListener;

/**
 * The main screen after login: a pager of the home, shop and order pages and the three earn-coin
 * pages (follow, like, comment), moved between by swiping or by the tabs along the bottom. It shows
 * the notices passed as JSON in "notices" whose place is this screen, redraws the balances after a
 * payment (refreshFragments) and asks before exiting on back.
 */
public class MainActivity extends BaseActivity {
    /**
     * Where a notice is shown: "main" notices here, the others on the splash screen.
     */
    public static final String NOTICE_PLACE = "main";

    public ViewPager viewPager;
    public HomeFragment homeFragment;
    /**
     * The same objects as pages 3 to 5, also kept here so refreshFragments can reach the coin
     * pages directly.
     */
    public GetCoinFragment2[] coinPages;
    /**
     * Pager order is home, shop, order, then follow, like and comment; the tab buttons in
     * main_tabs must follow the same order.
     */
    public Fragment[] pages;
    public AppCompatTextView[] tabs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        homeFragment = new HomeFragment();
        coinPages = new GetCoinFragment2[]{new GetCoinFragment2("follow"), new GetCoinFragment2("like"), new GetCoinFragment2("comment")};
        pages = new Fragment[]{homeFragment, new ShopFragment(), new OrderFragment(), coinPages[0], coinPages[1], coinPages[2]};

        LinearLayout tabBar = findViewById(R.id.main_tabs);
        tabs = new AppCompatTextView[pages.length];
        for (int i = 0; i < pages.length; i++) {
            // Assumes main_tabs has at least six children, each an AppCompatTextView; a missing
            // child or one of another type throws here.
            tabs[i] = (AppCompatTextView) tabBar.getChildAt(i);
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // viewPager is assigned further down, but clicks only arrive after onCreate
                    // returns, so it is set by then.
                    viewPager.setCurrentItem(position);
                }
            });
        }

        viewPager = findViewById(R.id.main_pager);
        // Hands back the prebuilt fragments rather than making new ones, so the pager shows the
        // instances the arrays hold.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs for tab taps too, because setCurrentItem fires onPageSelected when the page
                // changes.
                selectTab(position);
                // The follow page loads its orders when its view is made; like and comment load
                // theirs when they are first shown.
                if (pages[position] instanceof GetCoinFragment2 && pages[position].getView() != null) {
                    ((GetCoinFragment2) pages[position]).loadIfEmpty();
                }
            }
        });
        // The pager does not report its first page as selected, so the first tab is marked by
        // hand.
        selectTab(0);

        // A null extra means there are no notices; showNotices returns early in that case.
        showNotices(getIntent().getStringExtra("notices"));
    }

    /**
     * Marks the tab of the page on screen.
     */
    public final void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // setSelected lets selector drawables on the tab show the chosen state.
            tabs[i].setSelected(i == position);
            // The selected tab takes colorPrimary, and all others take one fixed colour.
            tabs[i].setTextColor(i == position ? getResources().getColor(R.color.colorPrimary) : 0xFF757575);
        }
    }

    /**
     * Shows this screen's notices, one dialog each; a notice's button opens its link
     * (TaggedClickListener 0), and a closeable notice also gets a close button.
     */
    public final void showNotices(String json) {
        if (json == null) {
            return;
        }
        // A parse that yields null leaves the screen without notices instead of failing.
        Splash.Notices[] notices = new JsonMapper().fromJson(Splash.Notices[].class, json);
        if (notices == null) {
            return;
        }
        // Shown last first, so that the first notice is on top.
        for (int i = notices.length - 1; i >= 0; i--) {
            Splash.Notices notice = notices[i];
            // The constant comes first, so a notice with no place is skipped rather than throwing.
            if (!NOTICE_PLACE.equals(notice.getShowPlace())) {
                continue;
            }
            // Image URLs of ten characters or fewer count as absent; a notice that cannot be
            // closed gets no close-button text.
            showNoticeDialog(notice.getTitle(), notice.getDescription(),
                    notice.getImageUrl() != null && notice.getImageUrl().length() > 10 ? notice.getImageUrl() : null, notice.getBtnText(),
                    notice.getCloseable() ? getString(R.string.close) : null,
                    new TaggedClickListener(this, 0, notice), null, notice.getCloseable());
        }
    }

    /**
     * Redraws the balances of the pages whose views are made, from the stored account (after a
     * payment has changed them).
     */
    public final void refreshFragments() {
        // Assumes an account is stored; the balances are read from it, not from the pages.
        Account account = AccountDb.getInstance().getCurrentAccount();
        if (homeFragment.getView() != null) {
            homeFragment.followCoinText.setText(String.valueOf(account.getFollowCoin()));
            homeFragment.publicCoinText.setText(String.valueOf(account.getPublicCoin()));
        }
        // Pages whose views are not made yet are skipped, because their text views do not exist.
        for (GetCoinFragment2 page : coinPages) {
            if (page.getView() != null) {
                page.updateCoinText();
            }
        }
    }

    /**
     * super.onBackPressed is not called, so back alone never closes the screen; only the dialog's
     * yes button does.
     */
    @Override
    public void onBackPressed() {
        // Exiting is asked first; yes closes the screen (SwitchClickListener 0).
        showNoticeDialog(getString(R.string.main_exit_title), getString(R.string.main_exit_text), null, getString(R.string.main_exit_yes),
                getString(R.string.main_exit_no), new SwitchClickListener(0, this), null, true);
    }
}
