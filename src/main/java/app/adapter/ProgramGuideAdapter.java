/*
 * Feeds an expandable list with a TV program guide. Programs are bucketed by the hour of their
 * start time; each hour is a group, in ascending order, and each program in it is a child row. The
 * constructor fills a channel map from the app's channel list and then groups the programs.
 * getChildView joins each program to its channel through that map, draws on-air progress from the
 * current clock and decides whether an alarm icon is shown. Taps on a row or its alarm icon go to
 * an optional listener, and updatePrograms replaces the data and regroups it.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.ApiEndpoints;
import ads.ImageLoader;

import app.channel.ChannelLoader;

import com.brinotra.tvonline.App;
import com.brinotra.tvonline.hpmodel.TvProgram;
import com.brinotra.tvonline.model.TiviChannel;
import com.tvonline.tv247.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ProgramGuideAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final LayoutInflater inflater;

    /**
     * This is the same list object the caller passed in, not a copy, so updatePrograms clearing
     * and refilling it changes the caller's list too.
     */
    private final List<TvProgram> programs;

    /**
     * Channels are keyed by their id, and rows look one up using the program's title field. When
     * two channels share an id, the one put last stays.
     */
    private final HashMap<String, TiviChannel> channelsById;

    /**
     * The TreeMap keeps hour keys sorted, so group 0 is the earliest hour present. getGroup,
     * getChild, getChildrenCount and indexOfGroup all rely on that order.
     */
    private final Map<Integer, List<TvProgram>> programsByHour;

    /**
     * May be null; both click handlers check it before forwarding.
     */
    private final OnProgramActionListener listener;

    /**
     * The maps are created before loadChannels and groupPrograms run, because both of those write
     * into them.
     */
    public ProgramGuideAdapter(@NonNull Context context, @NonNull List<TvProgram> programs, @Nullable OnProgramActionListener listener) {
        this.channelsById = new HashMap<>();
        this.programsByHour = new TreeMap<>();
        this.programs = programs;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        loadChannels();
        groupPrograms();
    }

    /**
     * Ids are declared unstable in hasStableIds, so every child reports 0.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ProgramViewHolder holder;

        // Each inflated row gets a holder stored as its tag, so a recycled row skips the
        // findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item, parent, false);
            holder = new ProgramViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProgramViewHolder) convertView.getTag();
            convertView = holder.rootView;
        }

        final TvProgram program = getChild(groupPosition, childPosition);

        // getChild returns null only when no list exists for the hour; the row is then returned
        // without being bound.
        if (program == null) return convertView;

        // airTime is shown as the start, description as the end and thumbnail as the text;
        // updateProgress parses the same two time fields.
        holder.startTime.setText(program.airTime);
        holder.endTime.setText(program.description);
        holder.contentView.setText(program.thumbnail);
        // The name and logo are hidden first because a recycled row may still show the previous
        // program's channel; they come back only when a channel is found.
        holder.channelName.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.INVISIBLE);
        // Returning true from the touch listener consumes every event, so the bar only displays
        // progress and can't be dragged.
        holder.seekBar.setOnTouchListener((v, event) -> consumeTouch(v, event));

        // The channel list may not have been available when the adapter was created
        if (channelsById.isEmpty()) {
            loadChannels();
        }

        // Update channel logo and channel name
        final TiviChannel ch = channelsById.get(program.title);
        // Without a matching channel, the name and logo stay hidden from the reset above.
        if (ch != null) {
            String chName = ch.name;
            holder.channelName.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.VISIBLE);

            // A link with no '/' or '-' is read as a comma list of weekday numbers. For example,
            // "1,7" appends the sunday and saturday strings and the every_week string to the
            // channel name.
            if (!TextUtils.isEmpty(program.link) && !program.link.contains("/") && !program.link.contains("-")) {
                chName = chName + " " + formatDays(program.link);
            }

            holder.channelName.setText(chName);
            loadChannelLogo(holder, ch);
        }

        updateProgress(holder, program);

        // Listeners are rebound on every bind so they capture this row's program and channel
        // rather than a recycled row's. ch may be null here.
        holder.alarmView.setOnClickListener((View v) -> onProgramClicked(program, v));
        holder.rootView.setOnClickListener((View v) -> onProgramChannelClicked(program, ch, v));

        // While the channel cache is missing, channels with groupId 5 have their name and logo
        // hidden again, even though they were found.
        if (ChannelLoader.isChannelCacheMissing()) {
            if (ch != null && ch.groupId == 5) {
                holder.channelName.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.INVISIBLE);
            }
        }

        // The alarm icon appears only for programs isUpcoming accepts. A durationMinutes above
        // zero selects the alarm-on image.
        if (isUpcoming(program)) {
            holder.alarmView.setVisibility(View.VISIBLE);
            if (program.durationMinutes > 0) {
                holder.alarmView.setImageResource(R.drawable.ic_alarm_on);
            } else {
                holder.alarmView.setImageResource(R.drawable.ic_alarm_off);
            }
        } else {
            holder.alarmView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Fills the seek bar, live icon and cover for one row from the current time of day in minutes.
     * If the program is on air, progress is the elapsed share. For 20:00 to 21:00 at 20:15, begin
     * 1200, end 1260 and now 1215 give 15 * 100 / 60 = 25.
     */
    private void updateProgress(ProgramViewHolder holder, TvProgram program) {
        int begin = parseMinutes(program.airTime);
        int end = parseMinutes(program.description);
        // a program that ends after midnight ends the next day
        if (end >= 0 && end < begin) {
            // For example, 23:30 to 00:30 gives begin 1410 and end 30 + 1440 = 1470.
            end += 24 * 60;
        }
        Calendar calendar = Calendar.getInstance();
        int minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        // All three indicators are reset first so a recycled row loses its old state; cases that
        // match none of the branches below keep this reset look.
        holder.seekBar.setProgress(0);
        holder.coverView.setVisibility(View.GONE);
        holder.liveIcon.setVisibility(View.GONE);

        // With a day list, a program not scheduled today keeps zero progress and no live or
        // finished mark. "0" matches any day. DAY_OF_WEEK runs from 1 for Sunday to 7 for
        // Saturday, the same numbering formatDays uses.
        if (!TextUtils.isEmpty(program.link) && !program.link.contains("/") && !program.link.contains("-")) {
            String today = "" + Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            boolean match = false;
            String[] days = program.link.split(",");

            for (String day : days) {
                if (today.equalsIgnoreCase(day.trim()) || "0".equalsIgnoreCase(day.trim())) {
                    match = true;
                    break;
                }
            }

            if (!match) return;
        }

        // end > begin leaves out zero-length programs, whose progress would divide by zero.
        if ((begin <= minutes && minutes <= end) && (end > begin)) {
            // Currently on air
            holder.liveIcon.setVisibility(View.VISIBLE);
            holder.seekBar.setProgress((int) ((minutes - begin) * 100f / (end - begin)));
        } else if (minutes > end) {
            holder.seekBar.setProgress(100);
            holder.coverView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Converts "HH:mm" to minutes since midnight; for example, "07:45" gives 465. Empty input
     * gives -1. Input without exactly one colon, or with a non-numeric part, gives -2.
     */
    private int parseMinutes(String s) {
        if (TextUtils.isEmpty(s)) {
            return -1;
        }

        final String[] parts = s.split(":");
        int minutes = -2;

        if (parts.length == 2) {
            try {
                minutes = Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return minutes;
    }

    /**
     * Appends each program to the list for its start hour, keeping the order of programs within an
     * hour. Programs with an empty airTime join no group and are never shown.
     */
    private void groupPrograms() {
        for (TvProgram p : programs) {
            if (!TextUtils.isEmpty(p.airTime)) {
                String[] airTime = p.airTime.split(":");
                int hour = 0;

                try {
                    // Only the part before the first colon is read. If it doesn't parse, the
                    // program falls into hour 0.
                    hour = Integer.parseInt(airTime[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                List<TvProgram> tvPrograms = programsByHour.get(hour);

                if (tvPrograms == null) {
                    tvPrograms = new ArrayList<>();
                    programsByHour.put(hour, tvPrograms);
                }

                // Add to hour group
                tvPrograms.add(p);
            }
        }
    }

    /**
     * Gives "" for empty input or input containing '/' or '-', and the every_day string for a lone
     * "0". Otherwise it returns the day names joined by ", " and followed by the every_week
     * string. For example, "2,4" gives the monday and wednesday strings.
     */
    private String formatDays(String items) {
        if (TextUtils.isEmpty(items) || items.contains("/") || items.contains("-")) return "";
        String ret = "";
        String[] days = items.split(",");

        if (days.length == 1 && "0".equalsIgnoreCase(days[0].trim())) {
            return context.getString(R.string.every_day);
        }

        // split drops trailing empty strings, so input made only of commas, such as ",", yields an
        // empty array and ends here.
        if (days.length < 1) {
            return ret;
        }

        for (int i = 0, len = days.length; i < len; i++) {
            String day = days[i].trim();

            // Numbering matches Calendar.DAY_OF_WEEK: 1 is Sunday and 7 is Saturday. A token
            // outside 1 to 7 adds no name.
            if ("1".equalsIgnoreCase(day)) {
                ret += context.getString(R.string.sunday);
            } else if ("2".equalsIgnoreCase(day)) {
                ret += context.getString(R.string.monday);
            } else if ("3".equalsIgnoreCase(day)) {
                ret += context.getString(R.string.tuesday);
            } else if ("4".equalsIgnoreCase(day)) {
                ret += context.getString(R.string.wednesday);
            } else if ("5".equalsIgnoreCase(day)) {
                ret += context.getString(R.string.thursday);
            } else if ("6".equalsIgnoreCase(day)) {
                ret += context.getString(R.string.friday);
            } else if ("7".equalsIgnoreCase(day)) {
                ret += context.getString(R.string.saturday);
            }

            // The separator is added after every token but the last, even an unrecognised one. So
            // "1,9" gives the sunday string followed by ", ".
            if (i < len - 1) {
                ret += ", ";
            }
        }

        if (ret.length() > 0) {
            ret = ret + " " + context.getString(R.string.every_week);
        }

        return ret;
    }

    /**
     * Compares channelNumber with the current minute of the day. Without a day list that
     * comparison is the whole test. With one, it applies only when today or "0" is listed; any
     * other day gives false.
     */
    private boolean isUpcoming(TvProgram p) {
        if (TextUtils.isEmpty(p.link) || p.link.contains("/") || p.link.contains("-")) {
            Calendar calendar = Calendar.getInstance();
            int minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

            return p.channelNumber > minutes;
        }

        String today = "" + Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        String[] days = p.link.split(",");

        for (String day : days) {
            if (today.equalsIgnoreCase(day.trim()) || "0".equalsIgnoreCase(day.trim())) {
                Calendar calendar = Calendar.getInstance();
                int minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

                return p.channelNumber > minutes;
            }
        }

        return false;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The key set is copied to an array on each call to find the hour at this position. A
        // position outside the group range throws.
        Integer hour = (Integer) programsByHour.keySet().toArray()[groupPosition];
        List<TvProgram> list = programsByHour.get(hour);

        if (list != null) {
            return list.size();
        }

        return 0;
    }

    @Override
    public int getGroupCount() {
        return programsByHour.keySet().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
            convertView = holder.rootView;
        }

        // The group label is the hour with an "h" suffix; hour 7 shows as "7h", with no zero
        // padding.
        holder.title.setText(getGroup(groupPosition) + "h");
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Returns null for an unknown id, or while the channel list has not been loaded.
     */
    public TiviChannel getChannelById(String id) {
        return channelsById.get(id);
    }

    @Override
    public TvProgram getChild(int groupPosition, int childPosition) {
        // Uses the same position-to-hour lookup as getChildrenCount; a child position beyond the
        // hour's list throws.
        Integer hour = (Integer) programsByHour.keySet().toArray()[groupPosition];
        List<TvProgram> list = programsByHour.get(hour);

        if (list != null) {
            return list.get(childPosition);
        }

        return null;
    }

    @Override
    public Integer getGroup(int groupPosition) {
        return (Integer) programsByHour.keySet().toArray()[groupPosition];
    }

    /**
     * Returns the group position for the given hour, or -1 when no program starts in that hour.
     */
    public int indexOfGroup(int startHour) {
        Integer[] groupIds = programsByHour.keySet().toArray(new Integer[0]);

        for (int i = 0, length = groupIds.length; i < length; i++) {
            int hour = groupIds[i];

            if (hour == startHour) {
                return i;
            }
        }

        return -1;
    }

    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Tapping the alarm icon forwards only the program.
     */
    private void onProgramClicked(TvProgram program, View v) {
        if (listener != null) {
            listener.onAlarmClick(program);
        }
    }

    /**
     * Tapping the row forwards the program with its channel, which is null when the lookup failed
     * at bind time.
     */
    private void onProgramChannelClicked(TvProgram program, TiviChannel ch, View v) {
        if (listener != null) {
            listener.onProgramClick(program, ch);
        }
    }

    /**
     * Adds every channel from the app's list to the map and does nothing while that list is null.
     * That is why getChildView calls it again while the map is empty. Repeated calls only
     * overwrite entries with the same id.
     */
    public void loadChannels() {
        // Build channel map if the channel list is available
        if (App.getInstance().getChannels() != null) {
            Iterator<TiviChannel> itr = App.getInstance().getChannels().iterator();

            while (itr.hasNext()) {
                TiviChannel ch = itr.next();
                channelsById.put(ch.id, ch);
            }
        }
    }

    /**
     * First loads logoUrl with no cache name, showing the row's spinner on start and hiding it on
     * success. On failure, it retries once with logoPath, and every path of that retry hides the
     * spinner.
     */
    private void loadChannelLogo(ProgramViewHolder holder, TiviChannel ch) {
        final TiviChannel channel = ch;

        ImageLoader.loadImageWithCallback(context, holder.imageView, ch.logoUrl, null, R.mipmap.ic_launcher, true, new ImageLoader.LoadCallback() {
            @Override
            public void onStart() {
                holder.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess() {
                holder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                // With no logoPath there is nothing to retry, so the spinner stops at once.
                if (channel.logoPath != null && channel.logoPath.length() > 0) {
                    try {
                        // If logoUrl is null, trim throws; the outer catch then logs the error and
                        // hides the spinner.
                        String cacheName = ApiEndpoints.logoCacheName(channel.logoUrl.trim());
                        String imgLink = channel.logoPath;

                        // A relative logoPath is joined to the icons domain; for example, "a.png"
                        // becomes the domain followed by "/a.png".
                        if (!imgLink.startsWith("http://") && !imgLink.startsWith("https://")) {
                            try {
                                String iconsDomain = App.getInstance().getIconsDomain();

                                // When the app has no icons domain yet, one is built from the
                                // default domain and stored on the App instance so later rows
                                // reuse it.
                                if (iconsDomain == null || iconsDomain.length() < 1) {
                                    iconsDomain = ApiEndpoints.buildUrl("", ApiEndpoints.getDefaultDomain());
                                    App.getInstance().setIconsDomain(iconsDomain);
                                }

                                imgLink = iconsDomain.concat("/").concat(imgLink);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }

                        // Retry with the channel's icon path
                        ImageLoader.loadImageWithCallback(context, holder.imageView, imgLink, cacheName, R.mipmap.ic_launcher, true, new ImageLoader.LoadCallback() {

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess() {
                                holder.progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                holder.progressBar.setVisibility(View.GONE);
                            }
                        });
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        holder.progressBar.setVisibility(View.GONE);
                    }
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * fresh must be a different list object, because programs is cleared before copying from it.
     * The hour map is emptied before regrouping so hours with no programs left disappear, and then
     * the list is told to redraw.
     */
    public void updatePrograms(List<TvProgram> fresh) {
        programs.clear();
        programs.addAll(fresh);
        programsByHour.clear();
        groupPrograms();
        notifyDataSetChanged();
    }

    /**
     * Caches the group row's title view so recycled group rows skip the lookup.
     */
    private static class GroupViewHolder {

        TextView title;
        View rootView;

        GroupViewHolder(View rootView) {
            this.rootView = rootView;
            title = rootView.findViewById(R.id.listTitle);
        }
    }

    /**
     * Holds every view of a program row, looked up once when the row is inflated.
     */
    private static class ProgramViewHolder {

        TextView startTime;
        TextView endTime;
        SeekBar seekBar;
        ImageView liveIcon;
        View rootView;
        TextView contentView;
        ImageView alarmView;
        ImageView imageView;
        TextView channelName;
        View progressBar;
        View coverView;

        ProgramViewHolder(View rootView) {
            this.rootView = rootView;
            startTime = rootView.findViewById(R.id.startTime);
            endTime = rootView.findViewById(R.id.endTime);
            seekBar = rootView.findViewById(R.id.seekBar);
            liveIcon = rootView.findViewById(R.id.liveIcon);
            contentView = rootView.findViewById(R.id.contentView);
            alarmView = rootView.findViewById(R.id.alarmView);
            imageView = rootView.findViewById(R.id.imageView);
            channelName = rootView.findViewById(R.id.channelName);
            progressBar = this.rootView.findViewById(R.id.progressBar);
            coverView = this.rootView.findViewById(R.id.coverView);
        }
    }

    /**
     * Receives row taps; either callback may get a program whose channel is unknown.
     */
    public interface OnProgramActionListener {

        void onAlarmClick(TvProgram program);

        void onProgramClick(TvProgram program, TiviChannel ch);
    }
}
