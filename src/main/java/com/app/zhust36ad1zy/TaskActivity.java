package com.app.zhust36ad1zy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * The download task gate's screen. A download from a list entry whose "任务" is "开启" needs the
 * file named by config "任务标题" in the app's files directory; while it is missing the details
 * screens open this screen instead. Views: back, share, done (closes only once that file exists).
 */
public class TaskActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        findViewById(R.id.back).setOnClickListener(new TaskActivityClickListener(this, 0));
        findViewById(R.id.button1).setOnClickListener(new TaskActivityClickListener(this, 1));
        findViewById(R.id.button2).setOnClickListener(new TaskActivityClickListener(this, 2));
    }

    public static void onFirstViewClick(TaskActivity activity, View view) {
        activity.finish();
    }

    public static void onSecondViewClick(TaskActivity activity, View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A missing "分享内容" shares the text "null".
        intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(FirstActivity.config.get("分享内容")));
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    public static void onThirdViewClick(TaskActivity activity, View view) {
        // The name comes from String.valueOf, so a missing "任务标题" looks for a file named "null". A
        // directory of that name does not count, because isFile is false for it.
        if (new File(activity.getFilesDir(), String.valueOf(FirstActivity.config.get("任务标题"))).isFile()) {
            activity.finish();
        } else {
            Toast.makeText(activity, "任务未完成", Toast.LENGTH_SHORT).show();
        }
    }
}
