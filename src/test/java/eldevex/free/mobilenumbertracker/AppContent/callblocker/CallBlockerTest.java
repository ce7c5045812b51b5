/*
 * Robolectric tests of the call blocker: its list, the BlacklistAdd form, the contact picker, the
 * on-off switch, the dialer-role prompt and deletion from the action mode. In-memory
 * ContentProviders are registered under the block-list and contacts authorities, and AsyncTasks
 * run inline. Each test can therefore read what the screen wrote through system.numbers() as soon
 * as the triggering call returns. setUp makes this app the default dialer and grants contacts
 * access. dialogContinueAsksForTheDialerRole therefore changes the dialer before opening its own
 * screen.
 */
package eldevex.free.mobilenumbertracker.AppContent.callblocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.role.RoleManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telecom.TelecomManager;
import android.view.ActionMode;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import eldevex.free.mobilenumbertracker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CallBlockerTest {
    /** The system block list: insert returns the existing row for a known number, as the real one does. */
    static class BlockProvider extends ContentProvider {
        /**
         * Rows are keyed by id in insertion order. next is the id the next new number gets,
         * starting at 1.
         */
        final Map<Long, String> rows = new LinkedHashMap<>();
        long next = 1;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String number = values.getAsString(BlockedNumbers.COLUMN_ORIGINAL_NUMBER);
            // A duplicate returns the existing row's URI and stores nothing. Inserting 111 twice
            // yields the URI ending in 1 both times and leaves one row.
            for (Map.Entry<Long, String> e : rows.entrySet())
                if (e.getValue().equals(number)) return Uri.withAppendedPath(uri, "" + e.getKey());
            rows.put(next, number);
            return Uri.withAppendedPath(uri, "" + next++);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int before = rows.size();
            // A null selection deletes by the id in the URI's last segment. Otherwise the first
            // row whose number equals args[0] is removed. The return value is how many rows went,
            // 0 or 1.
            if (selection == null) rows.remove(Long.parseLong(uri.getLastPathSegment()));
            else rows.values().remove(args[0]);
            return before - rows.size();
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Projection and selection are ignored, and every stored number comes back in
            // insertion order under one column.
            MatrixCursor c = new MatrixCursor(new String[]{BlockedNumbers.COLUMN_ORIGINAL_NUMBER});
            for (String n : rows.values()) c.addRow(new Object[]{n});
            return c;
        }

        List<String> numbers() { return new ArrayList<>(rows.values()); }
    }

    /**
     * Inherits insert and delete, but answers a query with one row only when the first selection
     * argument is "5". The spaces around number and name let pickedContactIsAdded check that the
     * screen trims them to "Ann 555 0100".
     */
    static class ContactsProvider extends BlockProvider {
        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{Phone._ID, Phone.NUMBER, Phone.DISPLAY_NAME});
            if (a[0].equals("5")) c.addRow(new Object[]{5, " 555 0100 ", " Ann "});
            return c;
        }
    }

    BlockProvider system = new BlockProvider();
    CallBlockerActivity blocker;

    @Before
    public void setUp() {
        // Running AsyncTasks on the calling thread makes their background work finish within the
        // click or call that started it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowContentResolver.registerProviderInternal("com.android.blockednumber", system);
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new ContactsProvider());
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        blocker = Robolectric.buildActivity(CallBlockerActivity.class).setup().get();
        idle();
    }

    /**
     * Drains the main looper so posted UI updates and toasts have happened before assertions.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** Opens BlacklistAdd from the FAB, fills it, presses Block and hands the result back. */
    BlacklistAdd addThroughForm(String number, String name) {
        blocker.findViewById(R.id.fab2).performClick();
        // The FAB starts the form for a result. The same intent is kept so the result below is
        // delivered against that request.
        Intent intent = shadowOf(blocker).getNextStartedActivityForResult().intent;
        BlacklistAdd form = Robolectric.buildActivity(BlacklistAdd.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.blacklistInputNumber)).setText(number);
        ((EditText) form.findViewById(R.id.blacklistInputNumberName)).setText(name);
        form.findViewById(R.id.btnBlacklistInputInsert).performClick();
        // Hands the form's own result code back to the blocker, with no data, as if the form had
        // returned.
        shadowOf(blocker).receiveResult(intent, shadowOf(form).getResultCode(), null);
        return form;
    }

    /**
     * Reads CallerName and PhoneNumber from the adapter's cursor at that position, for example
     * "Bob 111".
     */
    String row(int position) {
        ListView list = blocker.findViewById(R.id.blacklistListView);
        Cursor c = (Cursor) list.getAdapter().getItem(position);
        return c.getString(c.getColumnIndexOrThrow("CallerName")) + " " + c.getString(c.getColumnIndexOrThrow("PhoneNumber"));
    }

    @Test
    public void twoNumbersAddedThroughTheFormAreListedAndBlocked() {
        assertTrue(addThroughForm("111", "Bob").isFinishing());
        addThroughForm("222", "Eve");
        assertEquals(2, ((ListView) blocker.findViewById(R.id.blacklistListView)).getAdapter().getCount());
        // The screen lists the newest entry first, while the system list keeps insertion order
        // 111, 222.
        assertEquals("Eve 222", row(0));
        assertEquals("Bob 111", row(1));
        assertEquals(List.of("111", "222"), system.numbers());
    }

    @Test
    public void formRefusesEmptyFieldsAndAKnownNumber() {
        BlacklistAdd form = addThroughForm("", "Bob");
        // An empty field keeps the form open with the error on that field.
        assertFalse(form.isFinishing());
        assertEquals("Please Enter Number", ((TextView) form.findViewById(R.id.blacklistInputNumber)).getError().toString());
        form = addThroughForm("111", "");
        assertFalse(form.isFinishing());
        assertEquals("Please Enter Name", ((TextView) form.findViewById(R.id.blacklistInputNumberName)).getError().toString());

        addThroughForm("111", "Bob");
        form = addThroughForm("111", "Bob again");
        // A number already blocked finishes the form with RESULT_CANCELED and a toast, and the
        // store still holds one row.
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(form).getResultCode());
        assertEquals("111 is already blocked", ShadowToast.getTextOfLatestToast());
        assertEquals(1, blocker.blacklistStore.getCursor().getCount());
    }

    @Test
    public void pickedContactIsAdded() {
        blocker.findViewById(R.id.fab3).performClick();
        Intent pick = shadowOf(blocker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked URI ends in 5, the only id ContactsProvider answers.
        shadowOf(blocker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "5")));
        assertEquals("Ann blocked", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann 555 0100", row(0));
    }

    @Test
    public void switchPutsNumbersIntoTheSystemListAndTakesThemOut() {
        blocker.blacklistStore.addNumber("111", "Bob");
        blocker.blacklistStore.addNumber("222", "Eve");
        TextView toggle = blocker.findViewById(R.id.switchBlacklist);
        // Both numbers went into blacklistStore directly. One click turns blocking off, which
        // leaves the system list empty and shows a toast.
        toggle.performClick();
        idle();
        assertEquals(List.of(), system.numbers());
        assertEquals("Blocking is off", ShadowToast.getTextOfLatestToast());
        // Reopened, the screen remembers the choice.
        blocker = Robolectric.buildActivity(CallBlockerActivity.class).setup().get();
        idle();
        SwitchCompat toggle2 = blocker.findViewById(R.id.switchBlacklist);
        assertFalse(toggle2.isChecked());
        toggle2.performClick();
        idle();
        // Turning blocking back on inserts in the order 222, 111, newest first as the screen's
        // list shows them, and stores the choice in shared preferences.
        assertEquals(List.of("222", "111"), system.numbers());
        assertTrue(blocker.getSharedPreferences("com.example.android.eb.BLACKLIST_SHARED_PREFERENCES", 0)
                .getBoolean("com.example.android.eb.KEY_BLACKLIST_ONOFF", false));
    }

    @Test
    public void dialogContinueAsksForTheDialerRole() {
        // With another package as default dialer, the new screen shows the role dialog this test
        // presses.
        shadowOf(blocker.getSystemService(TelecomManager.class)).setDefaultDialerPackage("com.android.dialer");
        blocker = Robolectric.buildActivity(CallBlockerActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, shadowOf(blocker).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void deletingOneInTheActionModeLeavesTheOther() {
        addThroughForm("111", "Bob");
        addThroughForm("222", "Eve");
        ListView list = blocker.findViewById(R.id.blacklistListView);
        list.setItemChecked(0, true);
        // Checking an item starts the ListView's action mode. The mode is read from the ListView's
        // private field so the delete action can be invoked on it directly.
        ActionMode mode = ReflectionHelpers.getField(list, "mChoiceActionMode");
        // Row 0 is Eve 222, the newest, so deleting it leaves Bob 111 in both the list and the
        // system list.
        blocker.selectionModeListener.onActionItemClicked(mode, new RoboMenuItem(R.id.action_mode_delete));
        assertEquals("Unblocked", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Bob 111", row(0));
        assertEquals(List.of("111"), system.numbers());
        // The static selection set is empty after the delete, so no positions carry over into a
        // later action mode.
        assertTrue(CallBlockerActivity.selectedPositions.isEmpty());
    }

    @Test
    public void deletingWhenNotTheDefaultDialerKeepsTheNumber() {
        addThroughForm("111", "Bob");
        // The user declined the dialer prompt, so the system list refuses this app.
        ShadowContentResolver.registerProviderInternal("com.android.blockednumber", new BlockProvider() {
            // Only insert throws in this provider. After the delete action, the toast reports
            // failure and the row stays listed.
            @Override public Uri insert(Uri uri, ContentValues values) { throw new SecurityException(); }
        });
        ListView list = blocker.findViewById(R.id.blacklistListView);
        list.setItemChecked(0, true);
        ActionMode mode = ReflectionHelpers.getField(list, "mChoiceActionMode");
        blocker.selectionModeListener.onActionItemClicked(mode, new RoboMenuItem(R.id.action_mode_delete));
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertEquals("Bob 111", row(0));
    }
}
