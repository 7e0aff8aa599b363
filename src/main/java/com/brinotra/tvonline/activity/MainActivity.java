/*
 * Builds the home screen: a four-column channel grid whose header rows span the full width, a
 * football match list, and a guide area filled with one program page per schedule category.
 * ChannelLoader reports channels and metadata through the Callback methods; only the final load
 * starts ad loading and the football fetch, whose matches fill the match list. HomeScheduleTask
 * fetches the schedule in the background and showGuide adds the pages, which the search box then
 * filters together. Match alarms are tracked on each SoccerChannel's alarmId.
 */
package com.brinotra.tvonline.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinotra.tvonline.App;
import com.brinotra.tvonline.hpmodel.TvProgram;
import com.brinotra.tvonline.model.ChannelMetadata;
import com.brinotra.tvonline.model.FootballNews;
import com.brinotra.tvonline.model.FootballOdds;
import com.brinotra.tvonline.model.FootballVideo;
import com.brinotra.tvonline.model.SoccerChannel;
import com.brinotra.tvonline.model.TiviChannel;
import com.brinotra.tvonline.receiver.ProgramReceiver;
import com.tvonline.tv247.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ads.AdManager;
import ads.AlertDialogs;
import ads.Analytics;
import ads.LinkUtils;
import app.adapter.ChannelAdapter;
import app.adapter.SoccerMatchAdapter;
import app.channel.ChannelLoader;
import app.channel.FootballDataLoader;
import app.schedule.ProgramListFragment;
import data.HomeSchedule;
import data.ScheduleCategory;

/**
 * The launcher: the channel grid with its favourites, the football list and one program guide
 * page for each category of the home schedule.
 */
public class MainActivity extends FragmentActivity implements ChannelLoader.Callback,
        FootballDataLoader.FootballDataListener, SoccerMatchAdapter.OnMatchActionListener {
    private static final int SPAN_COUNT = 4;

    private ChannelAdapter channelAdapter;
    private AdManager adManager;
    private RecyclerView matchList;
    /**
     * Every page added by showGuide, kept so search text and channel refreshes reach each one.
     */
    private final List<ProgramListFragment> guidePages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adManager = new AdManager(this);
        channelAdapter = new ChannelAdapter(this, new ArrayList<>());
        channelAdapter.setAdManager(adManager);
        // A grid selection is logged and then asks the ad manager for an interstitial.
        channelAdapter.setSelectionListener(this::onChannelSelected);
        RecyclerView grid = findViewById(R.id.channelGrid);
        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows take all four columns, so each sits on a row of its own; channel
                // cells take one column each.
                return channelAdapter.isHeader(position) ? SPAN_COUNT : 1;
            }
        });
        grid.setLayoutManager(layoutManager);
        grid.setAdapter(channelAdapter);
        matchList = findViewById(R.id.matchList);
        matchList.setLayoutManager(new LinearLayoutManager(this));
        EditText searchView = findViewById(R.id.searchView);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change reapplies the whole text to every page; pages added later start
                // unfiltered.
                for (ProgramListFragment page : guidePages) {
                    page.searchPrograms(s.toString());
                }
            }
        });
        // Both loads start here and report back independently, so the guide may appear before or
        // after the channels.
        new ChannelLoader(this, this).execute();
        new HomeScheduleTask(this).execute();
    }

    private void onChannelSelected(TiviChannel channel) {
        Analytics.getInstance().logChannelSelected(channel.id, channel.name);
        adManager.showInterstitial();
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onChannelsLoaded(ChannelMetadata metadata, List<TiviChannel> channels, boolean finishLoad) {
        // An offline refresh gives null: the list already shown stays.
        if (channels != null) {
            // The list is stored in App before the adapter and the guide pages update.
            App.getInstance().setChannels(channels);
            channelAdapter.updateChannels(channels);
            for (ProgramListFragment page : guidePages) {
                page.refreshList();
            }
        }
        if (metadata != null) {
            // The user agent goes to the adapter whenever metadata arrives, even on loads that are
            // not final.
            channelAdapter.setUserAgent(metadata.userAgent);
        }
        if (finishLoad) {
            // Ads load only on the final callback, not on intermediate ones.
            adManager.loadAdByType();
            adManager.loadNativeAd();
            // The metadata's soccerUrl
            if (metadata != null && !TextUtils.isEmpty(metadata.soccerUrl)) {
                // A new loader runs for each final callback that carries a soccerUrl; its matches
                // come back through onChannelsLoaded(List).
                FootballDataLoader loader = new FootballDataLoader(this);
                loader.setUrl(metadata.soccerUrl);
                loader.execute();
            }
        }
    }

    @Override
    public void onChannelsLoaded(List<SoccerChannel> channelList) {
        if (channelList != null) {
            // Each result replaces the adapter; a null list keeps the current one.
            matchList.setAdapter(new SoccerMatchAdapter(this, channelList, this));
        }
    }

    @Override
    public void onOddsLoaded(FootballOdds result) {
    }

    @Override
    public void onNewsLoaded(FootballNews result) {
    }

    @Override
    public void onVideoLoaded(FootballVideo result) {
    }

    /**
     * Sets a reminder two minutes before the match, as the program alarms do, keeping its request
     * code in alarmId; the second tap cancels it.
     */
    @Override
    public void onAlarmToggle(SoccerChannel channel) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Date start = ChannelAdapter.parseMatchTime(channel);
        // A match without a parseable start time, or a device without an alarm service, gets no
        // alarm.
        if (alarmManager == null || start == null) {
            return;
        }
        // From Android 12 exact alarms need the user's permission; without it the dialog offers
        // the system settings page and the tap does nothing else.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            AlertDialogs.showDialogById(this, R.string.app_name, R.string.ask_alarm_permission, new AlertDialogs.DialogListener() {
                @Override
                public void onPositive(DialogInterface dialog) {
                    startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + getPackageName())));
                }

                @Override
                public void onNegative(DialogInterface dialog) {
                }
            });
            return;
        }
        // A new alarm's request code is the start in minutes since the epoch, so a start of
        // 6000000 ms gives 100. A set alarm reuses its stored code so the cancel below matches the
        // same PendingIntent.
        int alarmCode = channel.alarmId != 0 ? channel.alarmId : (int) (start.getTime() / 60000);
        // The data URI makes intents for different channels distinct even when their request codes
        // match.
        Intent intent = new Intent(this, ProgramReceiver.class)
                .putExtra("programName", channel.team1 + " - " + channel.team2)
                .putExtra("channelName", channel.name)
                .setData(Uri.parse("channel:" + channel.id));
        // FLAG_IMMUTABLE exists from Android 6 and is required from Android 12;
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), alarmCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        // A nonzero alarmId means this match's alarm is set, so this tap cancels it.
        if (channel.alarmId != 0) {
            alarmManager.cancel(pendingIntent);
            channel.alarmId = 0;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // RTC_WAKEUP fires at wall-clock time and wakes the device; the idle variant still
                // fires in Doze from Android 6.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, start.getTime() - 120000, pendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, start.getTime() - 120000, pendingIntent);
            }
            // Storing the code marks the match as set for the next tap and for the adapter's
            // redraw.
            channel.alarmId = alarmCode;
            Toast.makeText(getApplicationContext(), R.string.set_alarm_msg, Toast.LENGTH_SHORT).show();
        }
        // Redraws every row so the match's alarm state shows.
        matchList.getAdapter().notifyDataSetChanged();
    }

    /** The grid's tap: the same check that a match has started. */
    @Override
    public void onMatchClick(SoccerChannel channel) {
        channelAdapter.onChannelClick(channel, null);
    }

    /** Adds a guide page with the category's programs, each with its start in minutes. */
    void showGuide(HomeSchedule schedule) {
        LinearLayout guideLayout = findViewById(R.id.guideLayout);
        for (ScheduleCategory category : schedule.categories) {
            // The copy is a new list, but its TvProgram objects are the category's own, so the
            // start minutes set below change them too.
            ArrayList<TvProgram> programs = new ArrayList<>(category.programs);
            for (TvProgram program : programs) {
                // "20:45" splits into two parts and gives 1245; a null airTime or any other shape
                // leaves channelNumber as it was.
                String[] hm = program.airTime != null ? program.airTime.split(":") : new String[0];
                try {
                    if (hm.length == 2) {
                        program.channelNumber = Integer.parseInt(hm[0].trim()) * 60 + Integer.parseInt(hm[1].trim());
                    }
                } catch (NumberFormatException e) {
                    // A part that is not a number is logged and the program keeps its previous
                    // start.
                    e.printStackTrace();
                }
            }
            TextView title = new TextView(this);
            title.setText(category.title);
            guideLayout.addView(title);
            FrameLayout container = new FrameLayout(this);
            // Each container needs its own id for the fragment transaction to target it.
            container.setId(View.generateViewId());
            // Height 0 with weight 1 shares the layout's height equally among the guide pages.
            guideLayout.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            Bundle args = new Bundle();
            // This needs TvProgram to be Parcelable, and the page must read the list under this
            // key.
            args.putParcelableArrayList("programList", programs);
            ProgramListFragment page = new ProgramListFragment();
            page.setArguments(args);
            // The page is listed before its transaction runs, since commit only schedules it, so
            // search and refresh calls can reach it before it is attached.
            guidePages.add(page);
            getSupportFragmentManager().beginTransaction().add(container.getId(), page).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 99 is the request code of the player screen, whose result carries the channel and its
        // new favourite flag.
        if (requestCode == 99 && resultCode == RESULT_OK && data != null) {
            TiviChannel channel = data.getParcelableExtra("channel");
            if (channel != null) {
                channelAdapter.setFavorite(channel, data.getBooleanExtra("favorite", false));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.resumeIronSource(this);
    }

    @Override
    protected void onPause() {
        // The ad SDK is paused before the activity's own pause, the reverse of the resume order.
        adManager.pauseIronSource(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Ads are destroyed before the activity so they do not outlive it.
        adManager.destroyInterstitials();
        adManager.destroyNativeAds();
        super.onDestroy();
    }

    /** Fetches the guide's home schedule off the main thread. */
    private static class HomeScheduleTask extends AsyncTask<Void, Void, HomeSchedule> {
        /**
         * A weak reference lets the activity be collected if it is destroyed while the fetch runs.
         */
        private final WeakReference<MainActivity> activityRef;

        HomeScheduleTask(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected HomeSchedule doInBackground(Void... voids) {
            try {
                return LinkUtils.fetchHomeSchedule();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(HomeSchedule schedule) {
            MainActivity activity = activityRef.get();
            // A result that arrives after the activity is gone or finishing is dropped.
            if (schedule != null && activity != null && !activity.isFinishing()) {
                activity.showGuide(schedule);
            }
        }
    }
}
