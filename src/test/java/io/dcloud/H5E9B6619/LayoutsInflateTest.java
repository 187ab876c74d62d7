/*
 * Finds layouts by reflection over R.layout, keeps those whose XML file is in the app's
 * res/layout, and inflates each with the app theme into a throwaway parent. Failures are collected
 * with their root cause, so one run lists every broken layout.
 */
package io.dcloud.H5E9B6619;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Inflates every layout of src/main/res/layout with the app's theme. A wrong class name, a view
 * class that is missing or a resource that does not resolve fails here, with the layout's name.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
    @Test
    public void everyAppLayoutInflates() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // A relative path, resolved against the working directory, which must be the module's
        // folder.
        File dir = new File("src/main/res/layout");
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            if (!new File(dir, field.getName() + ".xml").exists()) {
                continue; // a library's layout
            }
            try {
                // A parent with attachToRoot false lets the root's layout parameters resolve
                // without attaching the view.
                View view = inflater.inflate(field.getInt(null), new FrameLayout(context), false);
                assertTrue(view != null);
                inflated++;
            } catch (Exception | Error e) {
                // The deepest cause is kept, since inflation errors wrap the real one.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(field.getName() + ": " + cause);
            }
        }
        // Guards against a wrong directory skipping every layout and the test passing with nothing
        // checked.
        assertTrue("no layouts found", inflated + failed.size() > 0);
        assertTrue(failed.size() + " layouts do not inflate:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
