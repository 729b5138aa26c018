package com.app.zhust36ad1zy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityVideoParseBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.LineChooser;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * The video-parse screen (extras: url, the video page's link, parsed at once; position, the line). A
 * link is parsed by the chosen line (the line dialog, ActivityDialogClickListener kind 10) and opened
 * the way the right drawer (OpenModeDrawerPopupView) chose; the left drawer (CustomDrawerPopupView)
 * opens a video platform in VideoParseBrowserActivity, whose parse button brings its page back here.
 */
public class VideoParseActivity extends BaseActivity<ActivityVideoParseBinding> {
    /** The line chosen in the single-choice dialog. */
    int position;
    /** How a parsed link opens: the index of the right drawer's option. */
    int mode;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // With no extra the line is 0. parse indexes the lines array with it outside its try, so
        // an index past the array throws.
        position = getIntent().getIntExtra("position", 0);
        // The subtitle is 1-based: position 0 shows 线路1.
        binding.toolbar.setSubtitle("线路" + (position + 1));
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // This is the only menu item, so the click listener does not check the item id.
        binding.toolbar.getMenu().add(0, 0, 0, "切换线路").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        binding.toolbar.setOnMenuItemClickListener(item -> {
            showLineDialog();
            return true;
        });
        binding.button1.setOnClickListener(v -> parse());
        binding.button2.setOnClickListener(v -> new XPopup.Builder(this).popupPosition(PopupPosition.Left)
                .asCustom(new CustomDrawerPopupView(this)).show());
        binding.button3.setOnClickListener(v -> new XPopup.Builder(this).popupPosition(PopupPosition.Right)
                .asCustom(new OpenModeDrawerPopupView(this)).show());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            binding.textInputEditText.setText(url);
            // mode is still 0 here, so a link passed in loads in this screen's own WebView.
            parse();
        }
    }

    /** The link, encoded, after the chosen line's address, opened the chosen way. */
    void parse() {
        // Only the surrounding spaces are cut, so a field of blanks counts as empty.
        String link = String.valueOf(binding.textInputEditText.getText()).trim();
        if (TextUtils.isEmpty(link)) {
            binding.textInputLayout1.setError("输入不能为空");
            return;
        }
        binding.textInputLayout1.setError(null);
        // The line's string is used as a prefix, and the encoded link is appended with no
        // separator added.
        String address = getResources().getStringArray(R.array.i13b_parse_lines)[position] + AppUtils.encodeUrl(link);
        try {
            // The modes are the right drawer's option indices 0 to 4. 4, and any other value,
            // opens the share chooser.
            switch (mode) {
                case 0:
                    binding.webview.loadUrl(address);
                    break;
                case 1:
                    startActivity(new Intent(this, VideoParseBrowserActivity.class).putExtra("url", address));
                    break;
                case 2:
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
                    break;
                case 3:
                    ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", address));
                    Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, address), "分享到"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The parse lines' names: 线路1, 线路2 ... */
    static String[] lineNames(Context context) {
        // There is one name per entry of i13b_parse_lines, so a dialog row index is a line index.
        String[] names = new String[context.getResources().getStringArray(R.array.i13b_parse_lines).length];
        for (int i = 0; i < names.length; i++) {
            names[i] = "线路" + (i + 1);
        }
        return names;
    }

    private void showLineDialog() {
        // The line is read from the checked row when OK is pressed, so Cancel leaves position as
        // it was.
        AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                .setPositiveButton("确定", new ActivityDialogClickListener(10, this))
                .setNegativeButton("取消", null)
                .setSingleChoiceItems(lineNames(this), position, new DialogClickListener(9)).create();
        dialog.setTitle("请选择解析线路");
        dialog.setOnShowListener(new DialogShowListener(dialog, 8));
        dialog.show();
    }

    /** OK on the single-choice dialog: the checked row becomes the chosen line. */
    static void onDialogItemClick(VideoParseActivity activity, DialogInterface dialogInterface, int which) {
        int checked = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        // -1 means no row is checked; the line and subtitle then stay unchanged.
        if (checked != -1) {
            activity.position = checked;
            activity.binding.toolbar.setSubtitle("线路" + (checked + 1));
            Toast.makeText(activity, "切换成功", Toast.LENGTH_SHORT).show();
        }
    }

    static void onDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        LineChooser.attachScrollListener(dialog);
    }

    static void onDialogClick(DialogInterface dialogInterface, int which) {
        LineChooser.attachScrollListener((AlertDialog) dialogInterface);
    }

    /** Marks option index of the five as the chosen one. */
    static int choose(int index, TextView... options) {
        // Exactly the option at index is marked. An index outside 0 to 4, such as -1, marks none.
        // It returns index so callers can pass it straight on.
        for (int i = 0; i < options.length; i++) {
            options[i].setSelected(i == index);
        }
        return index;
    }

    /** The drawer's title and its five options (from names), the chosen one marked. */
    static TextView[] options(BasePopupView popup, String title, int names, int chosen) {
        ((TextView) popup.findViewById(R.id.title)).setText(title);
        // popup_video_parse must hold these five ids, and the names array needs at least five
        // entries.
        int[] ids = {R.id.option1, R.id.option2, R.id.option3, R.id.option4, R.id.option5};
        TextView[] options = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            options[i] = popup.findViewById(ids[i]);
            options[i].setText(popup.getResources().getStringArray(names)[i]);
        }
        choose(chosen, options);
        return options;
    }

    /** The left drawer: five video platforms; a tap opens the platform in the parse browser. */
    public static class CustomDrawerPopupView extends DrawerPopupView {
        final VideoParseActivity activity;
        /**
         * Since a new drawer is made on each tap, this is -1 whenever it opens, and no platform
         * shows as chosen.
         */
        public int selected = -1;

        public CustomDrawerPopupView(VideoParseActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_video_parse;
        }

        @Override
        protected void onCreate() {
            TextView[] items = options(this, activity.getString(R.string.i13b_platforms), R.array.i13b_platform_names, selected);
            for (int k = 0; k < items.length; k++) {
                // Every option gets all five views so a tap can re-mark them all; k picks which
                // handler runs.
                items[k].setOnClickListener(new DrawerClickListener(this, items[0], items[1], items[2], items[3], items[4], k));
            }
        }

        void open(int index) {
            selected = index;
            // The drawer closes before the browser screen starts.
            dismiss();
            activity.startActivity(new Intent(activity, VideoParseBrowserActivity.class)
                    .putExtra("url", getResources().getStringArray(R.array.i13b_platform_urls)[index]));
        }

        /**
         * Each option handler marks its own index, then opens that platform.
         */
        static void onFirstOptionClick(CustomDrawerPopupView popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.open(choose(0, first, second, third, fourth, fifth));
        }

        static void onSecondOptionClick(CustomDrawerPopupView popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.open(choose(1, first, second, third, fourth, fifth));
        }

        static void onThirdOptionClick(CustomDrawerPopupView popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.open(choose(2, first, second, third, fourth, fifth));
        }

        static void onFourthOptionClick(CustomDrawerPopupView popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.open(choose(3, first, second, third, fourth, fifth));
        }

        static void onFifthOptionClick(CustomDrawerPopupView popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.open(choose(4, first, second, third, fourth, fifth));
        }
    }

    /** The right drawer: five ways to open a parsed link; a tap makes it the screen's way. */
    public static class OpenModeDrawerPopupView extends DrawerPopupView {
        final VideoParseActivity activity;

        public OpenModeDrawerPopupView(VideoParseActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_video_parse;
        }

        @Override
        protected void onCreate() {
            // The current mode is marked when the drawer opens.
            TextView[] items = options(this, activity.getString(R.string.i13b_open_modes), R.array.i13b_open_mode_names, activity.mode);
            for (int k = 0; k < items.length; k++) {
                items[k].setOnClickListener(new VideoParsePopupClickListener(this, items[0], items[1], items[2], items[3], items[4], k));
            }
        }

        void setMode(int index) {
            activity.mode = index;
            // button3 shows the chosen mode's name, so the way a link will open is visible without
            // opening the drawer.
            activity.binding.button3.setText(getResources().getStringArray(R.array.i13b_open_mode_names)[index]);
            dismiss();
        }

        /**
         * Each option handler marks its own index, then makes it the mode.
         */
        static void onFirstOptionClick(OpenModeDrawerPopupView popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.setMode(choose(0, first, second, third, fourth, fifth));
        }

        static void onSecondOptionClick(OpenModeDrawerPopupView popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.setMode(choose(1, first, second, third, fourth, fifth));
        }

        static void onThirdOptionClick(OpenModeDrawerPopupView popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.setMode(choose(2, first, second, third, fourth, fifth));
        }

        static void onFourthOptionClick(OpenModeDrawerPopupView popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.setMode(choose(3, first, second, third, fourth, fifth));
        }

        static void onFifthOptionClick(OpenModeDrawerPopupView popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, View view) {
            popup.setMode(choose(4, first, second, third, fourth, fifth));
        }
    }
}
