package billing

/** 購入済みの基本プラン ID とオファー ID。 */
data class PurchasedOffer(val basePlanId: String, val offerId: String?)
