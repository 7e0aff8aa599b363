/*
 * Shows a TV schedule taken from the "programList" argument in an expandable list, and lets the
 * user search it, open a program's channel and toggle a reminder alarm per program. The full list
 * stays in allPrograms, while the adapter shows either that list or a filtered copy. A program's
 * durationMinutes holds its alarm's request code after scheduling and 0 after cancelling, and
 * onDestroy writes the set codes to the "channelPref" preferences. When exact alarms are not
 * permitted, the program is parked in pendingAlarmProgram and the user is sent to system settings;
 * onResume then finishes the toggle.
 */
package app.schedule;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.ProgramGuideAdapter;
import app.channel.ChannelLoader;

import ads.Analytics;
import ads.AlertDialogs;
import ads.VietnameseNormalizer;

import com.brinotra.tvonline.activity.VideoScheduleActivity;
import com.brinotra.tvonline.hpmodel.TvProgram;
import com.brinotra.tvonline.model.TiviChannel;
import com.brinotra.tvonline.receiver.ProgramReceiver;
import com.tvonline.tv247.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

public class ProgramListFragment extends BaseScheduleFragment implements ProgramGuideAdapter.OnProgramActionListener {
    private SharedPreferences preferences;
    private ExpandableListView listView;
    private ProgramGuideAdapter adapter;
    private ArrayList<TvProgram> programs, allPrograms;
    /**
     * Position of the single expanded group, or -1 when none is open; scrollToGroup sets it and
     * searchPrograms resets it.
     */
    private int groupIndex = -1;
    /**
     * Program whose alarm toggle is waiting for the user to grant exact-alarm permission in
     * settings; onResume consumes it and clears it.
     */
    private TvProgram pendingAlarmProgram = null;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category_program_list, container, false);
        if (savedInstanceState != null) {
            // Restores a program that was parked before the fragment was recreated, for example
            // while the user was on the alarm permission screen.
            pendingAlarmProgram = savedInstanceState.getParcelable("selectedAlarmChannel");
        }

        listView = rootView.findViewById(R.id.listView);
        preferences = requireActivity().getSharedPreferences("channelPref", Context.MODE_PRIVATE);

        Bundle args = getArguments();
        if (args != null) {
            programs = args.getParcelableArrayList("programList");
            // The adapter and allPrograms are created only for a non-empty list. Otherwise
            // they stay null, and search, refresh and expansion return early.
            if (programs != null && programs.size() > 0) {
                adapter = new ProgramGuideAdapter(requireActivity(), programs, this);
                listView.setAdapter(adapter);
                allPrograms = new ArrayList<>(programs);
                // A program restored from saved state is a copy: its alarm goes on the list's own item.
                for (TvProgram program : programs) {
                    // A match needs equal title, airTime and thumbnail; if several items match,
                    // the last one wins.
                    if (pendingAlarmProgram != null && TextUtils.equals(program.title, pendingAlarmProgram.title)
                            && TextUtils.equals(program.airTime, pendingAlarmProgram.airTime)
                            && TextUtils.equals(program.thumbnail, pendingAlarmProgram.thumbnail)) {
                        pendingAlarmProgram = program;
                    }
                }
            }
        }

        //listener on group open
        listView.setOnGroupExpandListener(this::scrollToGroup);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        expandIfNeeded();
    }

    @Override
    public void onDestroy() {
        // Alarm codes are persisted before the fragment goes away; saveAlarms catches its own
        // errors, so super.onDestroy still runs.
        saveAlarms();
        super.onDestroy();
    }

    private void cancelAlarm(TvProgram program) {
        if (adapter == null) {
            return;
        }

        // The PendingIntent must match the scheduled one. Matching compares the component, data
        // and request code but ignores extras, so the stored code is what finds the alarm.
        TiviChannel channel = adapter.getChannelById(program.title);
        // If the channel cannot be found, nothing is cancelled and durationMinutes keeps its code.
        if (channel != null) {
            Intent intent = new Intent(requireActivity(), ProgramReceiver.class);
            intent.putExtra("programName", program.airTime);
            intent.putExtra("channelName", channel.name);
            // The data URI, "channel:" followed by the channel id, must equal the one built in
            // scheduleAlarm for the PendingIntent to match.
            intent.setData(Uri.parse("channel:" + channel.id));

            PendingIntent pi;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The request code is the value scheduleAlarm stored in durationMinutes.
                // FLAG_IMMUTABLE only exists from API 23, which is why the versions split here.
                pi = PendingIntent.getBroadcast(requireActivity().getApplicationContext(), program.durationMinutes, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pi = PendingIntent.getBroadcast(requireActivity().getApplicationContext(), program.durationMinutes, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            AlarmManager am = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
            if (am != null) {
                am.cancel(pi);
                // Zero marks the program as having no alarm: the next onAlarmClick schedules one,
                // and saveAlarms skips it.
                program.durationMinutes = 0;
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * For each program with a title and a positive alarm code, this adds "program_alarm_" plus the
     * code to the string set stored under the program's title. For example, code 28,333,333 adds
     * "program_alarm_28333333" to any entries already there. Programs without an alarm leave their
     * stored set unchanged.
     */
    private void saveAlarms() {
        try {
            // The full list: programs holds the current search's result.
            if (allPrograms != null) {
                for (TvProgram program : allPrograms) {
                    if (TextUtils.isEmpty(program.title)) {
                        continue;
                    }

                    // Copied because a set returned by getStringSet must not be modified in place.
                    HashSet<String> set = new HashSet<>(preferences.getStringSet(program.title, new HashSet<>()));
                    if (program.durationMinutes > 0) {
                        set.add("program_alarm_" + program.durationMinutes);
                        preferences.edit().remove(program.title).apply();
                        if (set.size() > 0) {
                            preferences.edit().putStringSet(program.title, set).apply();
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            // Any failure, including runtime errors, is only printed, so destruction continues.
            ex.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Set when the user was sent to the exact-alarm settings screen; now that they are back,
        // the toggle is retried.
        if (pendingAlarmProgram != null) {
            AlarmManager alarmManager = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
            boolean success;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The permission check exists only from API 31, and onAlarmClick parks a program
                // only there, so older versions never retry.
                success = alarmManager != null && alarmManager.canScheduleExactAlarms();
            } else {
                success = false;
            }

            if (success) {
                // A non-zero stored code means an alarm exists and is cancelled; zero means one is
                // scheduled.
                if (pendingAlarmProgram.durationMinutes != 0) {
                    cancelAlarm(pendingAlarmProgram);
                } else {
                    scheduleAlarm(pendingAlarmProgram);
                }
            }
        }

        // Cleared whether or not the retry ran, so coming back from settings without granting the
        // permission drops the request.
        pendingAlarmProgram = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a parked program survives recreation while the settings screen is in front.
        outState.putParcelable("selectedAlarmChannel", pendingAlarmProgram);
    }

    //reload channel list
    public void refreshList() {
        // Does nothing while detached, or when no adapter was created because the list was empty.
        if (isReady() && adapter != null) {
            adapter.loadChannels();
            adapter.notifyDataSetChanged();
        }
    }

    public void searchPrograms(final String query) {
        if (allPrograms == null || adapter == null || !isReady()) {
            return;
        }

        // When a group is open, filtering waits for the collapse callback, which removes itself
        // once it has filtered.
        if (groupIndex >= 0) {
            listView.setOnGroupCollapseListener(groupPosition -> onGroupCollapsed(query, groupPosition));
            listView.collapseGroup(groupIndex);
            groupIndex = -1;
        } else {
            filterPrograms(query);
        }
    }

    //collapse the group that is already open
    private void scrollToGroup(int groupPosition) {
        // Only one group stays open: expanding another group first collapses the previous one.
        if (groupIndex != -1 && groupPosition != groupIndex) {
            listView.collapseGroup(groupIndex);
        }

        groupIndex = groupPosition;
        // Scrolls so that the expanded group's header sits at the top of the list.
        listView.smoothScrollToPositionFromTop(groupPosition, 0);
    }

    private void onGroupCollapsed(String query, int groupPosition) {
        listView.setOnGroupCollapseListener(null);
        filterPrograms(query);
    }

    private void expandCurrentHourGroup() {
        Calendar c = Calendar.getInstance();
        // HOUR_OF_DAY runs from 0 to 23 in the device's time zone. At 14:30, the group for 14 is
        // looked up, and when indexOfGroup gives -1 the first group opens instead.
        int currentHour = c.get(Calendar.HOUR_OF_DAY);
        int idx = adapter.indexOfGroup(currentHour);
        if (idx > -1) {
            listView.expandGroup(idx);
        } else {
            listView.expandGroup(0);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void expandIfNeeded() {
        if (listView != null && adapter != null && programs != null && programs.size() > 0){
            // Posted so the expansion runs after the current UI-thread work, once the list holds
            // the adapter's latest data; expanding then calls scrollToGroup through the expand
            // listener.
            listView.post(this::expandCurrentHourGroup);
        }
    }

    /**
     * An empty or null query restores the full list. Otherwise a program stays when the
     * tone-stripped query occurs in its tone-stripped thumbnail or in its channel's tone-stripped
     * name, and programs whose channel lookup fails are dropped. The test is String.contains, a
     * plain substring match.
     */
    private void filterPrograms(String query){
        // Filter programs by query
        if (TextUtils.isEmpty(query)) {
            adapter.updatePrograms(allPrograms);
        } else {
            query = VietnameseNormalizer.stripVietnameseTones(query);
            ArrayList<TvProgram> result = new ArrayList<>();
            String programTitle;
            TvProgram program;
            String channelName;
            TiviChannel channel;
            for (int i = 0; i < allPrograms.size(); i++) {
                program = allPrograms.get(i);
                programTitle = VietnameseNormalizer.stripVietnameseTones(program.thumbnail);
                // The channel is looked up by program.title, as in the alarm methods.
                channel = adapter.getChannelById(program.title);
                if (channel == null) {
                    continue;
                }

                channelName = VietnameseNormalizer.stripVietnameseTones(channel.name);
                if (programTitle.contains(query) || channelName.contains(query)) {
                    result.add(program);
                }
            }

            adapter.updatePrograms(result);
        }
        // Reopens the current-hour group on the new content.
        expandIfNeeded();
    }

    /**
     * Sets an exact wake-up alarm two minutes before the program's parsed start, delivered to
     * ProgramReceiver with the thumbnail and channel name as extras. It returns without effect
     * when there is no adapter, no airTime, no parsable date or no channel.
     */
    private void scheduleAlarm(TvProgram program) {
        if (adapter == null) {
            return;
        }

        TiviChannel channel = adapter.getChannelById(program.title);
        String airTime = program.airTime;
        if (airTime == null || airTime.length() <= 0) {
            return;
        }

        Date d = TvProgram.parseAirDate(program);
        if (d != null && channel != null) {
            Intent intent = new Intent(requireActivity(), ProgramReceiver.class);
            intent.putExtra("programName", program.thumbnail);
            intent.putExtra("channelName", channel.name);
            intent.setData(Uri.parse("channel:" + channel.id));

            // The request code is the start time in whole minutes since the epoch. For example,
            // 1,700,000,000,000 ms gives 28,333,333. Programs starting in the same minute share a
            // code; the channel in the intent's data keeps those of two channels apart.
            int alarmCode = (int) (d.getTime() / (1000 * 60));
            PendingIntent pi;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pi = PendingIntent.getBroadcast(requireActivity().getApplicationContext(), alarmCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pi = PendingIntent.getBroadcast(requireActivity().getApplicationContext(), alarmCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            AlarmManager am = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
            if (am != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Fires 120,000 ms before the start; setExactAndAllowWhileIdle also fires
                    // while the device is in Doze, which exists only from API 23.
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, d.getTime() - 2 * 60 * 1000, pi);
                } else {
                    am.setExact(AlarmManager.RTC_WAKEUP, d.getTime() - 2 * 60 * 1000, pi);
                }

                // Storing the request code marks the alarm as set and lets cancelAlarm rebuild the
                // same PendingIntent.
                program.durationMinutes = alarmCode;
                adapter.notifyDataSetChanged();
                Toast.makeText(requireActivity().getApplicationContext(), getString(R.string.set_alarm_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAlarmClick(TvProgram program) {
        AlarmManager am = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }

        // Before API 31, exact alarms need no grant; from API 31, canScheduleExactAlarms must be
        // true, otherwise the user is asked.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && am.canScheduleExactAlarms()) ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // A positive stored code means an alarm is set, so the click turns it off.
            if (program.durationMinutes > 0) {
                cancelAlarm(program);
            } else {
                scheduleAlarm(program);
            }

        } else {
            AlertDialogs.showDialogById(requireActivity(),
                    R.string.app_name, R.string.ask_alarm_permission,
                    new AlertDialogs.DialogListener() {
                        @Override
                        public void onPositive(DialogInterface dialog) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                                        Uri.parse("package:" + requireActivity().getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Parked before leaving so onResume can finish the toggle when the
                                // user comes back.
                                pendingAlarmProgram = program;
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onNegative(DialogInterface dialog) {
                        }
                    });
        }
    }

    @Override
    public void onProgramClick(TvProgram program, TiviChannel channel) {
        if (ChannelLoader.isChannelCacheMissing()) {
            return;
        }

        if (channel != null) {
            //watch channel
            Intent intent = new Intent(requireActivity(),VideoScheduleActivity.class);
            // The channel object travels as the "channel" extra; analytics records the program's
            // thumbnail as the category and its title as the id.
            intent.putExtra("channel", channel);
            requireActivity().startActivity(intent);
            Analytics.getInstance().logEvent("select_program",
                    "item_category", program.thumbnail,
                    "item_id", program.title);
        }
    }
}
