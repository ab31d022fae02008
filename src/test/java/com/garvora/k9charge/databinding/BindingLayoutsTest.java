/*
 * Inflates each layout known to the data-binding mapper and checks that it produces its generated
 * Binding class with every view field set. Layouts are found by reflecting over R.layout, and the
 * mapper's tag lookup picks out the binding ones. The Binding class name is built from the layout
 * name, and assertViews walks included bindings recursively.
 */
package com.garvora.k9charge.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvora.k9charge.DataBinderMapperImpl;
import com.garvora.k9charge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Every layout the mapper names inflates, through DataBindingUtil, into its own Binding class
     * with every field set: a wrong root tag, a missing id or include, or a view of another type
     * than its field fails here.
     */
    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int count = 0;
        for (Field f : R.layout.class.getFields()) {
            String name = f.getName();
            int id = f.getInt(null);
            // The mapper turns a tag of the form layout/<name>_0 back into a layout id; any other
            // result means this is not a binding layout, and it is skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") != id) {
                continue;
            }
            count++;
            StringBuilder cls = new StringBuilder();
            // Each underscore-separated part is capitalised, so activity_main becomes
            // ActivityMainBinding.
            for (String part : name.split("_")) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            Class<?> type = Class.forName("com.garvora.k9charge.databinding." + cls + "Binding");
            assertTrue(name, type.isInstance(binding));
            assertViews(name, binding, type);
        }
        // Because the count is exact, adding or dropping a binding layout fails until this number
        // is changed.
        assertEquals(52, count);
    }

    private static void assertViews(String name, ViewDataBinding binding, Class<?> type) throws Exception {
        assertNotNull(name, binding.getRoot());
        for (Field field : type.getDeclaredFields()) {
            // Only public instance fields hold bound views; static fields and non-public fields
            // are skipped.
            if (!Modifier.isPublic(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object view = field.get(binding);
            assertNotNull(name + "." + field.getName(), view);
            // An include is itself a binding, checked against its field's declared type.
            if (view instanceof ViewDataBinding) {
                assertViews(name + "." + field.getName(), (ViewDataBinding) view, field.getType());
            }
        }
    }
}
