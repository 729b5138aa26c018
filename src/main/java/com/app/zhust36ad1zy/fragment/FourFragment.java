package com.app.zhust36ad1zy.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.app.zhust36ad1zy.SheetClickListener;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentFourBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The 我的 tab: the startup password that the launcher asks for (SharedPreferences "sp", key
 * "密码"). Its sheet sets or clears it.
 */
public class FourFragment extends BaseFragment<FragmentFourBinding>
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentFourBinding binding, FragmentActivity activity) {
        context.getSharedPreferences("sp", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this);
        // Called once by hand so the label shows the stored state before any change arrives.
        onSharedPreferenceChanged(context.getSharedPreferences("sp", Context.MODE_PRIVATE), "密码");
        binding.password.setOnClickListener(v -> {
            BottomSheetDialog dialog = new BottomSheetDialog(context);
            View sheet = getLayoutInflater().inflate(R.layout.dialog_four_sheet, null);
            sheet.findViewById(R.id.setPassword).setOnClickListener(new SheetClickListener(dialog, 1));
            sheet.findViewById(R.id.clearPassword).setOnClickListener(new SheetClickListener(dialog, 1));
            dialog.setContentView(sheet);
            dialog.show();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener writes to binding, which belongs to the view, so it is removed together
        // with the view.
        context.getSharedPreferences("sp", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        // A missing key and an empty string both read as 未设置; any key change refreshes the label,
        // including the removal below.
        binding.passwordState.setText(sp.getString("密码", "").isEmpty() ? "未设置" : "已设置，启动时需输入");
    }

    /** 设置启动密码 asks for the new password (digits, as the launcher's keypad has); 清除启动密码 removes it. */
    public static void onSheetItemClick(BottomSheetDialog dialog, View view) {
        // The sheet closes first, whichever item was tapped.
        dialog.dismiss();
        Context context = view.getContext();
        SharedPreferences sp = context.getSharedPreferences("sp", Context.MODE_PRIVATE);
        // Only the clear button is matched by id; any other view takes the set path.
        if (view.getId() == R.id.clearPassword) {
            sp.edit().remove("密码").apply();
            Toast.makeText(context, "启动密码已清除", Toast.LENGTH_SHORT).show();
            return;
        }
        EditText input = new EditText(context);
        // Number class with the password variation gives a masked digit keypad.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new MaterialAlertDialogBuilder(context).setTitle("设置启动密码").setView(input)
                .setPositiveButton("确定", (d, which) -> {
                    // An empty entry is not stored, because an empty password would read as 未设置.
                    if (input.length() > 0) {
                        sp.edit().putString("密码", input.getText().toString()).apply();
                        Toast.makeText(context, "启动密码已设置", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("取消", null).show();
    }
}
