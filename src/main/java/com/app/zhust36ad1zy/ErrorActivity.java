package com.app.zhust36ad1zy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The crash screen: shows the stack trace of the exception that ended the app; its buttons copy
 * the trace and start the app again.
 */
public class ErrorActivity extends AppCompatActivity {

    /** The uncaught-exception handler's work: opens this screen with e's trace and ends the crashed process. */
    public static void show(Context context, Throwable e) {
        Intent intent = new Intent(context, ErrorActivity.class);
        intent.putExtra("error", Log.getStackTraceString(e));
        // NEW_TASK is needed because context is the application, not an activity; CLEAR_TASK drops
        // the crashed screens from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // The crashed process ends right after the start request, so this screen runs in a fresh
        // process.
        Process.killProcess(Process.myPid());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        ((TextView) findViewById(R.id.error)).setText(getIntent().getStringExtra("error"));
        findViewById(R.id.button1).setOnClickListener(new ErrorActivityClickListener(this, 0));
        findViewById(R.id.button2).setOnClickListener(new ErrorActivityClickListener(this, 1));
    }

    /** Copies the trace. */
    public static void onFirstViewClick(ErrorActivity activity, View view) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("错误信息", activity.getIntent().getStringExtra("error")));
        Toast.makeText(activity, "已复制错误信息", Toast.LENGTH_SHORT).show();
    }

    /** Starts the app again from its launcher screen. */
    public static void onSecondViewClick(ErrorActivity activity, View view) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // CLEAR_TASK starts the app with an empty back stack, without this screen under it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
