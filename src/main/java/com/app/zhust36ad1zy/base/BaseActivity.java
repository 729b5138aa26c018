package com.app.zhust36ad1zy.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the screen's binding, shows its root and hands over to initActivity. The binding type is
 * the type argument; a screen that extends this class raw gets the binding its name gives
 * (XxxActivity -> ActivityXxxBinding, leading words dropped until one exists).
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so initActivity and anything it calls can use it.
        context = this;
        // The binding must exist before setContentView. initActivity runs after, so its views are
        // already attached.
        binding = inflate(bindingClass(getClass(), BaseActivity.class), getLayoutInflater());
        setContentView(binding.getRoot());
        initActivity(savedInstanceState);
    }

    public abstract void initActivity(Bundle savedInstanceState);

    @SuppressWarnings("unchecked")
    static <B extends ViewBinding> B inflate(Class<?> cls, LayoutInflater inflater) {
        try {
            // The generated one-argument inflate is static, hence the null receiver.
            return (B) cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + cls, e);
        }
    }

    /** The type argument given to base, else the binding named after the screen. */
    static Class<?> bindingClass(Class<?> cls, Class<?> base) {
        // Climbs from the screen toward base, and the first superclass declared with a concrete
        // class as its first type argument wins. A type variable there is not a Class, so the
        // climb goes on.
        for (Class<?> c = cls; c != null && c != base; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getActualTypeArguments()[0] instanceof Class) {
                return (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        // Only a trailing "Activity" is stripped. Example: MainSettingsActivity tries
        // ActivityMainSettingsBinding, then ActivitySettingsBinding.
        String name = cls.getSimpleName().replaceAll("Activity$", "");
        String pkg = "com.app.zhust36ad1zy.databinding.Activity";
        for (int i = 0; i < name.length(); i++) {
            // Tries only at the start and at each capital letter, so a word is never split.
            if (i == 0 || Character.isUpperCase(name.charAt(i))) {
                try {
                    return Class.forName(pkg + name.substring(i) + "Binding");
                } catch (ClassNotFoundException ignored) {
                    // drop the next leading word
                }
            }
        }
        if (cls.getSuperclass() != base) {
            // a screen that extends another screen shows that screen's binding
            return bindingClass(cls.getSuperclass(), base);
        }
        // Reached only when neither the class nor any ancestor below base yields a binding.
        throw new IllegalStateException("No binding for " + cls);
    }
}
