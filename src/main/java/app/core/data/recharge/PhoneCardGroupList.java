/*
 * Bundles the per-carrier groups with one promotion string shared by all of them; both fields are
 * final and set once.
 */
package app.core.data.recharge;

import java.util.List;

/**
 * Phone card groups by carrier, with their promotion text.
 */
public class PhoneCardGroupList {
    private final List<PhoneCardGroup> groups;
    /**
     * One text for the whole list, not one per group.
     */
    private final String promotion;

    public PhoneCardGroupList(List<PhoneCardGroup> groups, String promotion) {
        this.groups = groups;
        this.promotion = promotion;
    }

    public List<PhoneCardGroup> getGroups() {
        return groups;
    }

    public String getPromotion() {
        return promotion;
    }
}
