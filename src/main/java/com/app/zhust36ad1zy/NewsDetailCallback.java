/*
 * Parses a news detail response for NewsActivity in one of two modes fixed at construction. Both
 * modes decode the JSON into a map, re-serialize its "data" entry and decode that into a second
 * map. They then pass the cover URL to setCover and build and show the content. The modes differ
 * in error handling: mode 0 shows the error view on a parse or request failure, while other modes
 * only print the trace and close the progress dialog.
 */
package com.app.zhust36ad1zy;

import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.ResponseReader;

import java.util.HashMap;

import jsonutil.JsonUtils;

public final class NewsDetailCallback extends ResponseReader {

    public final int mode;

    public final NewsActivity activity;

    public NewsDetailCallback(NewsActivity activity, int mode) {

        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {

        // Mode 0 reads the cover from "imageurl", the other mode from "image"
        switch (mode) {
            case 0:
                String response = (String) o;
                NewsActivity activity = this.activity;
                try {
                    HashMap detail = JsonUtils.getGson().fromJson(
                            response,
                            new NewsActivity.TypeToken4().getType()
                    );

                    // Round-tripping "data" through toJson lets the nested object be re-read with
                    // its own type token. A missing "data" entry decodes to null, so the following
                    // get throws and control lands in the catch block.
                    HashMap dataObj = JsonUtils.getGson().fromJson(
                            JsonUtils.getGson().toJson(detail.get("data")),
                            new NewsActivity.TypeToken5().getType()
                    );

                    String image = (String) dataObj.get("imageurl");

                    NewsActivity.setCover(activity, image);

                    String content = NewsActivity.buildContent(activity);

                    NewsActivity.showContent(activity, content);

                    // In mode 0 the dialog is closed here only after the content is shown. The
                    // catch path does not dismiss it itself.
                    AppUtils.progressDialog.dismiss();
                } catch (Exception e) {
                    NewsActivity.showError(activity);
                }

                break;
            default:
                String response2 = (String) o;
                NewsActivity activity2 = this.activity;
                try {
                    HashMap detail2 = JsonUtils.getGson().fromJson(
                            response2,
                            new NewsActivity.TypeToken2().getType()
                    );

                    HashMap dataObj2 = JsonUtils.getGson().fromJson(
                            JsonUtils.getGson().toJson(detail2.get("data")),
                            new NewsActivity.TypeToken3().getType()
                    );

                    String image2 = (String) dataObj2.get("image");

                    NewsActivity.setCover(activity2, image2);

                    String content2 = NewsActivity.buildContent(activity2);

                    NewsActivity.showContent(activity2, content2);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                // This dismissal sits after the try, so the dialog closes whether parsing
                // succeeded or failed.
                AppUtils.progressDialog.dismiss();
        }
    }

    @Override
    public final void onFailure(Exception e) {

        // Mode 0 shows the error view without closing the dialog here; other modes only close the
        // dialog.
        switch (mode) {
            case 0:
                NewsActivity.showError(activity);
                break;
            default:
                AppUtils.progressDialog.dismiss();
        }
    }
}
