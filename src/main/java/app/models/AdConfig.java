package app.models;

/**
 * Ad unit ids; null or "error" disables that kind of ad.
 */
public class AdConfig {
    private final String bannerAdUnitId;
    private final String interstitialAdUnitId;

    /**
     * Ids are stored as given; null and "error" only take effect where AdManager reads them.
     */
    public AdConfig(String bannerAdUnitId, String interstitialAdUnitId) {
        this.bannerAdUnitId = bannerAdUnitId;
        this.interstitialAdUnitId = interstitialAdUnitId;
    }

    public String getBannerAdUnitId() {
        return bannerAdUnitId;
    }

    public String getInterstitialAdUnitId() {
        return interstitialAdUnitId;
    }
}
