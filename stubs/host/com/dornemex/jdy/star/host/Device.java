// Host for the JVM: a stand-in for the device under Robolectric. It launches the manifest's launcher
// activity, starts the activities the app starts, finishes them and hands results back, and lets a
// caller look at the screen and touch it (tap, type, back, a posted notification; a finger's swipe, pull and
// long press, as touch events through the window) as a user would. Its camera, PDA scanner and Bluetooth
// printer ("Printer-1", paired and in range; what reaches it is printed) take the codes and bills a user gives
// them. Each activity runs in a task (its affinity on a new-task start, else its starter's); a task moved to
// the back leaves the screen until a new-task start of it (the launcher's too) brings it forward again. Its
// back key is a key event sent to the window in front. Its activity manager reports the app's running tasks. Its
// alarm manager sends each alarm that the app set when its time comes, and its user may set its clock.
// WeChat and QQ are installed as plain stand-ins: WeChat carries no WeChat signature, so its SDK sends it nothing;
// QQ takes each share its SDK hands it as sent by its user, answers the SDK so, and the screen prints what it got.
package com.dornemex.jdy.star.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;
import com.dornemex.jdy.star.dialog.LoadingDialog;
import com.huawei.hms.hmsscankit.RemoteView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

public class Device {
    /** A started activity: its controller, the request code it was started with (-1: none) and its task. */
    private static final class Shown {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        final String task;

        Shown(ActivityController<? extends Activity> controller, int requestCode, String task) {
            this.controller = controller;
            this.requestCode = requestCode;
            this.task = task;
        }
    }

    private final Deque<Shown> stack = new ArrayDeque<>();
    /** The activities of the tasks moved to the back. */
    private final Deque<Shown> behind = new ArrayDeque<>();
    private Object answeredPermissions;
    /** The latest request for a result (a file chooser, say) that no activity of this device serves. */
    private ShadowActivity.IntentForResult unserved;
    /** How many toasts had been shown when the screen was last printed. */
    private int shownToasts;
    /** What reached the printer, and how much of it was shown when the screen was last printed. */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private int printedShown;
    /** The notifications the screen has printed. */
    private final Set<Notification> shownNotifications = new HashSet<>();
    /** Per view, how many animations had been set on it when it last heard one end. */
    private final Map<View, Integer> heardEnds = new WeakHashMap<>();
    /** What the QQ stand-in got (one line a share), and how many of them the screen has printed. */
    private final List<String> qqGot = new ArrayList<>();
    private int qqShown;
    /** How the user answers the app's permission requests (a test may set false to deny). */
    public boolean grantPermissions = true;

    /** The app's icon: starts the activity that the manifest names as launcher, as a launcher does (a new-task start
     *  that resets the task if needed: the app's task, when it runs behind, comes forward as it is), and waits until
     *  the app is quiet. */
    public Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        if (stack.isEmpty() && behind.isEmpty()) { // the app is not running
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a device's storage is mounted
            BluetoothAdapter radio = BluetoothAdapter.getDefaultAdapter(); // Bluetooth is on, with the printer paired
            BluetoothDevice printer = printer();
            shadowOf(printer).setName("Printer-1");
            shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
            shadowOf(radio).setBondedDevices(Collections.singleton(printer));
            shadowOf(radio).setEnabled(true);
            synchronized (ShadowRfcommBluetoothDevice.sockets) {
                ShadowRfcommBluetoothDevice.sockets.clear();
            }
            for (String other : new String[] {"com.tencent.mm", "com.tencent.mobileqq"}) { // WeChat and QQ, signed as stand-ins
                PackageInfo installed = new PackageInfo();
                installed.packageName = other;
                installed.signatures = new Signature[] {new Signature("5354414e442d494e")}; // not WeChat's own
                installed.applicationInfo = new ApplicationInfo();
                installed.applicationInfo.packageName = other;
                shadowOf(app.getPackageManager()).installPackage(installed);
            }
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        main.setClassName(app, found.get(0).activityInfo.name);
        start(main, -1);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.peek().controller.pause().stop();
        String task = taskOf(intent);
        if (bringForward(task, type, intent)) return;
        stack.push(new Shown(Robolectric.buildActivity(type, intent).setup(), requestCode, task));
    }

    /** The task an activity starts in: on a new-task start (or the first) the task of its affinity, else the starter's. */
    private String taskOf(Intent intent) {
        if (!stack.isEmpty() && (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0) return stack.peek().task;
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).taskAffinity;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new-task start of a task that was moved to the back brings its activities forward, in their order; with
     *  REORDER_TO_FRONT an activity of the started class among them comes on top and gets the intent (true), and a
     *  launcher's start (RESET_TASK_IF_NEEDED) shows the task's top as it was, starting nothing (true). */
    private boolean bringForward(String task, Class<? extends Activity> type, Intent intent) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0) return false;
        Shown reordered = null;
        boolean brought = false;
        for (Iterator<Shown> it = behind.iterator(); it.hasNext(); ) {
            Shown entry = it.next();
            if (!Objects.equals(task, entry.task)) continue;
            it.remove();
            brought = true;
            if (reordered == null && (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0
                    && entry.controller.get().getClass() == type) reordered = entry;
            else stack.push(entry);
        }
        if (reordered == null && brought && (intent.getFlags() & Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED) != 0) {
            stack.peek().controller.restart().start().resume();
            return true;
        }
        if (reordered == null) return false;
        stack.push(reordered);
        reordered.controller.newIntent(intent).restart().start().resume();
        return true;
    }

    /** The top activity moved its task to the back: the task's activities go behind and the one below them shows. */
    private boolean followMoveToBack() {
        if (top() == null || !shadowOf(top()).isTaskMovedToBack()) return false;
        ReflectionHelpers.setField(shadowOf(top()), "isTaskMovedToBack", false); // the shadow's record of the call
        String task = stack.peek().task;
        stack.peek().controller.pause().stop();
        while (!stack.isEmpty() && Objects.equals(task, stack.peek().task)) behind.push(stack.pop());
        if (!stack.isEmpty()) stack.peek().controller.restart().start().resume();
        return true;
    }

    /** The system's record of the app's tasks, as ActivityManager.getRunningTasks reports it: each task that holds an
     *  unfinished activity (one moved to the back too), the task in front first, with its bottom-most unfinished
     *  activity as its base and its top-most as its top. */
    private void reportTasks() {
        List<Shown> all = new ArrayList<>(stack); // top first, then the tasks behind, the earliest moved back first
        behind.descendingIterator().forEachRemaining(all::add);
        Map<String, ActivityManager.RunningTaskInfo> tasks = new LinkedHashMap<>();
        for (Shown entry : all) {
            Activity activity = entry.controller.get();
            if (activity.isFinishing() || activity.isDestroyed()) continue;
            ActivityManager.RunningTaskInfo task = tasks.computeIfAbsent(entry.task, name -> new ActivityManager.RunningTaskInfo());
            if (task.topActivity == null) task.topActivity = activity.getComponentName();
            task.baseActivity = activity.getComponentName();
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(new ArrayList<>(tasks.values()));
    }

    /** Runs the main looper (its clock too) until no activity is started or finished and the app's
     *  background work has come back (its loading dialog is gone, as a user waits for it), for at most {@code seconds}
     *  of wall time. */
    public void settle(double seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        int quiet = 0;
        while (quiet < 20 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            boolean changed = endAnimations() | fireAlarms();
            try {
                changed |= follow();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            reportTasks();
            quiet = changed || dialog() instanceof LoadingDialog ? 0 : quiet + 1;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public void settle() {
        settle(8);
    }

    /** Lets {@code seconds} of wall time pass with the app running, as a device left alone does: its looper runs, and
     *  the alarms that the app set go off when their time comes. */
    public void pass(double seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        for (long now; (now = System.currentTimeMillis()) < end; ) settle((end - now) / 1000.0);
    }

    /** The alarm manager sends the PendingIntent of each alarm that the app set whose time has come (true), as the
     *  system does: an RTC alarm's by the wall clock that the app reads (the machine's), another's by the device's
     *  uptime clock. A cancelled or replaced alarm is no longer set, so it does not go off. */
    private boolean fireAlarms() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        boolean fired = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            boolean wall = alarm.getType() == AlarmManager.RTC || alarm.getType() == AlarmManager.RTC_WAKEUP;
            if (alarm.getTriggerAtMs() > (wall ? System.currentTimeMillis() : SystemClock.elapsedRealtime())) continue;
            try {
                alarms.fireAlarm(alarm);
                fired = true;
            } catch (IllegalArgumentException replaced) {
                // the app's other threads cancelled or replaced it meanwhile
            }
        }
        return fired;
    }

    /** The user sets the device's clock, which is the machine's (the app reads it), and the system broadcasts
     *  ACTION_TIME_CHANGED. */
    public void clock() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        settle();
    }

    private boolean follow() throws ClassNotFoundException {
        boolean changed = answerPermissions() | answerScript() | reportPrinter();
        readPrinter();
        while (true) {
            // the record hands the latest start first; the activities start in the order the app started them (a
            // start from no activity too, such as a tapped notification's once the app has ended)
            Object record = Shadow.extract(ShadowInstrumentation.getInstrumentation());
            Deque<ShadowActivity.IntentForResult> started = new ArrayDeque<>();
            for (ShadowActivity.IntentForResult next; (next = ReflectionHelpers.callInstanceMethod(record, "getNextStartedActivityForResult")) != null; ) started.push(next);
            if (started.isEmpty()) break;
            for (ShadowActivity.IntentForResult next : started) {
                if (takeQq(next.intent)) {
                    changed = true;
                    continue;
                }
                if (next.intent.getComponent() == null) {
                    next.intent.setComponent(next.intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
                }
                if (next.intent.getComponent() == null && BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(next.intent.getAction())) {
                    // the system's "turn Bluetooth on?" is answered yes, as the permission prompts are
                    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
                    shadowOf(top()).receiveResult(next.intent, Activity.RESULT_OK, null);
                    changed = true;
                    continue;
                }
                if (next.intent.getComponent() == null) {
                    // the system's permission prompt is answered by answerPermissions()
                    if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                        System.out.println("(no activity for " + next.intent + ")");
                        unserved = next;
                    }
                    continue;
                }
                start(next.intent, next.requestCode);
                changed = true;
            }
        }
        while (!stack.isEmpty() && (top().isFinishing() || top().isDestroyed())) {
            Shown done = stack.pop();
            Activity finished = done.controller.get();
            if (!finished.isDestroyed()) done.controller.pause().stop().destroy();
            if (!stack.isEmpty()) {
                if (done.requestCode >= 0) {
                    shadowOf(top()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                            shadowOf(finished).getResultIntent());
                }
                if (!top().isFinishing()) stack.peek().controller.restart().start().resume();
            }
            changed = true;
        }
        return followMoveToBack() || changed;
    }

    /** What a device's drawing does when the animation last set on a view has run its course: the view hears the end
     *  ({@code onAnimationEnd}, which the JVM, drawing no frame, never calls; its animation runner only runs the animation). */
    private boolean endAnimations() {
        View root = window();
        if (root == null) return false;
        List<View> views = new ArrayList<>();
        collect(root, views);
        boolean ended = false;
        for (View v : views) {
            List<Animation> set = shadowOf(v).getAnimations();
            if (set.isEmpty() || !set.get(set.size() - 1).hasEnded() || Objects.equals(heardEnds.get(v), set.size())) continue;
            heardEnds.put(v, set.size());
            ReflectionHelpers.callInstanceMethod(v, "onAnimationEnd");
            ended = true;
        }
        return ended;
    }

    /** The QQ stand-in takes a share that the QQ SDK hands it (true): it keeps what it got, and its user sends it. */
    private boolean takeQq(Intent intent) {
        if (!"com.tencent.mobileqq".equals(intent.getPackage())) return false;
        Bundle got = intent.getExtras();
        StringBuilder line = new StringBuilder(got.getInt("req_type") == 5 ? "image" : "link");
        for (String key : new String[] {"title", "summary", "targetUrl", "imageLocalUrl"}) {
            if (got.getString(key) != null) line.append(' ').append(key).append(" \"").append(got.getString(key)).append('"');
        }
        qqGot.add(line.toString());
        ((ResultReceiver) got.getParcelable("answer")).send(Activity.RESULT_OK, null);
        return true;
    }

    /** What QQ got, a line a share: its kind (link or image), then the bundle's title, summary, targetUrl or imageLocalUrl. */
    public List<String> qq() {
        return qqGot;
    }

    /** The user answers the latest permission request of the top activity, as the system's prompt would. */
    private boolean answerPermissions() {
        if (top() == null) return false;
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        if (request == null || request == answeredPermissions) return false;
        answeredPermissions = request;
        int[] results = new int[request.requestedPermissions.length];
        if (grantPermissions) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
        Arrays.fill(results, grantPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    private static BluetoothDevice printer() {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
    }

    /** The radio reports the printer in range once the app starts a discovery, and ends the discovery. */
    private boolean reportPrinter() {
        BluetoothAdapter radio = BluetoothAdapter.getDefaultAdapter();
        if (!radio.isDiscovering()) return false;
        radio.cancelDiscovery();
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer())
                .putExtra(BluetoothDevice.EXTRA_NAME, "Printer-1"));
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        return true;
    }

    /** The printer takes what the app wrote to its sockets. */
    private void readPrinter() {
        synchronized (ShadowRfcommBluetoothDevice.sockets) {
            for (BluetoothSocket socket : ShadowRfcommBluetoothDevice.sockets) {
                try {
                    InputStream sink = shadowOf(socket).getOutputStreamSink();
                    byte[] bytes = new byte[sink.available()];
                    printed.write(bytes, 0, sink.read(bytes, 0, bytes.length));
                } catch (IOException closed) {
                    // nothing more comes from a closed socket
                }
            }
        }
    }

    /** The text that the printer printed (ESC/POS in GBK; its ESC and GS commands print nothing). */
    public String printed() {
        return printedText(printed.toByteArray());
    }

    private static String printedText(byte[] bytes) {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == 0x1B || bytes[i] == 0x1D) i += bytes[i] == 0x1B && i + 1 < bytes.length && (bytes[i + 1] == '@' || bytes[i + 1] == 'i') ? 1 : 2;
            else text.write(bytes[i]);
        }
        return new String(text.toByteArray(), Charset.forName("GBK"));
    }

    /** The shown page answers the script that the app evaluates in it with "null", a script's value when it has none
     *  (the JVM's WebView runs no script). */
    private boolean answerScript() {
        WebView page = webView();
        ValueCallback<String> callback = page == null ? null : shadowOf(page).getLastEvaluatedJavascriptCallback();
        if (callback == null) return false;
        ReflectionHelpers.setField(shadowOf(page), "lastEvaluatedJavascriptCallback", null);
        callback.onReceiveValue("null");
        return true;
    }

    /** The latest popup window if it shows over the top activity, else null. */
    private PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing() || popup.getContentView() == null) return null;
        return ownedByTop(popup.getContentView().getContext()) ? popup : null;
    }

    private boolean ownedByTop(Context owner) {
        while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
        return !(owner instanceof Activity) || owner == top();
    }

    /** The latest dialog if it shows over the top activity (not over an activity now beneath it), else null. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) return null;
        return ownedByTop(dialog.getContext()) ? dialog : null;
    }

    /** The window on top: a showing popup's, else a showing dialog's, else the top activity's. */
    public View window() {
        PopupWindow popup = popup();
        if (popup != null) return popup.getContentView();
        Dialog dialog = dialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        return top() == null ? null : top().getWindow().getDecorView();
    }

    /** Finds a shown view by its id name, else by its text (whole, then a part). */
    public View find(String target) {
        View root = window();
        if (root == null) return null;
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) if (v.getId() > 0 && target.equals(idName(v))) return v;
        for (View v : views) if (v instanceof TextView && target.equals(String.valueOf(((TextView) v).getText()))) return v;
        for (View v : views) if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(target)) return v;
        return null;
    }

    public boolean tap(String target) {
        View v = find(target);
        if (v == null) return tapNotification(target);
        View clickable = v;
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            if (clickable.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) clickable.getParent();
                int position = list.getPositionForView(clickable);
                list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
                settle();
                return true;
            }
            clickable = (View) clickable.getParent();
        }
        (clickable.isClickable() ? clickable : v).performClick();
        settle();
        return true;
    }

    /** Taps the posted notification titled {@code target}: sends its content intent and cancels it, as auto-cancel does. */
    private boolean tapNotification(String target) {
        for (StatusBarNotification posted : notifications()) {
            Notification n = posted.getNotification();
            if (!target.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) continue;
            RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).cancel(posted.getTag(), posted.getId());
            try {
                n.contentIntent.send();
            } catch (PendingIntent.CanceledException e) {
                throw new IllegalStateException(e);
            }
            settle();
            return true;
        }
        return false;
    }

    /** The app's posted notifications. */
    private static StatusBarNotification[] notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getActiveNotifications();
    }

    /** Swipes: a pager to its next page; a list or a scroll view on by about a screen (up; sideways for a horizontal
     *  list), a finger dragging its content through the window and stopping before it lifts. */
    public boolean swipe(String target) {
        View v = find(target);
        if (v instanceof ViewPager) {
            ((ViewPager) v).setCurrentItem(((ViewPager) v).getCurrentItem() + 1);
            settle();
            return true;
        }
        if (!(v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView || v instanceof HorizontalScrollView)) return false;
        boolean sideways = v instanceof HorizontalScrollView
                || v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() != null && ((RecyclerView) v).getLayoutManager().canScrollHorizontally();
        float w = v.getWidth(), h = v.getHeight();
        Finger finger = sideways ? new Finger(v, w * 0.9f, h / 2) : new Finger(v, w / 2, h * 0.9f);
        if (sideways) finger.move(v, w * 0.1f, h / 2);
        else finger.move(v, w / 2, h * 0.1f);
        finger.rest(250); // it stops before it lifts, so the content moves by the drag and flings no further
        finger.lift();
        settle();
        return true;
    }

    /** A finger pulls a pull-to-refresh layout down from its top to the window's bottom, past its trigger, and lets go. */
    public boolean pull(String target) {
        View v = find(target);
        if (!(v instanceof SwipeRefreshLayout)) return false;
        Finger finger = new Finger(v, v.getWidth() / 2f, 2);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        finger.move(v, v.getWidth() / 2f, v.getRootView().getHeight() - at[1] - 2);
        finger.lift();
        settle();
        return true;
    }

    /** A touch on a view (by id or text) held past the long-press timeout, then lifted. On a page, what is under the
     *  finger is {@code what} ("image" or "link", else nothing) at {@code url}: the page's hit-test result reports it,
     *  as its renderer would (the JVM's WebView draws no page). */
    public boolean hold(String target, String what, String url) {
        View v = find(target);
        if (v == null) return false;
        WebView page = within(v, WebView.class);
        if (page != null) {
            int type = "image".equals(what) ? WebView.HitTestResult.IMAGE_TYPE
                    : "link".equals(what) ? WebView.HitTestResult.SRC_ANCHOR_TYPE : WebView.HitTestResult.UNKNOWN_TYPE;
            shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(type, type == WebView.HitTestResult.UNKNOWN_TYPE ? null : url));
        } else if (what != null) {
            return false;
        }
        Finger finger = new Finger(v, v.getWidth() / 2f, v.getHeight() / 2f);
        finger.rest(ViewConfiguration.getLongPressTimeout() + 100);
        finger.lift();
        settle();
        return true;
    }

    /** A long press on a view (by id or text). */
    public boolean hold(String target) {
        return hold(target, null, null);
    }

    /** A finger on the window on top: each touch is a MotionEvent sent through the window's root view at the main
     *  looper's time (SystemClock under Robolectric), the looper run between them, as a device's input does. */
    private static final class Finger {
        private final View root;
        private final long downTime = SystemClock.uptimeMillis();
        private float x, y;

        /** Puts the finger down at (x, y) of {@code v}. */
        Finger(View v, float x, float y) {
            root = v.getRootView();
            at(v, x, y);
            send(MotionEvent.ACTION_DOWN);
        }

        /** Moves the finger to (x, y) of {@code v} in steps of a frame each, well past the touch slop. */
        void move(View v, float toX, float toY) {
            float fromX = x, fromY = y;
            at(v, toX, toY);
            float endX = x, endY = y;
            for (int step = 1; step <= 12; step++) {
                rest(16);
                x = fromX + (endX - fromX) * step / 12;
                y = fromY + (endY - fromY) * step / 12;
                send(MotionEvent.ACTION_MOVE);
            }
        }

        /** Keeps the finger still for {@code millis}, the looper running (a still finger reports no move). */
        void rest(long millis) {
            ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        }

        void lift() {
            send(MotionEvent.ACTION_UP);
        }

        private void at(View v, float viewX, float viewY) {
            int[] in = new int[2], rootIn = new int[2];
            v.getLocationInWindow(in);
            root.getLocationInWindow(rootIn);
            x = in[0] - rootIn[0] + viewX;
            y = in[1] - rootIn[1] + viewY;
        }

        private void send(int action) {
            MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            root.dispatchTouchEvent(event);
            event.recycle();
            ShadowLooper.idleMainLooper();
        }
    }

    public boolean type(String target, String text) {
        View v = find(target);
        if (!(v instanceof EditText)) return false;
        ((EditText) v).setText(text);
        settle();
        return true;
    }

    /** The keyboard's action key on a field: the action that its imeOptions name, as the soft keyboard sends it. */
    public boolean enter(String target) {
        View v = find(target);
        if (!(v instanceof EditText)) return false;
        ((EditText) v).onEditorAction(((EditText) v).getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle();
        return true;
    }

    /** The camera decodes {@code code}: the shown scan view takes it. */
    public boolean scan(String code) {
        RemoteView camera = shown(RemoteView.class);
        if (camera == null) return false;
        camera.deliverResult(code);
        settle();
        return true;
    }

    /** A PDA's scan key: its scan service broadcasts the decoded {@code code}. */
    public void pda(String code) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.ACTION_DECODE_DATA").putExtra("barcode_string", code));
        settle();
    }

    /** The back key: KEYCODE_BACK down, then up, sent to the window in front (a showing focusable popup's, else a
     *  dialog's, else the top activity's) through its dispatchKeyEvent; it ends in onBackPressed (a popup's dismiss)
     *  only when nothing on the way takes it. */
    public void back() {
        PopupWindow popup = popup();
        Dialog dialog = dialog();
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(down, SystemClock.uptimeMillis(), action, KeyEvent.KEYCODE_BACK, 0);
            if (popup != null && popup.isFocusable()) popup.getContentView().getRootView().dispatchKeyEvent(key);
            else if (dialog != null) dialog.dispatchKeyEvent(key);
            else if (top() != null) top().dispatchKeyEvent(key);
        }
        settle();
    }

    /** The user picks {@code file} where the app asked for a result that no activity here serves (a file chooser);
     *  where the request names an output (a camera's EXTRA_OUTPUT), the file is written there, as a camera writes its photo. */
    public boolean pick(File file) throws IOException {
        if (unserved == null || top() == null) return false;
        Uri output = unserved.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            try (OutputStream out = top().getContentResolver().openOutputStream(output)) {
                Files.copy(file.toPath(), out);
            }
        }
        shadowOf(top()).receiveResult(unserved.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        unserved = null;
        settle();
        return true;
    }

    /** The shown page's WebView, or null. */
    public WebView webView() {
        return shown(WebView.class);
    }

    /** The first shown view of {@code type} in the window on top, or null. */
    private <T extends View> T shown(Class<T> type) {
        View root = window();
        return root == null ? null : within(root, type);
    }

    /** The first shown view of {@code type} in {@code root} (itself too), or null. */
    private static <T extends View> T within(View root, Class<T> type) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) if (type.isInstance(v)) return type.cast(v);
        return null;
    }

    /** The shown page navigates to {@code url}, as its script does for a bridge call (xuntong:method:id:json);
     *  returns the last URL that the app loads back into the page (the bridge's answer). */
    public String page(String url) {
        WebView page = webView();
        if (page == null) return null;
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
        settle();
        return shadowOf(page).getLastLoadedUrl();
    }

    /** The screen as text: the activity, then each shown view with an id or a text. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        out.append("screen ").append(top() == null ? "(none)" : top().getClass().getSimpleName());
        Dialog dialog = dialog();
        if (dialog != null) out.append(" + dialog ").append(dialog.getClass().getSimpleName());
        PopupWindow popup = popup();
        if (popup != null) out.append(" + popup ").append(popup.getClass().getSimpleName());
        out.append('\n');
        if (ShadowToast.shownToastCount() != shownToasts) {
            shownToasts = ShadowToast.shownToastCount();
            out.append("  toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
        }
        for (StatusBarNotification posted : notifications()) {
            Notification n = posted.getNotification();
            if (!shownNotifications.add(n)) continue;
            out.append("  notification \"").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(": ")
                    .append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append("\"\n");
        }
        if (printed.size() > printedShown) {
            byte[] all = printed.toByteArray();
            for (String line : printedText(Arrays.copyOfRange(all, printedShown, all.length)).split("\n")) {
                if (!line.trim().isEmpty()) out.append("  printer \"").append(line.trim()).append("\"\n");
            }
            printedShown = all.length;
        }
        for (; qqShown < qqGot.size(); qqShown++) out.append("  qq ").append(qqGot.get(qqShown)).append('\n');
        View root = window();
        List<View> views = new ArrayList<>();
        if (root != null) collect(root, views);
        for (View v : views) {
            String id = v.getId() > 0 ? idName(v) : null;
            String text = v instanceof TextView ? String.valueOf(((TextView) v).getText()).trim() : "";
            if (id == null && text.isEmpty()) continue;
            out.append("  ").append(v.getClass().getSimpleName());
            if (id != null) out.append(" #").append(id);
            if (!text.isEmpty()) out.append(" \"").append(text.replace('\n', ' ')).append('"');
            out.append('\n');
        }
        return out.toString();
    }

    public void shot(String file) throws IOException {
        View root = window();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException unnamed) {
            return null;
        }
    }
}
