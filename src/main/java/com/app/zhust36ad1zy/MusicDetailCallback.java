/*
 * Handles the reply to a music detail request for MusicNetEaseActivity. On success it closes the
 * shared progress dialog and hands the response text and the original request parameters onward.
 * On failure it closes the dialog and shows a short toast with the exception message.
 */
package com.app.zhust36ad1zy;

import android.widget.Toast;

import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.ResponseReader;

import java.util.HashMap;

public final class MusicDetailCallback extends ResponseReader {

    public final MusicNetEaseActivity activity;

    public final boolean showDetail;

    public final HashMap params;

    public MusicDetailCallback(MusicNetEaseActivity activity, boolean showDetail, HashMap params) {

        super(1);
        this.activity = activity;
        this.showDetail = showDetail;
        this.params = params;
    }

    @Override
    public final void onSuccess(Object o) {

        // The response must be a String; any other type throws ClassCastException before the
        // dialog is dismissed.
        String result = (String) o;
        AppUtils.progressDialog.dismiss();
        // True opens the detail view and false opens the player; both receive the same params map
        // given to the constructor.
        if (showDetail) MusicNetEaseActivity.openDetail(activity, result, params);
        else MusicNetEaseActivity.openPlayer(activity, result, params);
    }

    @Override
    public final void onFailure(Exception e) {

        AppUtils.progressDialog.dismiss();
        Toast.makeText(activity.context, "获取音乐详情失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
