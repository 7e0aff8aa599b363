/*
 * Robolectric tests of VideoScheduleActivity whose network replies come from a local MockWebServer
 * that TestSupport.serve builds from a map of path to body. setUp fills that map with a day's
 * schedule and an api text, stores an encrypted host config that gives localhost an Origin stream
 * header, and allows exact alarms; tearDown stops the server. Each test opens the screen through
 * open(), which waits until both the schedule list and the player's media item are set. The tests
 * then check the played URL, request headers, the sorted schedule, alarms and their notice,
 * favourites and full screen.
 */
package com.brinotra.tvonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brinotra.tvonline.App;
import com.brinotra.tvonline.hpmodel.TvProgram;
import com.brinotra.tvonline.model.ChannelLink;
import com.brinotra.tvonline.model.TiviChannel;
import com.brinotra.tvonline.receiver.ProgramReceiver;
import com.tvonline.tv247.R;

import java.util.HashMap;
import java.util.Map;

import ads.ApiEndpoints;
import ads.DateParser;
import ads.TestSupport;
import model.TokenInfo;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoScheduleActivityTest {
    private MockWebServer server;
    /**
     * Maps a request path to the body served for it; the fpt and per-channel tests put entries
     * after setUp has started the server, so they rely on the server reading this map when each
     * request arrives.
     */
    private final Map<String, String> bodies = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // Late (23:59) is listed before Early (00:00), so Early showing in the first row proves
        // the activity sorts the day by start time; channelId and vtId match the vtv1 channel that
        // open() builds.
        bodies.put("/vtv1_schedule.json", "{\"date\":\"2026-12-16\",\"vtId\":\"vtv1\",\"programs\":["
                + "{\"programName\":\"Late\",\"startTime\":\"23:59\",\"endTime\":\"23:59\",\"channelId\":\"vtv1\",\"encrypted\":false},"
                + "{\"programName\":\"Early\",\"startTime\":\"00:00\",\"endTime\":\"06:00\",\"channelId\":\"vtv1\",\"encrypted\":false}]}");
        bodies.put("/live.txt", "junk before http://127.0.0.1:1/live.wav");
        server = TestSupport.serve(bodies);
        // the host config that names the stream headers of the server's host
        String hosts = "[{\"host\":\"localhost\",\"streamHeader\":[{\"name\":\"Origin\",\"value\":\"http://site\"}]}]";
        // Stored encrypted with the package key under "webAuthen" in crawledTokenPref, where the
        // activity finds per-host stream headers; commit() writes synchronously, so the value is
        // there before any activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("crawledTokenPref", 0).edit()
                .putString("webAuthen", ApiEndpoints.encrypt(hosts, ApiEndpoints.getPackageKey())).commit();
        // the stand-in grants exact alarms, as the system does once the user allows them
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Wraps the link in a channel whose id, name and vtId are all vtv1, the id used by the
     * schedule body and by the cache file TvProgram/vtv1.json checked later.
     */
    private VideoScheduleActivity open(ChannelLink link) throws InterruptedException {
        TiviChannel channel = new TiviChannel();
        channel.id = "vtv1";
        channel.name = "VTV1";
        channel.vtId = "vtv1";
        channel.links.add(link);
        return open(channel);
    }

    private VideoScheduleActivity open(TiviChannel channel) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoScheduleActivity.class)
                .putExtra("channel", channel).putExtra("userAgent", "TV247 player");
        // setup() drives create, start and resume, but the schedule and the stream resolve after
        // that, so without the wait below the adapter or the current media item could still be
        // null when a test reads them.
        VideoScheduleActivity activity = Robolectric.buildActivity(VideoScheduleActivity.class, intent).setup().get();
        RecyclerView schedule = activity.findViewById(R.id.scheduleView);
        TestSupport.settleUntil(() -> schedule.getAdapter() != null && activity.player.getCurrentMediaItem() != null);
        return activity;
    }

    @Test
    public void playsTheStreamListsTheDayAndSetsAlarms() throws Exception {
        ChannelLink stream = new ChannelLink();
        stream.type = "stream";
        stream.data = server.url("/live.wav").toString();
        VideoScheduleActivity activity = open(stream);

        // the stream link plays with the network type as its request parameter
        String playing = activity.player.getCurrentMediaItem().localConfiguration.uri.toString();
        assertTrue(playing, playing.startsWith(stream.data + "?network="));
        // its requests carry the app's user agent and the stream headers of its host
        RecordedRequest streamRequest = server.takeRequest();
        while (!streamRequest.getPath().startsWith("/live.wav")) {
            streamRequest = server.takeRequest();
        }
        assertEquals("TV247 player", streamRequest.getHeader("User-Agent"));
        assertEquals("http://site", streamRequest.getHeader("Origin"));

        // the day's programs, sorted by start
        RecyclerView schedule = activity.findViewById(R.id.scheduleView);
        assertEquals(2, schedule.getAdapter().getItemCount());
        assertEquals("Early", TestSupport.childText(schedule, 0, R.id.contentView).getText().toString());
        // kept for the day in the schedule cache
        assertTrue(new java.io.File(activity.getFilesDir(), "TvProgram/vtv1.json").length() > 0);

        // an alarm is set two minutes before the program, then cancelled
        TvProgram late = new TvProgram();
        late.airTime = "23:59";
        // Row 1 is Late once the list is sorted; the first click on its alarm view sets the alarm,
        // a later click cancels it.
        schedule.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.alarmView).performClick();
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        // The expected trigger is Late's air time from the same TvProgram.parseAirDate less 120000
        // ms, so 23:59 gives 23:57 of that day.
        assertEquals(TvProgram.parseAirDate(late).getTime() - 120000, alarm.getTriggerAtMs());

        // at the alarm the receiver posts the notice
        new ProgramReceiver().onReceive(activity, shadowOf(alarm.operation).getSavedIntent());
        Notification notice = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Late", notice.extras.getString(Notification.EXTRA_TEXT));

        // Lets the work posted by the first click finish before the second click on the same row,
        // which is the one that cancels the alarm.
        TestSupport.settle(100);
        schedule.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.alarmView).performClick();
        assertNull(shadowOf(alarms).getNextScheduledAlarm());

        // the like button makes the channel a favourite and tells the grid
        activity.findViewById(R.id.likeButton).performClick();
        // The calling grid learns of the change through the result's "favorite" extra; the channel
        // id is also added to the favoriteChannels set in channelPref.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("favorite", false));
        assertTrue(activity.getSharedPreferences("channelPref", 0).getStringSet("favoriteChannels", null).contains("vtv1"));

        // the full-screen view turns the screen and fills it with the player; back leaves full screen first
        View fullScreen = activity.findViewById(R.id.fullScreenView);
        fullScreen.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.GONE, fullScreen.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.playerView.getLayoutParams().height);
        // in full screen a single tap on the player hides the system bars, the next one shows them
        tap(activity.playerView);
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        tap(activity.playerView);
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Two taps, one hiding and one showing the bars, leave hideSystemUICount at 1 in
        // channelPref.
        assertEquals(1, activity.getSharedPreferences("channelPref", 0).getInt("hideSystemUICount", 0));
        activity.onBackPressed();
        assertEquals(View.VISIBLE, fullScreen.getVisibility());
        assertEquals((int) activity.getResources().getDimension(R.dimen.video_view_height), activity.playerView.getLayoutParams().height);
    }

    /**
     * A down at 0 ms and an up at 50 ms at the same point (10, 10): no movement and a short press,
     * which the player view must take as a single tap.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void withoutExactAlarmsTheUserIsAskedAndSentToTheSetting() throws Exception {
        // With exact alarms denied, a click on the alarm sets nothing and opens a dialog whose
        // positive button sends the user to the system's REQUEST_SCHEDULE_EXACT_ALARM setting.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        ChannelLink stream = new ChannelLink();
        stream.type = "stream";
        stream.data = server.url("/live.wav").toString();
        VideoScheduleActivity activity = open(stream);
        RecyclerView schedule = activity.findViewById(R.id.scheduleView);
        schedule.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.alarmView).performClick();
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle(100);
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", shadowOf(activity).getNextStartedActivity().getAction());

        // back from the setting with the permission granted, the alarm is set
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The saved state goes through a Parcel, as when the system kills and restores the
        // process; setDataPosition(0) rewinds it so Bundle.CREATOR reads from the start rather
        // than the end.
        Bundle saved = new Bundle();
        activity.onSaveInstanceState(saved);
        Parcel state = Parcel.obtain();
        saved.writeToParcel(state, 0);
        state.setDataPosition(0);
        // Once the permission is granted, onResume sets the alarm that was asked for before the
        // user left for the setting.
        activity.onResume();
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        // so it is where the system had closed the player meanwhile: on the reloaded day's own program
        ActivityController<VideoScheduleActivity> back = Robolectric.buildActivity(VideoScheduleActivity.class, activity.getIntent()).setup(Bundle.CREATOR.createFromParcel(state));
        RecyclerView reloaded = back.get().findViewById(R.id.scheduleView);
        TestSupport.settleUntil(() -> reloaded.getAdapter() != null);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        back.pause().stop().destroy();
        // The string set under the channel id vtv1 in channelPref holds one entry after both
        // activities, so the restored one did not record the alarm a second time.
        assertEquals(1, activity.getSharedPreferences("channelPref", 0).getStringSet("vtv1", null).size());
    }

    @Test
    public void resolvesAnApiLinkToTheUrlItsTextNames() throws Exception {
        ChannelLink api = new ChannelLink();
        api.type = "api";
        api.data = server.url("/live.txt").toString();
        // These headers go on the request for the text; "tv" here takes the place of the
        // "userAgent" extra that open() passes.
        api.parsedGuide = "User-Agent:tv";
        VideoScheduleActivity activity = open(api);
        assertEquals("http://127.0.0.1:1/live.wav", activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        okhttp3.mockwebserver.RecordedRequest request = server.takeRequest();
        while (!request.getPath().equals("/live.txt")) {
            request = server.takeRequest();
        }
        assertEquals("tv", request.getHeader("User-Agent"));

        // headers given as "Name:value;Name2:value2", where a part that names none is passed over
        api.parsedGuide = "Referer:http://site;;Accept";
        open(api);
        // Requests left over from the first open may still be queued; the loop skips to the next
        // live.txt request, which is this open's.
        request = server.takeRequest();
        while (!request.getPath().equals("/live.txt")) {
            request = server.takeRequest();
        }
        assertEquals("http://site", request.getHeader("Referer"));
    }

    @Test
    public void resolvesAnFptLinkThroughTheLinkApiWithTheLoadedToken() throws Exception {
        // Put after the server has started; the link's data URL points here, and the reply names
        // the fpt.mp4 URL the player must end up with.
        bodies.put("/fpt/vtv1", "{\"data\":{\"url\":\"http://127.0.0.1:1/fpt.mp4\"}}");
        TokenInfo token = new TokenInfo();
        token.token = "Bearer loaded";
        App.getInstance().setTvToken(token);
        ChannelLink fpt = new ChannelLink();
        fpt.type = "page";
        fpt.parsedMethod = 7;
        fpt.secondaryData = "fpt_vtv1";
        fpt.data = server.url("/fpt/vtv1").toString();
        VideoScheduleActivity activity = open(fpt);
        assertEquals("http://127.0.0.1:1/fpt.mp4", activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        RecordedRequest request = server.takeRequest();
        while (!request.getPath().equals("/fpt/vtv1")) {
            request = server.takeRequest();
        }
        // The header is exactly the token's text, so nothing is put in front of what setTvToken
        // was given.
        assertEquals("Bearer loaded", request.getHeader("Authorization"));
    }

    @Test
    public void eachChannelKeepsItsOwnDayScheduleAndAlarms() throws Exception {
        String[] shows = {"First show", "Second show"};
        VideoScheduleActivity[] players = new VideoScheduleActivity[shows.length];
        for (int i = 0; i < shows.length; i++) {
            // the schedule API answers with the day of the channel asked for
            bodies.put("/api/schedule", "{\"items\":{\"data\":[{\"date\":\"" + DateParser.today()
                    + "\",\"programs\":[{\"start_time\":\"23:59\",\"program_name\":\"" + shows[i] + "\"}]}]}}");
            TiviChannel channel = new TiviChannel();
            channel.id = "hp" + i;
            channel.scheduleUrl = "hp" + i;
            ChannelLink stream = new ChannelLink();
            stream.type = "stream";
            stream.data = server.url("/live.wav").toString();
            channel.links.add(stream);
            players[i] = open(channel);
            RecyclerView schedule = players[i].findViewById(R.id.scheduleView);
            assertEquals(shows[i], TestSupport.childText(schedule, 0, R.id.contentView).getText().toString());
            // each show gets its alarm, though both start in the same minute
            schedule.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.alarmView).performClick();
        }
        AlarmManager alarms = (AlarmManager) players[0].getSystemService(Context.ALARM_SERVICE);
        // AlarmManager replaces an alarm whose PendingIntent matches one already set, so two
        // alarms here show the two programs' intents differ although both start at 23:59.
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        // and cancelling one leaves the other
        TestSupport.settle(100);
        RecyclerView first = players[0].findViewById(R.id.scheduleView);
        // A second click on hp0's row cancels only hp0's alarm, leaving hp1's set.
        first.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.alarmView).performClick();
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }
}
