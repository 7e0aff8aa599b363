/*
 * Drives MainActivity under Robolectric against a MockWebServer that serves metadata, channels,
 * football matches and the home guide from content(). Each test builds the activity and waits
 * until loaded() sees the channel grid, the match list and the guide filled before interacting.
 * The tests then exercise the guide's hour groups, search, alarms and state restore, the grid's
 * favourites and player result, the logo fallback, and the football alarm. Alarm times are checked
 * against the shadow AlarmManager, and the saved alarms are read from the channelPref preferences.
 */
package com.brinotra.tvonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinotra.tvonline.App;
import com.brinotra.tvonline.hpmodel.TvProgram;
import com.brinotra.tvonline.model.TiviChannel;
import com.brinotra.tvonline.receiver.ProgramReceiver;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tvonline.tv247.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ads.DateParser;
import ads.TestSupport;
import app.adapter.ProgramGuideAdapter;
import app.schedule.ProgramListFragment;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Three channels; the third's only link needs requiredVersion 99, so that channel is dropped
     * and two channels reach the grid.
     */
    static final String CHANNELS = "{\"channels\":["
            + "{\"id\":\"vtv1\",\"name\":\"VTV1\",\"icon\":\"$vtv1.png\",\"icon2\":\"logos/vtv1.png\",\"category\":\"News\",\"categoryId\":1,\"vtId\":\"vtv1\","
            + "\"links\":[{\"data\":\"$live.wav\",\"type\":\"stream\",\"parsedMethod\":1}]},"
            + "{\"id\":\"hbo\",\"name\":\"HBO\",\"icon\":\"$hbo.png\",\"category\":\"Movies\",\"categoryId\":2,"
            + "\"links\":[{\"data\":\"$live.wav\",\"type\":\"stream\",\"parsedMethod\":1}]},"
            + "{\"id\":\"old\",\"name\":\"Old\",\"icon\":\"$old.png\",\"category\":\"News\",\"categoryId\":1,"
            + "\"links\":[{\"data\":\"$x\",\"type\":\"stream\",\"parsedMethod\":1,\"requiredVersion\":99}]}]}";
    /**
     * A single match set for 2099, so it has not started when a test taps it.
     */
    static final String MATCHES = "{\"channels\":[{\"id\":\"m1\",\"name\":\"Match\",\"icon\":\"$m.png\",\"category\":\"Football\","
            + "\"categoryId\":9,\"team1\":\"Home FC\",\"team2\":\"Away FC\",\"league\":\"Cup\",\"time\":\"20:00 01/01/2099\","
            + "\"links\":[{\"data\":\"$live.wav\",\"type\":\"stream\",\"parsedMethod\":1}]}]}";
    // a guide page whose programs' times are no times ("--:--") shows them too
    static final String HOME = "{\"show\":true,\"category\":[{\"title\":\"Sport\",\"id\":\"1\",\"order\":1,\"disable\":false,"
            + "\"program\":[{\"programName\":\"Late news\",\"startTime\":\"23:58\",\"endTime\":\"23:59\",\"datetime\":\"0\","
            + "\"channelId\":\"vtv1\",\"encrypted\":false},{\"programName\":\"Phim hay\",\"startTime\":\"20:00\","
            + "\"endTime\":\"--:--\",\"datetime\":\"1,3\",\"channelId\":\"hbo\",\"encrypted\":false}]},"
            + "{\"title\":\"Later\",\"id\":\"2\",\"order\":2,\"disable\":false,\"program\":[{\"programName\":\"To be announced\","
            + "\"startTime\":\"--:--\",\"endTime\":\"--:--\",\"datetime\":\"0\",\"channelId\":\"hbo\",\"encrypted\":false}]}]}";

    private MockWebServer server;

    /**
     * The bodies keyed by request path; ChannelLoaderTest reuses this map and replaces only the
     * metadata.
     */
    public static Map<String, String> content() {
        Map<String, String> bodies = new HashMap<>();
        bodies.put("/metadata.json", "{\"channelUpdatedTime\":\"10:00 01/12/2026\",\"channelUrl\":\"$channels.json\","
                + "\"soccerUrl\":\"$soccer.json\",\"review\":false}");
        bodies.put("/channels.json", CHANNELS);
        bodies.put("/soccer.json", MATCHES);
        bodies.put("/", HOME);
        return bodies;
    }

    @Before
    public void setUp() throws Exception {
        // The providers must exist before the server starts and any activity is built.
        TestSupport.createProviders();
        server = TestSupport.serve(content());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The loaders have filled the grid, the football list and the guide. */
    public static boolean loaded(android.app.Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.channelGrid);
        RecyclerView matches = activity.findViewById(R.id.matchList);
        // The match list is only checked for an adapter, not for items, while the grid and guide
        // must hold content.
        return grid.getAdapter().getItemCount() > 0 && matches.getAdapter() != null
                && ((android.view.ViewGroup) activity.findViewById(R.id.guideLayout)).getChildCount() > 0;
    }

    @Test
    public void guideGroupsByHourSearchesSetsAlarmsAndOpensChannels() throws Exception {
        // With exact alarms allowed, tapping the alarm icon schedules the alarm at once instead of
        // asking first.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TestSupport.settleUntil(() -> MainActivityTest.loaded(activity));
        ProgramListFragment page = (ProgramListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ExpandableListView list = page.getView().findViewById(R.id.listView);
        ExpandableListAdapter guide = list.getExpandableListAdapter();
        // The home guide's programs fall into two hour groups.
        assertEquals(2, guide.getGroupCount());

        // the search ignores tones and case, and matches channel names too
        ((EditText) activity.findViewById(R.id.searchView)).setText("PHÍM");
        // Gives the filter time to run before the group count is read; "PHÍM" matches "Phim hay",
        // which leaves one group.
        TestSupport.settle(100);
        assertEquals(1, guide.getGroupCount());
        assertEquals("Phim hay", ((TextView) guide.getChildView(0, 0, false, null, list).findViewById(R.id.contentView)).getText().toString());
        // after a search that finds nothing and a cleared box, a tap on another hour opens that hour
        ((EditText) activity.findViewById(R.id.searchView)).setText("zzz");
        TestSupport.settle(100);
        ((EditText) activity.findViewById(R.id.searchView)).setText("");
        TestSupport.settle(100);
        // Picks the group that is not expanded now, so the click must expand it rather than
        // collapse it.
        int other = list.isGroupExpanded(0) ? 1 : 0;
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(other)), guide.getGroupId(other));
        TestSupport.settle(100);
        assertEquals(2, guide.getGroupCount());
        assertTrue(list.isGroupExpanded(other));
        ((EditText) activity.findViewById(R.id.searchView)).setText("vtv1");
        TestSupport.settle(100);
        View late = guide.getChildView(0, 0, false, null, list);
        assertEquals("Late news", ((TextView) late.findViewById(R.id.contentView)).getText().toString());

        // the alarm icon sets the reminder two minutes before the program
        late.findViewById(R.id.alarmView).performClick();
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        TvProgram program = new TvProgram();
        program.airTime = "23:58";
        // The trigger is the parsed 23:58 air time minus 120000 ms.
        assertEquals(TvProgram.parseAirDate(program).getTime() - 120000, shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());

        // a program opens its channel, and the choice is logged
        late.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("vtv1", ((TiviChannel) started.getParcelableExtra("channel")).id);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        assertEquals("select_program", analytics.getLoggedEvents().get(analytics.getLoggedEvents().size() - 1));

        // the alarm is saved when the app closes, whatever the search shows then
        ((EditText) activity.findViewById(R.id.searchView)).setText("phim");
        TestSupport.settle(100);
        controller.pause().stop().destroy();
        // The saved key is the air time in whole minutes since the epoch, e.g. 120000 ms gives
        // code 2, stored under the channel id vtv1.
        int code = (int) (TvProgram.parseAirDate(program).getTime() / 60000);
        assertEquals(Collections.singleton("program_alarm_" + code), activity.getSharedPreferences("channelPref", 0).getStringSet("vtv1", null));
    }

    @Test
    public void guideAlarmAskedForBeforeTheSystemClosedTheAppIsSetAndSavedOnReturn() throws Exception {
        // Exact alarms are refused, so the alarm icon shows a dialog instead of scheduling.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settleUntil(() -> MainActivityTest.loaded(controller.get()));
        ProgramListFragment page = (ProgramListFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        ExpandableListView list = page.getView().findViewById(R.id.listView);
        // the 23h group's Late news: the user is asked, and goes to the setting
        list.getExpandableListAdapter().getChildView(1, 0, false, null, list).findViewById(R.id.alarmView).performClick();
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle(100);

        // the system closes the app meanwhile, and restores it from its saved state
        Bundle state = new Bundle();
        // The state is written to a Parcel and read back, so only what survives parceling reaches
        // the restored activity, as after the process is killed.
        controller.pause().saveInstanceState(state).stop().destroy();
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Permission is granted before the restore, so the pending alarm can be scheduled on
        // return.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ActivityController<MainActivity> back = Robolectric.buildActivity(MainActivity.class).setup(Bundle.CREATOR.createFromParcel(parcel));
        TestSupport.settleUntil(() -> MainActivityTest.loaded(back.get()));
        AlarmManager alarms = (AlarmManager) back.get().getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        back.pause().stop().destroy();
        TvProgram late = new TvProgram();
        late.airTime = "23:58";
        int code = (int) (TvProgram.parseAirDate(late).getTime() / 60000);
        // The same minute-based key as in the first test proves that the restored activity saved
        // the alarm it scheduled.
        assertEquals(Collections.singleton("program_alarm_" + code), back.get().getSharedPreferences("channelPref", 0).getStringSet("vtv1", null));
    }

    /** Waits until the content server has been asked for the path (Picasso retries a failed logo first). */
    private void assertRequested(String path) throws InterruptedException {
        List<String> paths = new ArrayList<>();
        TestSupport.settleUntil(() -> {
            // Idles the main looper for a simulated second on each poll, so that the delayed
            // Picasso retries get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try {
                // A zero timeout returns null once no request is waiting, which drains the queue
                // without blocking; paths accumulate across polls.
                for (RecordedRequest request; (request = server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
                    paths.add(request.getPath());
                }
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return paths.contains(path);
        });
        // The collected paths become the failure message.
        assertTrue(paths.toString(), paths.contains(path));
    }

    @Test
    public void guideLogoFallsBackToItsPathOnTheContentServer() throws Exception {
        TiviChannel vtv1 = new TiviChannel();
        vtv1.id = "vtv1";
        vtv1.name = "VTV1";
        // The server has no body for /vtv1.png, so the load from logoUrl fails and logoPath under
        // the content server is tried.
        vtv1.logoUrl = server.url("/vtv1.png").toString();
        vtv1.logoPath = "logos/vtv1.png";
        App.getInstance().setChannels(Collections.singletonList(vtv1));
        TvProgram program = new TvProgram();
        program.title = "vtv1";
        program.thumbnail = "News";
        program.airTime = "10:00";
        program.channelNumber = 600;
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // A one-program guide built directly, without MainActivity, so only this row's logo load
        // reaches the server.
        ProgramGuideAdapter guide = new ProgramGuideAdapter(activity, new ArrayList<>(Collections.singletonList(program)), null);
        View row = guide.getChildView(0, 0, true, null, new ExpandableListView(activity));
        assertRequested("/logos/vtv1.png");
        // the row stays referenced while Picasso loads into it
        assertNotNull(row);
    }

    @Test
    public void showsChannelsFavouritesMatchesAndGuide() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TestSupport.settleUntil(() -> MainActivityTest.loaded(activity));
        RecyclerView grid = activity.findViewById(R.id.channelGrid);
        // headers News and Movies, VTV1 and HBO; the link that needs a newer app is dropped with its channel
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("News", TestSupport.childText(grid, 0, R.id.textView).getText().toString());
        assertEquals(2, App.getInstance().getChannels().size());

        // a long press makes VTV1 a favourite, under its own header
        RecyclerView.ViewHolder vtv1 = grid.findViewHolderForAdapterPosition(1);
        vtv1.itemView.findViewById(R.id.channelLayout).performLongClick();
        TestSupport.settle(100);
        // The new Favourites header and VTV1's copy under it add two items, for six.
        assertEquals(6, grid.getAdapter().getItemCount());
        assertTrue(activity.getSharedPreferences("channelPref", 0).getStringSet("favoriteChannels", null).contains("vtv1"));
        assertEquals("Favourites", TestSupport.childText(grid, 0, R.id.textView).getText().toString());

        // a tap opens the player with the channel
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.channelLayout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoScheduleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("vtv1", ((TiviChannel) started.getParcelableExtra("channel")).id);

        // the player hands back an unfavourite: the favourites go
        Intent result = new Intent().putExtra("channel", (TiviChannel) started.getParcelableExtra("channel")).putExtra("favorite", false);
        shadowOf(activity).receiveResult(started, android.app.Activity.RESULT_OK, result);
        // The result from the player removes the favourite, and the grid drops back to its four
        // items.
        assertEquals(4, grid.getAdapter().getItemCount());

        // a logo that fails falls back to its path on the content server
        assertRequested("/logos/vtv1.png");

        // the football list: a match that has not started does not open
        RecyclerView matches = activity.findViewById(R.id.matchList);
        assertEquals(1, matches.getAdapter().getItemCount());
        matches.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The 2099 match has not started, so the tap opens nothing and shows a toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.soccer_match_not_starting_msg), ShadowToast.getTextOfLatestToast());
        // without exact alarms the user is asked first
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        TextView alarm = TestSupport.childText(matches, 0, R.id.alarmView);
        alarm.performClick();
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // With exact alarms refused, nothing is scheduled until the user answers the dialog.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertNotNull(ShadowAlertDialog.getLatestDialog());
        // its alarm sets a reminder two minutes before the match, and the second tap removes it
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        assertEquals(activity.getString(R.string.set_alarm), alarm.getText().toString());
        alarm.performClick();
        TestSupport.settle(100);
        // The row is read again after settling, because the rebind shows the new label.
        assertEquals(activity.getString(R.string.remove_alarm), TestSupport.childText(matches, 0, R.id.alarmView).getText().toString());
        ShadowAlarmManager.ScheduledAlarm reminder = shadowOf(alarms).getNextScheduledAlarm();
        // The trigger is 20:00 on the match's date minus 120000 ms.
        assertEquals(DateParser.parseTime("20:00 01/01/2099").getTime() - 120000, reminder.getTriggerAtMs());
        // The pending intent targets ProgramReceiver, which receives the reminder.
        assertEquals(ProgramReceiver.class.getName(), shadowOf(reminder.operation).getSavedIntent().getComponent().getClassName());
        TestSupport.childText(matches, 0, R.id.alarmView).performClick();
        TestSupport.settle(100);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertEquals(activity.getString(R.string.set_alarm), TestSupport.childText(matches, 0, R.id.alarmView).getText().toString());

        // the guide page of the home schedule's category
        View guide = activity.findViewById(R.id.guideLayout);
        // The first child of the guide layout names the home schedule's first category.
        assertEquals("Sport", ((TextView) ((android.view.ViewGroup) guide).getChildAt(0)).getText().toString());
        controller.pause().stop().destroy();
    }
}
