package cards.handrank;

/**
 * Special 13-card hands that win outright without comparing rows.
 */
public enum HandType {
    /** Thirteen ranks of one suit. */
    RONG_CUON,
    /** Thirteen ranks of mixed suits. */
    SANH_RONG,
    /** Thirteen cards of one colour. */
    DONG_HOA,
    /** Twelve red cards and one black. */
    NHAT_DIEM_DEN,
    /** Twelve black cards and one red. */
    NHAT_DIEM_HONG,
    /** Five pairs and a three of a kind. */
    DOI_5_XAM_1,
    /** Six pairs. */
    LUC_PHE_BON,
    /** Every row one suit. */
    THUNG_3,
    /** Every row a straight. */
    SANH_3
}
