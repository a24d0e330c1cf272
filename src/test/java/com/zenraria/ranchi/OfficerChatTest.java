/*
 * Robolectric tests of the officer side of the main screen: the officers list and its call button,
 * chat between two officers, and the notifications list. Each test signs in with officerSession,
 * opens screens through menu items on MainActivity and reads rows as a user sees them; officers,
 * row and openChat build on one another, so a chat is always opened from a row of the officers
 * list. Server state is arranged and checked directly through json() and tasks(), so a test can
 * compare the screen with what the server holds. Tests that open a chat end by taking the activity
 * through pause, stop and destroy.
 */
package com.zenraria.ranchi;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenraria.ranchi.fragment.ChatListFragment;
import com.zenraria.ranchi.fragment.NotificationListFragment;
import com.zenraria.ranchi.fragment.OfficerListFragment;
import com.zenraria.ranchi.requestbean.NotificationListRequestBean;
import com.zenraria.ranchi.requestbean.RequestChatBean;
import com.zenraria.ranchi.requestbean.UpdateStatusRequestBean;
import com.zenraria.ranchi.responsebean.ChatBean;
import com.zenraria.ranchi.responsebean.NotificationBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The officers list, chat between officers and the officer's notifications. */
public class OfficerChatTest extends AppTestBase {

    @Test
    public void officersListShowsTheOthersAndDialsOne() throws Exception {
        // Officer 1 is signed in, so the list shows only the two other officers.
        officerSession(1);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = officers(a);

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.tv_name) + "|" + text(row, R.id.tv_type) + "|" + text(row, R.id.tv_mobile));
        }
        // Rows are compared in display order as name, type and mobile.
        assertEquals(Arrays.asList("Sunita Devi|BDO|9000000002", "Rakesh Singh|DDC|9000000003"), rows);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(list, "Rakesh Singh").findViewById(R.id.img_call).performClick();
        // A one-element array lets the lambda keep the intent it found.
        Intent[] dial = new Intent[1];
        waitFor(() -> (dial[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        // The number dialed is the mobile shown in Rakesh Singh's row.
        assertEquals("tel:9000000003", dial[0].getDataString());
    }

    @Test
    public void chatMessageReachesTheOtherOfficerAsUnread() throws Exception {
        tasks().setReadAsChat(chat(2, 1)).execute();   // officer 2 starts with nothing unread from 1
        officerSession(1);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        ListView messages = openChat(first.get(), "Sunita Devi");
        // nanoTime makes the message unique, so waitForRow cannot match one left by an earlier
        // run.
        String message = "Please visit Pithoria " + System.nanoTime();
        ((EditText) top(first.get()).getView().findViewById(R.id.messageArea)).setText(message);
        top(first.get()).getView().findViewById(R.id.sendButton).performClick();
        View mine = waitForRow(messages, message);
        // Own messages show in the outgoing container, labelled "You".
        assertEquals(View.VISIBLE, mine.findViewById(R.id.out_container).getVisibility());
        assertEquals("You", text(mine, R.id.tv_sender));
        // A sent message clears the input box.
        assertEquals("", text(top(first.get()).getView(), R.id.messageArea));
        // The first officer's chat screen is destroyed before the session switches to officer 2.
        first.pause().stop().destroy();

        officerSession(2);
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = officers(second.get());
        // The count must be exactly 1: the message above is the only unread one, because
        // everything earlier from officer 1 was marked read at the start.
        waitFor(() -> "1".equals(text(row(list, "Amit Kumar"), R.id.tv_unread_count)));
        assertEquals(View.VISIBLE, row(list, "Amit Kumar").findViewById(R.id.tv_unread_count).getVisibility());
        // The receiver sees the same message in the incoming container under the sender's name.
        View theirs = waitForRow(openChat(second.get(), "Amit Kumar"), message);
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.in_container).getVisibility());
        assertEquals("Amit Kumar", text(theirs, R.id.tv_receiver));
        second.pause().stop().destroy();
    }

    @Test
    public void blankChatMessageIsNotSent() throws Exception {
        officerSession(1);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ListView messages = openChat(c.get(), "Rakesh Singh");
        // Counted on the server before sending, to compare afterwards.
        int before = tasks().getChatList(chat(1, 3)).execute().body().size();
        View screen = top(c.get()).getView();
        ((EditText) screen.findViewById(R.id.messageArea)).setText("   ");
        // A message of only spaces is tapped send first; after the real message arrives, the
        // server holds exactly one more, so the blank one was not stored.
        screen.findViewById(R.id.sendButton).performClick();
        String message = "Meeting moved " + System.nanoTime();
        ((EditText) screen.findViewById(R.id.messageArea)).setText(message);
        screen.findViewById(R.id.sendButton).performClick();
        waitForRow(messages, message);

        List<ChatBean> after = tasks().getChatList(chat(1, 3)).execute().body();
        assertEquals(before + 1, after.size());
        assertEquals(message, after.get(after.size() - 1).getMessage());
        c.pause().stop().destroy();
    }

    @Test
    public void chatViewMadeAgainLeavesOnePolling() throws Exception {
        officerSession(1);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        openChat(c.get(), "Rakesh Singh");
        Fragment chat = top(c.get());
        // The chat fragment's private timer is read by reflection to compare it across a view
        // rebuild.
        Field timer = ChatListFragment.class.getDeclaredField("timer");
        timer.setAccessible(true);
        Timer first = (Timer) timer.get(chat);
        // Detach then attach destroys and recreates the fragment's view; the timer afterwards must
        // be a new object, and the old one must be cancelled.
        c.get().getSupportFragmentManager().beginTransaction().detach(chat).commitNow();
        c.get().getSupportFragmentManager().beginTransaction().attach(chat).commitNow();
        assertNotSame(first, timer.get(chat));
        // A cancelled timer takes no more tasks.
        assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
            @Override public void run() { }
        }, 0));
        c.pause().stop().destroy();
    }

    @Test
    public void notificationsShowFiledAndChangedComplaints() throws Exception {
        // A citizen signs up and files a complaint; officer 1 then moves it to status 3 with
        // substatus N.
        String id = fileComplaint(signUpCitizen("pw").getId(), "Roof not built");
        UpdateStatusRequestBean move = new UpdateStatusRequestBean();
        move.setUserid(officerSession(1).getId());
        move.setGrievance_id(id);
        move.setNewstatus("3");
        move.setSubstatus("N");
        move.setRemark("First instalment released");
        // An error of "0" means the server accepted the change.
        assertEquals("0", json().updateComplaintStatus(move).execute().body().getError());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_notification));
        waitFor(() -> top(a) instanceof NotificationListFragment && list(a).getAdapter() != null);
        NotificationListRequestBean ask = new NotificationListRequestBean();
        // User "1" here is the officer whose session was opened above.
        ask.setUserid("1");
        List<NotificationBean> server = tasks().getNotification(ask).execute().body();
        // Every notification the server holds appears in the adapter.
        assertEquals(server.size(), list(a).getAdapter().getItemCount());
        // The first two notifications both concern this complaint: the filing and the status
        // change.
        for (int i = 0; i < 2; i++) {
            assertEquals(id, "" + server.get(i).getGid());
            // Lets layout run so the view holder at position i exists.
            settle();
            View row = list(a).findViewHolderForAdapterPosition(i).itemView;
            assertEquals("Complaint No : " + id, text(row, R.id.tv_complaint_n));
            assertEquals("Notification : " + server.get(i).getMsgdata(), text(row, R.id.tv_notification_msg));
        }
        // The first entry is the status change; status 3 with substatus N reads as "Partially
        // Closed".
        assertTrue(server.get(0).getMsgdata().contains("Partially Closed"));
    }

    // ---- helpers ----

    private static Fragment top(MainActivity a) {
        // The fragment in the container is the screen the last menu choice opened.
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static RecyclerView list(MainActivity a) {
        return (RecyclerView) top(a).getView().findViewById(R.id.list_view);
    }

    private static RequestChatBean chat(int sender, int receiver) {
        RequestChatBean b = new RequestChatBean();
        b.setSenderid(sender);
        b.setRecieverid(receiver);
        return b;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void settle() {
        // Runs main-looper work due within 100 ms of the scheduler's clock, letting lists lay out
        // their rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Menu Officers; answers the list once its rows are on screen. */
    private static RecyclerView officers(MainActivity a) {
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_officers));
        // Both conditions are needed because the fragment appears before its adapter, which is set
        // only once the list arrives.
        waitFor(() -> top(a) instanceof OfficerListFragment && list(a).getAdapter() != null);
        settle();
        return list(a);
    }

    private static View row(RecyclerView list, String name) {
        // Only rows currently laid out are searched; a missing name ends the test with an
        // AssertionError.
        settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tv_name).equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + name);
    }

    /** Officers list, tap on the officer's row; answers the chat's message list once loaded. */
    private static ListView openChat(MainActivity a, String name) {
        RecyclerView officers = officers(a);
        // The tap goes to the row's containerView, the view that opens the chat.
        row(officers, name).findViewById(R.id.containerView).performClick();
        waitFor(() -> top(a) instanceof ChatListFragment
                && ((ListView) top(a).getView().findViewById(R.id.list_view)).getAdapter() != null);
        // The chat screen's title is the other officer's name.
        assertEquals(name, a.getSupportActionBar().getTitle());
        return (ListView) top(a).getView().findViewById(R.id.list_view);
    }

    /** Waits for a chat row on screen holding the message. */
    private static View waitForRow(ListView messages, String message) {
        View[] found = new View[1];
        waitFor(() -> {
            // Settled inside every wait round so messages fetched since the last round are laid
            // out before the rows are searched.
            settle();
            for (int i = 0; i < messages.getChildCount(); i++) {
                if (texts(messages.getChildAt(i)).contains(message)) {
                    found[0] = messages.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        assertNotNull(found[0]);
        return found[0];
    }
}
