/*
 * Fragment that lists weight history in a RecyclerView, in one of two modes set by the is_average
 * argument. onCreate reads that argument before onCreateView builds the list, so requireArguments
 * must find a bundle. Average mode builds one entry per period with MixedHandler and shows them
 * through DashboardAdapter. The other mode copies the user's weight records up to a cut-off and
 * shows them through CardAdapter. Both lists are reversed before they are shown.
 */
package profile2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.changeplan.CardAdapter;
import app.core.AppTaskHandler;
import app.glue.MixedHandler;
import app.headers.BackwardCompat;
import app.network2.ServerConfig;
import app.ui.adapter.DashboardAdapter;
import app.util.AppUtils;

import de.talmeria.common.data.User;
import de.talmeria.common.data.user.miscdate.WeightDate;
import de.pelnomex.tim.mfc.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class WeightHistoryFragment extends Fragment {
    public boolean isAverage;
    public RecyclerView recyclerView;

    public WeightHistoryFragment() {
        // super.onCreateView inflates this layout, and onCreateView depends on that view to find
        // the RecyclerView.
        super(R.layout.fragment_mdprofileweight);
    }

    public final void loadWeightList() {
        // The current user is read from the second field of the AppTaskHandler instance.
        User user = (User)AppTaskHandler.getInstance().second;
        RecyclerView recyclerView = this.recyclerView;
        this.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));

        List<WeightDate> dateList = new ArrayList<>();
        List<WeightDate> weightDates = user.getMiscData().getWeightDateList();
        boolean prevWasWeight = false;

        // The loop copies records in stored order and stops at the first record more than one day
        // from the test date, unless the record before it had a positive weight. For example, take
        // A within one day with weight 80, B five days away with weight 0, and C ten days away. A
        // is kept and sets prev to true. B is far but kept because prev is true, and it sets prev
        // to false. C is far with prev false, so the loop stops, giving A and B.
        for (int i = 0; i < weightDates.size(); ++i) {
            WeightDate dateRecord = weightDates.get(i);
            WeightDate partner = new WeightDate(dateRecord);
            // The test date is read again from the user on every pass.
            Date testDate = ((User)AppTaskHandler.getInstance().second).getTestValues().getDate();
            // daysBetween is measured in ServerConfig.zone, and only differences above 1.0 count
            // as far.
            boolean isWeightDate = BackwardCompat.daysBetween(partner.getDate(), testDate, ServerConfig.zone) > 1.0F;

            if (isWeightDate && !prevWasWeight) {
                break;
            }

            // Decided after the check, so each record's weight only affects whether the next
            // record may pass.
            prevWasWeight = partner.getWeight() > 0.0F;
            dateList.add(partner);
        }

        // The copied records are reversed so that the last record kept appears first.
        Collections.reverse(dateList);

        CardAdapter adapter = new CardAdapter(this, dateList);

        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = this.requireArguments();
        // Bundle.getBoolean gives false for a missing key, which means the daily list is shown.
        this.isAverage = args.getBoolean("is_average");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        this.recyclerView = view.findViewById(R.id.profileWeightRecyclerView);

        if (this.isAverage) {
            MixedHandler dataHandler = new MixedHandler(25);
            ArrayList averageWeightList = new ArrayList();
            int periodCount = AppUtils.getPeriodCount();

            // The loop is inclusive, so it asks for periodCount + 1 averages, at indexes 0 through
            // periodCount.
            for(int i = 0; i <= periodCount; ++i) {
                WeightDate weightAverageDate = dataHandler.averageWeightForWeek(periodCount, i);
                // Only the last index can be dropped, and only when its weight is negative;
                // negative weights at other indexes stay. For example, periodCount 3 gives 4
                // entries, or 3 if index 3 is negative.
                if (!(i == periodCount && weightAverageDate.getWeight() < 0.0F)) {
                    averageWeightList.add(weightAverageDate);
                }
            }

            // The averages are reversed so that the last index appears first.
            Collections.reverse(averageWeightList);

            RecyclerView recyclerView = this.recyclerView;
            this.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
            recyclerView = this.recyclerView;
            recyclerView.setAdapter(new DashboardAdapter(averageWeightList, 1));
        } else {
            this.loadWeightList();
        }

        return view;
    }
}
