package com.app.zhust36ad1zy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;

import com.app.zhust36ad1zy.adapter.ViewPager2Adapter;
import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityMainBinding;
import com.app.zhust36ad1zy.databinding.DownloadDialogContentBinding;
import com.app.zhust36ad1zy.fragment.FourFragment;
import com.app.zhust36ad1zy.fragment.OneFragment;
import com.app.zhust36ad1zy.fragment.ThreeFragment;
import com.app.zhust36ad1zy.fragment.TwoFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationBarMenuCallback;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: one page per bottom-navigation tab, and a sheet of the config's four links.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 33 is UI_MODE_TYPE_NORMAL (1) plus UI_MODE_NIGHT_YES (32); any other value counts as day
        // and gets dark status-bar text and navigation icons.
        boolean day = getResources().getConfiguration().uiMode != 33;
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.background)
                .statusBarDarkFont(day).navigationBarDarkIcon(day).init();
        // The tab pages, in the order of the bottom navigation's items: home, cloud disk, tools, mine.
        mFragments.add(new OneFragment());
        mFragments.add(new TwoFragment());
        mFragments.add(new ThreeFragment());
        mFragments.add(new FourFragment());
        // A page's index equals its tab's index in the navigation menu; handleItemSelected relies
        // on that.
        binding.viewpager.setAdapter(new ViewPager2Adapter(this, mFragments));
        // Swiping is off so pages change only through the tabs, keeping tab and page in step.
        binding.viewpager.setUserInputEnabled(false);
        NavigationBarMenuCallback menuCallback = new NavigationBarMenuCallback(binding.navView);
        menuCallback.selectedListener = new androidx.constraintlayout.core.state.MergedListeners(0, this);
        ((MenuBuilder) binding.navView.getMenu()).setCallback(menuCallback);
        binding.more.setOnClickListener(v -> showSheet(this));
    }

    /** Shows the tab's page; returns true so the tab shows as selected. */
    public static boolean handleItemSelected(MainActivity activity, MenuItem item) {
        Menu menu = activity.binding.navView.getMenu();
        // Items are matched by identity; an item past the last page changes nothing but still
        // reports true.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item && i < activity.mFragments.size()) {
                // false jumps straight to the page without the scroll animation.
                activity.binding.viewpager.setCurrentItem(i, false);
            }
        }
        return true;
    }

    /** The sheet of the config's four links (fourItem "标题"). */
    public static void showSheet(MainActivity activity) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_main_sheet, null);
        // The four ids line up with fourItem entries 0 to 3 and with the four sheet click
        // handlers.
        int[] ids = {R.id.one, R.id.two, R.id.three, R.id.four};
        for (int i = 0; i < ids.length; i++) {
            TextView item = view.findViewById(ids[i]);
            android.support.v4.media.OutlinedHelpers.showValue(FirstActivity.fourItem.get(i), "标题", item);
            item.setOnClickListener(new MainBottomSheetClickListener(activity, dialog, i));
        }
        dialog.setContentView(view);
        dialog.show();
    }

    public static void onFirstSheetItemClick(MainActivity activity, BottomSheetDialog dialog, View view) {
        showLinkDialog(activity, dialog, 0);
    }

    public static void onSecondSheetItemClick(MainActivity activity, BottomSheetDialog dialog, View view) {
        showLinkDialog(activity, dialog, 1);
    }

    public static void onThirdSheetItemClick(MainActivity activity, BottomSheetDialog dialog, View view) {
        showLinkDialog(activity, dialog, 2);
    }

    public static void onFourthSheetItemClick(MainActivity activity, BottomSheetDialog dialog, View view) {
        showLinkDialog(activity, dialog, 3);
    }

    /** Closes the sheet and offers fourItem[index]'s "链接": open, copy, or open in a chosen browser. */
    private static void showLinkDialog(MainActivity activity, BottomSheetDialog sheet, int index) {
        // The sheet closes first so the link dialog stands alone.
        sheet.dismiss();
        // String.valueOf turns a missing "链接" into the text "null", which is then shown and used
        // as the address.
        String url = String.valueOf(FirstActivity.fourItem.get(index).get("链接"));
        DownloadDialogContentBinding content = DownloadDialogContentBinding.inflate(activity.getLayoutInflater());
        ((TextView) content.downloadInstructions.findViewById(R.id.text)).setText(url);
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setView(content.getRoot()).create();
        content.btDown.setOnClickListener(new VxatLoadMoreCallback(activity, url, dialog, 0));
        content.btnLink.setOnClickListener(new VxatLoadMoreCallback(activity, url, dialog, 1));
        content.btnWeb.setOnClickListener(new VxatLoadMoreCallback(activity, url, dialog, 2));
        dialog.show();
    }

    public static void onDialogConfirm(MainActivity activity, String url, AlertDialog dialog, View view) {
        dialog.dismiss();
        // startActivity throws ActivityNotFoundException when no app can view the address.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void onDialogCancel(MainActivity activity, String url, AlertDialog dialog, View view) {
        dialog.dismiss();
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("链接", url));
        Toast.makeText(activity, "已复制链接", Toast.LENGTH_SHORT).show();
    }

    public static void onDialogNeutral(MainActivity activity, String url, AlertDialog dialog, View view) {
        dialog.dismiss();
        // The chooser lists every app that can view the address, even when one is set as default.
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), "选择浏览器"));
    }

    /** The cancel button of a permission dialog. */
    public static void onDialogClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }
}
