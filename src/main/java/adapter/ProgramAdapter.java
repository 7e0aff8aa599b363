/*
 * Binds a list of programs, each carrying its start as minutes since midnight in channelNumber, to
 * rows shown as on air, upcoming or past against the device clock. isPlayingAt takes a program's
 * end from the next program's start, so the list must be in start order; it is static so other
 * code can ask the same question of a list. Row taps and alarm taps go to the listener, and a row
 * tap also hands over the activity's current channel.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinotra.tvonline.activity.ViewActivity;
import com.brinotra.tvonline.hpmodel.TvProgram;
import com.brinotra.tvonline.model.TiviChannel;
import com.tvonline.tv247.R;

import java.util.Calendar;
import java.util.List;

/**
 * The player screen's list of the day's programs (layout list_item), with an alarm toggle on each
 * program that has not started. A program's channelNumber is its start in minutes since midnight.
 */
public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder> {
    private final ViewActivity activity;
    private final List<TvProgram> programs;
    private final OnProgramActionListener listener;

    public interface OnProgramActionListener {
        void onProgramSelected(TvProgram program, TiviChannel channel);

        void onAlarmToggle(TvProgram program);
    }

    public ProgramAdapter(ViewActivity activity, List<TvProgram> programs, OnProgramActionListener listener) {
        this.activity = activity;
        this.programs = programs;
        this.listener = listener;
    }

    /**
     * Minutes since local midnight: 20:45 gives 20 * 60 + 45 = 1245, the same unit as
     * channelNumber.
     */
    private static int nowMinutes() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }

    /**
     * True when the program at index is on air: it has started and the next one has not (the last
     * one runs until midnight).
     */
    public static boolean isPlayingAt(List<TvProgram> programs, int index) {
        int now = nowMinutes();
        // With starts 1200 and 1290 and now 1250, index 0 ends at 1290 and is on air; the last
        // program always ends at 1440.
        int end = index + 1 < programs.size() ? programs.get(index + 1).channelNumber : 24 * 60;
        return programs.get(index).channelNumber <= now && now < end;
    }

    @NonNull
    @Override
    public ProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProgramViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramViewHolder holder, int position) {
        TvProgram program = programs.get(position);
        boolean playing = isPlayingAt(programs, position);
        // A program whose start equals now counts as playing, not upcoming, so its alarm toggle
        // hides once it starts.
        boolean upcoming = program.channelNumber > nowMinutes();
        holder.startTime.setText(program.airTime);
        holder.endTime.setText(program.description);
        holder.contentView.setText(program.thumbnail);
        holder.liveIcon.setVisibility(playing ? View.VISIBLE : View.GONE);
        // Only past programs get the cover.
        holder.coverView.setVisibility(playing || upcoming ? View.GONE : View.VISIBLE);
        holder.alarmView.setVisibility(upcoming ? View.VISIBLE : View.GONE);
        // The icon follows durationMinutes: a value above zero shows the alarm as set.
        holder.alarmView.setImageResource(program.durationMinutes > 0 ? R.drawable.ic_alarm_on : R.drawable.ic_alarm_off);
        holder.alarmView.setOnClickListener(v -> listener.onAlarmToggle(program));
        // activity.channel is read when the row is tapped, not when it is bound.
        holder.itemView.setOnClickListener(v -> listener.onProgramSelected(program, activity.channel));
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    static class ProgramViewHolder extends RecyclerView.ViewHolder {
        final TextView startTime;
        final TextView endTime;
        final TextView contentView;
        final ImageView liveIcon;
        final ImageView alarmView;
        final View coverView;

        ProgramViewHolder(View view) {
            super(view);
            startTime = view.findViewById(R.id.startTime);
            endTime = view.findViewById(R.id.endTime);
            contentView = view.findViewById(R.id.contentView);
            liveIcon = view.findViewById(R.id.liveIcon);
            alarmView = view.findViewById(R.id.alarmView);
            coverView = view.findViewById(R.id.coverView);
            // The list_item layout holds these views but program rows don't use them, so each
            // holder hides them once when it is created.
            view.findViewById(R.id.seekBar).setVisibility(View.GONE);
            view.findViewById(R.id.imageView).setVisibility(View.GONE);
            view.findViewById(R.id.progressBar).setVisibility(View.GONE);
            view.findViewById(R.id.channelName).setVisibility(View.GONE);
        }
    }
}
