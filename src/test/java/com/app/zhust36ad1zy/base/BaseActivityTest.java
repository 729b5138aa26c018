package com.app.zhust36ad1zy.base;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.app.zhust36ad1zy.databinding.ActivityFirstBinding;
import com.app.zhust36ad1zy.databinding.ActivityMainBinding;

import org.junit.Test;

public class BaseActivityTest {
    /**
     * This is a raw BaseActivity with no type argument, so the binding is found from the class
     * name alone.
     */
    static class JsonFirstActivity extends BaseActivity {
        @Override
        public void initActivity(Bundle savedInstanceState) {
        }
    }

    /**
     * The type argument names the binding directly, so no name lookup happens.
     */
    static class TypedActivity extends BaseActivity<ActivityMainBinding> {
        @Override
        public void initActivity(Bundle savedInstanceState) {
        }
    }

    @Test
    public void bindingComesFromTheTypeArgumentElseFromTheScreenName() {
        assertEquals(ActivityMainBinding.class, BaseActivity.bindingClass(TypedActivity.class, BaseActivity.class));
        // Raw: JsonFirstActivity -> ActivityJsonFirstBinding (none) -> ActivityFirstBinding.
        assertEquals(ActivityFirstBinding.class, BaseActivity.bindingClass(JsonFirstActivity.class, BaseActivity.class));
    }
}
