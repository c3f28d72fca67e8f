/*
 * Sets up a two-page ViewPager, starts three background services and, while the apps page is
 * current, offers each key press to a registered KeyDownListener first. Clicks on page 0 lead back
 * into the activity through showAppsPage or open dialogs and activities; setViewPagerMain returns
 * to page 0 and focuses its all-apps entry.
 */
package com.briviria.appsj;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.briviria.appsj.entity.NetworkStateChangedEvent;
import com.briviria.appsj.receiver.NetworkMonitorService;
import com.briviria.appsj.receiver.NetworkStatusService;
import com.briviria.appsj.receiver.SpeechService;
import com.briviria.appsj.ui.setting.SettingRemoteActivity;
import com.briviria.appsj.ui.setting.SharedActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.desktop.tools.PrefsUtils;
import app.home.HomeAppsFragment;
import app.screen.BaseActivity;
import app.screen.KeyDownListener;
import app.screen.SimpleFragment;
import app.ui.dialog.SettingsDialog;
import app.ui.dialog.StorageTypeDialog;

/**
 * The launcher's start: a two-page pager, page 0 the main page with its entries, page 1 the apps
 * page (HomeAppsFragment), which gets the keys while it shows.
 */
public class MainActivity extends BaseActivity {

    public ViewPager viewPager;
    public KeyDownListener keyDownListener;
    /**
     * Created eagerly so that getItem and the page listener share one instance; onAttachFragment
     * swaps it for the fragment actually attached.
     */
    public HomeAppsFragment homeAppsFragment = new HomeAppsFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.viewPager2);
        // With this behaviour only the page shown reaches RESUMED; the other page's fragment stays
        // at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when no fragment for the position exists
                // in the fragment manager; after recreation the restored fragments are reused
                // instead.
                return position == 0 ? new MainPage() : homeAppsFragment;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs each time page 1 becomes selected, whether from showAppsPage or from a
                // swipe.
                if (position == 1) homeAppsFragment.scrollToTopOnShow();
            }
        });
        // Started on every onCreate; for a service that is already running, startService delivers
        // another onStartCommand rather than creating a second instance.
        for (Class<?> c : new Class<?>[]{NetworkMonitorService.class, NetworkStatusService.class, SpeechService.class}) startService(new Intent(this, c));
    }

    public void setViewPagerMain() {
        viewPager.setCurrentItem(0);
        // Looked up through the activity because the view lives in page 0's fragment; it is null
        // until that page has built its view.
        View entry = findViewById(R.id.allAppLayout);
        if (entry != null) entry.requestFocus();
    }

    public void showAppsPage() {
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // After recreation the fragment manager restores its own HomeAppsFragment; adopting it
        // here keeps the page listener and getItem pointed at the attached instance.
        if (fragment instanceof HomeAppsFragment) homeAppsFragment = (HomeAppsFragment) fragment;
    }

    public void setOnKeyDownListener(KeyDownListener listener) {
        this.keyDownListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events while page 1 is current reach the listener, and only a true return
        // consumes them; everything else, key-ups included, follows normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN && viewPager.getCurrentItem() == 1 && keyDownListener != null && keyDownListener.onKeyDown(event.getKeyCode(), event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Page 0: the entries of the main page. */
    public static class MainPage extends SimpleFragment implements View.OnClickListener {
        public TextView networkTv;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.activity_new_main, container, false);
            for (int id : new int[]{R.id.allAppLayout, R.id.setLayout, R.id.fileLayout, R.id.sharedLayout, R.id.remoteLayout}) {
                root.findViewById(id).setOnClickListener(this);
            }
            networkTv = root.findViewById(R.id.netWorkTipTv);
            // Registered per view and unregistered in onDestroyView, so returning to this page
            // never registers twice, which EventBus rejects with an exception.
            EventBus.getDefault().register(this);
            return root;
        }

        @Override
        public void onDestroyView() {
            EventBus.getDefault().unregister(this);
            super.onDestroyView();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onNetworkStateChanged(NetworkStateChangedEvent event) {
            // Not connected shows network_none; otherwise type 2 shows network_wired and any other
            // type shows network_wireless.
            networkTv.setText(!event.isConnected() ? R.string.network_none : event.getNetWorkType() == 2 ? R.string.network_wired : R.string.network_wireless);
        }

        @Override
        public void onClick(View v) {
            // The cast assumes this page is hosted by MainActivity; any other host throws
            // ClassCastException.
            MainActivity activity = (MainActivity) requireActivity();
            int id = v.getId();
            if (id == R.id.allAppLayout) {
                activity.showAppsPage();
            } else if (id == R.id.setLayout) {
                new SettingsDialog(activity);
            } else if (id == R.id.fileLayout) {
                // The file entry passes the saved UsbPath preference to the storage dialog.
                new StorageTypeDialog(activity, PrefsUtils.getString("UsbPath"));
            } else if (id == R.id.sharedLayout) {
                startActivity(new Intent(activity, SharedActivity.class));
            } else if (id == R.id.remoteLayout) {
                startActivity(new Intent(activity, SettingRemoteActivity.class));
            }
        }
    }
}
