/*
 * Parses several responses fetched through Host into models, picks one item from each nested
 * structure, and adds a SeriesData filled by hand. Each model is round-tripped through a Bundle
 * written to a Parcel and read back. The private assertSame walks both objects by reflection: it
 * compares lists element by element and descends into any object whose class is in the data
 * package. A field that a model's parcel code leaves out, or reads in a different order than it
 * writes, therefore surfaces as a mismatch on that field.
 */
package com.welrato.criclive.data;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.welrato.criclive.Host;
import com.welrato.criclive.data.miniscore.MiniScoreCard;
import com.welrato.criclive.data.ranking.Ranking;
import com.welrato.criclive.data.records.Record;
import com.welrato.criclive.data.seriesstats.SeriesData;
import com.welrato.criclive.util.ResponseParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every model that a Bundle carries between screens comes back from a parcel with all its fields. */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    @Test
    public void bundledModelsSurviveAParcel() throws Exception {
        MiniScoreCard card = ResponseParser.parseMiniScoreCard(Host.get("/cbzandroid/3.0/match/2002/commentary.json"));
        Ranking ranking = ResponseParser.parseRanking(Host.get("/statistics/android/rankings/json"));
        Record record = ResponseParser.parseRecord(Host.get("/cbzandroid/top-stats"));
        // Each field of the hand-built row gets a distinct value, so two fields swapped in the
        // parcel order would not compare equal.
        SeriesData row = new SeriesData();
        row.setText1("1");
        row.setText2("2");
        row.setText3("3");
        row.setText4("4");
        row.setText5("5");
        row.setText6("6");
        row.setId("7");
        row.setImg("i");
        List<Parcelable> models = new ArrayList<>();
        models.add(ResponseParser.parseLiveMatches(Host.get("/cbzios/match/livematches")));
        models.add(card);
        models.add(ResponseParser.parseSchedule(Host.get("/cbzandroid/2.0/sch_calendar.json")));
        models.add(ranking.getTeam().getTEST().getTeamCurrentRanks().get(0));
        models.add(ranking.getPlayer().getODI().getBatting().getPlayerCurrentRanks().get(0));
        models.add(record.getTop_stats().getBattingStats().get(0));
        models.add(row);

        for (Parcelable model : models) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("model", model);
            Parcel parcel = Parcel.obtain();
            parcel.writeBundle(bundle);
            // Reading has to start at the beginning of the written data; without resetting the
            // position the read would start where writing ended.
            parcel.setDataPosition(0);
            // The model's own class loader lets the Bundle unmarshal the app's Parcelable classes.
            Bundle back = parcel.readBundle(model.getClass().getClassLoader());
            assertSame(model, back.getParcelable("model"));
        }
    }

    /** Compares field by field, into nested models and lists. */
    private static void assertSame(Object expected, Object actual) throws Exception {
        if (expected instanceof List) {
            List<?> e = (List<?>) expected;
            assertEquals(e.size(), ((List<?>) actual).size());
            for (int i = 0; i < e.size(); i++) {
                assertSame(e.get(i), ((List<?>) actual).get(i));
            }
        } else if (expected != null && expected.getClass().getName().startsWith("com.welrato.criclive.data")) {
            assertEquals(expected.getClass(), actual.getClass());
            for (Field field : expected.getClass().getDeclaredFields()) {
                // Static fields such as a CREATOR belong to the class rather than to the parceled
                // state, so they are skipped.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                assertSame(field.get(expected), field.get(actual));
            }
        } else {
            assertEquals(expected, actual);
        }
    }
}
