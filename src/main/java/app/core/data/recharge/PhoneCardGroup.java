/*
 * Pairs carrier ids with the denominations sold to them; both lists are kept as given and returned
 * as the same objects.
 */
package app.core.data.recharge;

import java.util.List;

/**
 * Phone card denominations offered to the carriers whose ids it lists.
 */
public class PhoneCardGroup {
    private final List<Integer> carrierIds;
    /**
     * Kept in the order the constructor received; nothing here sorts or filters the options.
     */
    private final List<PhoneCardOption> options;

    public PhoneCardGroup(List<Integer> carrierIds, List<PhoneCardOption> options) {
        this.carrierIds = carrierIds;
        this.options = options;
    }

    public List<Integer> getCarrierIds() {
        return carrierIds;
    }

    public List<PhoneCardOption> getOptions() {
        return options;
    }
}
