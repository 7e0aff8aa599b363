package schedule;

import java.util.List;

public class ScheduleResponse {
    private String message;
    private int serverTime;
    private int status;
    private List<DaySchedule> days;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setServerTime(int serverTime) {
        this.serverTime = serverTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DaySchedule> getDays() {
        return days;
    }

    public void setDays(List<DaySchedule> days) {
        this.days = days;
    }
}
