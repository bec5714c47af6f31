package com.evvetra.dianjian.activity.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.start.Screens;



import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The ways to the task screens as a user takes them, and reading what they show. */
class TaskScreens {

    /** Runs the main looper until the condition holds (at most 20 s). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Screens.idle(100);
            if (condition.getAsBoolean()) return;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    /** Home, Local tab, task card: the task list, once its rows are shown. */
    static TaskHomeActivity openTaskHome(HomeActivity home) throws InterruptedException {
        home.findViewById(R.id.rb1).performClick();
        Screens.idle(500);
        Screens.visible(home, R.id.bindStartCV).performClick();
        TaskHomeActivity taskHome = (TaskHomeActivity) Screens.next();
        until(() -> !texts(taskHome, R.id.typeHintTV).isEmpty());
        return taskHome;
    }

    /** The task list's row with this task name, clicked: the device list it opens. */
    static TaskListActivity openTask(Activity tasks, String name) throws InterruptedException {
        row(tasks, R.id.typeHintTV, name, R.id.taskItemLL).performClick();
        TaskListActivity list = (TaskListActivity) Screens.next();
        until(() -> !texts(list, R.id.equipnameTV).isEmpty());
        return list;
    }

    /** The visible views with this id, in screen order. */
    static List<View> views(Activity activity, int id) {
        return views(activity.getWindow().getDecorView(), id);
    }

    /** The visible views with this id under the root (a screen's or a fragment's view), in screen order. */
    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), id, out);
        }
    }

    /** The texts of the visible text views with this id, in screen order. */
    static List<String> texts(Activity activity, int id) {
        return texts(activity.getWindow().getDecorView(), id);
    }

    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : views(root, id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** In the row (the nearest parent) whose text view with textId shows text, the view with id. */
    static View row(Activity activity, int textId, String text, int id) {
        return row(activity.getWindow().getDecorView(), textId, text, id);
    }

    static View row(View root, int textId, String text, int id) {
        for (View v : views(root, textId)) {
            if (!text.equals(((TextView) v).getText().toString())) continue;
            for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
                View found = p.findViewById(id);
                if (found != null) return found;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
