/*
 * Hosts JPrinterSelectFragment, which scans for printers and handles the choice, and adds a rescan
 * action to the toolbar. setupViews creates the fragment, gives it an empty select listener and
 * places it in fl_print. The fragment itself sets this activity's result and finishes it once a
 * printer is picked.
 */
package com.dornemex.jdy.star.ui.activity.print;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentTransaction;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.ui.base.BaseActivity;

public class JPrinterSelectActivity extends BaseActivity {
    JPrinterSelectFragment printerFragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_printer;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Group 100, id 103: onOptionsItemSelected matches this id to start the rescan.
        MenuItem menuItem = menu.add(100, 103, 0, R.string.again_scan);
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity without setting a result, then still passes the key on to the
        // base class.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 103) {//重新扫描打印机
            // printerFragment stays null until setupViews has run.
            if (printerFragment != null) {
                printerFragment.startScan();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        setTitleText("选择打印机");
        //设置fragment
        printerFragment = new JPrinterSelectFragment();
        // The listener does nothing; the chosen printer reaches the caller through the result that
        // the fragment sets.
        printerFragment.setSelectListener(device -> {
        });
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.replace(R.id.fl_print, printerFragment);
        mFragmentTransaction.commit();
    }
}
