package data;

import com.brinotra.tvonline.hpmodel.TvProgram;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCategory {
    public String id;
    public String title;
    public int order;
    public boolean disable;
    public List<TvProgram> programs = new ArrayList<>();
}
