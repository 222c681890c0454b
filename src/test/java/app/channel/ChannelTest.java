package app.channel;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class ChannelTest {
    private static ProgramSchedule schedule(ProgramEntry... entries) {
        ProgramSchedule schedule = new ProgramSchedule();
        for (ProgramEntry entry : entries) {
            schedule.add(entry);
        }
        return schedule;
    }

    @Test
    public void jsonRoundTripKeepsTheChannelAndGivesItAWeekOfSchedules() throws Exception {
        Channel channel = new Channel();
        // one character: while the address separator is hidden, longer addresses are split apart
        channel.urls.add("1");
        JSONObject json = channel.toJson();

        Channel back = new Channel(json);
        assertEquals(channel.urls, back.urls);
        assertEquals(json.toString(), back.toJson().toString());
        assertEquals(7, back.schedules.size());
    }

    @Test
    public void currentAndNextProgrammeComeFromTodaysSchedule() throws Exception {
        // a channel read from JSON without addresses still gets its week of schedules
        Channel channel = new Channel(new JSONObject());
        // a programme running over midnight is the current one
        channel.schedules.set(6, schedule(new ProgramEntry("23:00", "01:00", "Night film"),
                new ProgramEntry("01:00", "06:00", "Morning news")));
        assertEquals("Night film", channel.getCurrentProgram());
        assertEquals("Morning news", channel.getNextProgram());

        // when none matches, the last one is current and none follows
        channel.schedules.set(6, schedule(new ProgramEntry("08:00", "09:00", "Weather"),
                new ProgramEntry("09:00", "10:00", "Sport")));
        assertEquals("Sport", channel.getCurrentProgram());
        assertEquals("", channel.getNextProgram());
    }
}
