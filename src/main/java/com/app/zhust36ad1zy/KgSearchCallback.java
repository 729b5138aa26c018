package com.app.zhust36ad1zy;

import com.app.zhust36ad1zy.utils.ResponseReader;

/**
 * Response callbacks R8 merged into one class; kind picks the handler, target is its owner and extra
 * what it needs besides.
 */
public final class KgSearchCallback extends ResponseReader {
    public final Object target;
    public final Object extra;
    public final int kind;

    public KgSearchCallback(Object target, Object extra, int kind) {
        super(1);
        this.target = target;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object o) {
        switch (kind) {
            case 0:
                // The launcher's config; a page that tried to open before it came opens now.
                FirstActivity activity = (FirstActivity) target;
                try {
                    if (FirstActivity.applyConfig(activity, (String) o)) {
                        activity.runOnUiThread(new FirstActivityRunnable(this, 0));
                    }
                } catch (RuntimeException e) {
                    FirstActivity.showStartError(activity, e);
                }
                return;
            default:
        }
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0:
                FirstActivity.showStartError((FirstActivity) target, e);
                return;
            default:
        }
    }
}
