package schedule;

import com.brinotra.tvonline.hpmodel.TvProgram;

import java.util.ArrayList;
import java.util.List;

/**
 * One channel's programs for one day ("yyyy-MM-dd"). Gson reads and writes it as the cache file.
 */
public class DaySchedule {
    public String date;
    public String vtId;
    public String channelName;
    public String channelId;
    public List<TvProgram> programs = new ArrayList<>();

    public void setDate(String date) {
        this.date = date;
    }

    public List<TvProgram> getPrograms() {
        return programs;
    }

    public void setPrograms(List<TvProgram> programs) {
        this.programs = programs;
    }
}
