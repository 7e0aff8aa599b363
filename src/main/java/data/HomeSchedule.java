package data;

import java.util.ArrayList;
import java.util.List;

/**
 * The program guide's home: its categories, each with its programs.
 */
public class HomeSchedule {
    public boolean show;
    public String datetime;
    public List<ScheduleCategory> categories = new ArrayList<>();
}
