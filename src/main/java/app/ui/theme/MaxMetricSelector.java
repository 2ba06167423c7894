/*
 * On each invoke, returns the largest metric among the Candidate items in blocks.items, choosing
 * the metric by the selector given at construction. A selector of 0 reads metrics.primaryValue,
 * and any other value reads metrics.secondary.secondaryValue. Both branches run the same linear
 * scan and return 0.0f when the list is empty.
 */
package app.ui.theme;

import app.callbacks.AppUtils;
import app.function.Function0;
import app.scheduling.Factory;
import java.util.ArrayList;

public final class MaxMetricSelector implements Function0 {
    public final int selector;
    public final Factory blocks;

    // Constructor to initialize the fields
    public MaxMetricSelector(Factory blocks, int selector) {
        this.selector = selector;
        this.blocks = blocks;
    }

    @Override
    public final Object invoke() {
        Candidate candidate;
        // Only 0 is special; every other selector, including negative ones, takes the default
        // branch.
        switch (selector) {
            case 0:
                ArrayList list0 = (ArrayList) blocks.items;

                // Finding the max item by primaryValue
                Object obj0;
                if (list0.isEmpty()) {
                    obj0 = null;
                } else {
                    obj0 = list0.get(0);
                    float maxValue0 = ((Candidate) obj0).metrics.primaryValue();
                    int lastIndex0 = AppUtils.getLastIndex(list0);
                    int index0 = 1;

                    // When getLastIndex gives less than 1, the loop is skipped and the first
                    // item's value stands.
                    if (1 <= lastIndex0) {
                        while (true) {
                            Object current0 = list0.get(index0);
                            float currentValue0 = ((Candidate) current0).metrics.primaryValue();

                            // Strict less-than keeps the earliest of equal maxima: for values 2,
                            // 5, 5, 3 the item at index 1 wins and 5.0 is returned. Float.compare
                            // ranks NaN above every number, so an item whose value is NaN wins the
                            // scan.
                            if (Float.compare(maxValue0, currentValue0) < 0) {
                                obj0 = current0;
                                maxValue0 = currentValue0;
                            }
                            // The exit check follows the compare so that the item at lastIndex0 is
                            // still examined.
                            if (index0 == lastIndex0) break;
                            index0++;
                        }
                    }
                }

                candidate = (Candidate) obj0;
                // candidate is null only for an empty list, giving 0.0f, which a caller can't tell
                // apart from a list whose maximum is 0.
                return candidate != null ? candidate.metrics.primaryValue() : 0.0f;

            default:
                ArrayList list1 = (ArrayList) blocks.items;

                // Finding the max item by secondary.secondaryValue
                Object obj1;
                if (list1.isEmpty()) {
                    obj1 = null;
                } else {
                    obj1 = list1.get(0);
                    float maxValue1 = ((Candidate) obj1).metrics.secondary.secondaryValue();
                    int lastIndex1 = AppUtils.getLastIndex(list1);
                    int index1 = 1;

                    if (1 <= lastIndex1) {
                        while (true) {
                            Object current1 = list1.get(index1);
                            float currentValue1 = ((Candidate) current1).metrics.secondary.secondaryValue();
                            if (Float.compare(maxValue1, currentValue1) < 0) {
                                obj1 = current1;
                                maxValue1 = currentValue1;
                            }

                            if (index1 == lastIndex1) break;
                            index1++;
                        }
                    }
                }

                candidate = (Candidate) obj1;
                return candidate != null ? candidate.metrics.secondary.secondaryValue() : 0.0f;
        }
    }

}
