/*
 * One test round-trips a WeightDate through the Gson that CommonUtils.createGson builds. It checks
 * the exact JSON written and the Date read back from a number and from ISO-8601 UTC text with and
 * without milliseconds.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import app.util4.CommonUtils;
import de.talmeria.common.data.user.MiscData;
import de.talmeria.common.data.user.miscdate.WeightDate;

/** The app's JSON form (CommonUtils.createGson): @Expose fields only, dates as epoch ms, read back also from UTC text. */
@RunWith(RobolectricTestRunner.class)
public class GsonSetupTest {

    @Test
    public void datesAreWrittenAsMillisAndReadBackInEachForm() {
        Gson gson = CommonUtils.createGson();
        WeightDate weighIn = new WeightDate(new Date(1_700_000_000_123L), 80f);
        weighIn.setMiscDataWeight(new MiscData());
        String json = gson.toJson(weighIn);
        // Only date and weight are written, and the date is epoch milliseconds.
        assertEquals("{\"date\":1700000000123,\"weight\":80.0}", json);
        assertEquals(weighIn.getDate(), gson.fromJson(json, WeightDate.class).getDate());
        assertEquals(1_700_000_000_123L, gson.fromJson("{\"date\":\"2023-11-14T22:13:20.123Z\"}", WeightDate.class).getDate().getTime());
        assertEquals(1_700_000_000_000L, gson.fromJson("{\"date\":\"2023-11-14T22:13:20Z\"}", WeightDate.class).getDate().getTime());
        assertFalse(json.contains("miscData"));
    }
}
