/*
 * Keeps recording options in memory in one shared instance, which getInstance creates on first
 * use. The options are video quality, a space limit, an interval, a last-time value and a set of
 * flags, each with its default set where the field is declared. The user id has no field here and
 * is read and written through Preferences.
 */
package app.tracking;

import pro.userx.server.model.response.VideoQuality;

class RecordingSettings {

    /**
     * Flags A, B, C, J, K and O start true; G, I, L, M and N start false.
     */
    private boolean flagA = true;
    private boolean flagB = true;
    private boolean flagC = true;
    private VideoQuality quality = VideoQuality.LOW;
    /**
     * 1024 * 1024 * 100 = 104,857,600, or 100 MiB if counted in bytes; the product fits in int
     * before it widens to long.
     */
    private long maxSpaceSize = 1024 * 1024 * 100;
    private long lastTime = 0;
    private boolean flagG = false;
    private long interval = -1;
    private boolean flagI = false;
    private boolean flagJ = true;
    private boolean flagK = true;
    private boolean flagL = false;
    private boolean flagM = false;
    private boolean flagN = false;
    private boolean flagO = true;

    private static RecordingSettings instance;

    RecordingSettings() {
        int defaultValue = RecordingDefaults.defaultValue;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static RecordingSettings getInstance() {
        if (instance == null) {
            instance = new RecordingSettings();
        }
        return instance;
    }

    boolean isFlagG() {
        return flagG;
    }

    boolean isFlagB() {
        return flagB;
    }

    public boolean isFlagM() {
        return flagM;
    }

    boolean isFlagC() {
        return flagC;
    }

    boolean isFlagI() {
        return flagI;
    }

    public boolean isFlagL() {
        return flagL;
    }

    public boolean isFlagN() {
        return flagN;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * The value goes to Preferences, a static store, so getUserId reads back the same value from
     * any instance.
     */
    public void setUserId(String userId) {
        Preferences.setUserId(userId);
    }

    void setQuality(VideoQuality quality) {
        this.quality = quality;
    }

    void setFlagA(boolean flagA) {
        this.flagA = flagA;
    }

    long getInterval() {
        return interval;
    }

    void setInterval(long interval) {
        this.interval = interval;
    }

    void setFlagJ(boolean flagJ) {
        this.flagJ = flagJ;
    }

    void setMaxSpaceSize(long maxSpaceSize) {
        this.maxSpaceSize = maxSpaceSize;
    }

    long getMaxSpaceSize() {
        return maxSpaceSize;
    }

    public void setFlagK(boolean flagK) {
        this.flagK = flagK;
    }

    public void setFlagO(boolean flagO) {
        this.flagO = flagO;
    }

    void setFlagT(boolean b) {
    }

    public String getUserId() {
        return Preferences.getUserId();
    }

    void setFlagG(boolean flagG) {
        this.flagG = flagG;
    }

    VideoQuality getQuality() {
        return quality;
    }

    void setFlagB(boolean flagB) {
        this.flagB = flagB;
    }

    public void setFlagM(boolean flagM) {
        this.flagM = flagM;
    }

    boolean isFlagA() {
        return flagA;
    }

    boolean isFlagJ() {
        return flagJ;
    }

    void setFlagC(boolean flagC) {
        this.flagC = flagC;
    }

    public boolean isFlagK() {
        return flagK;
    }

    void setFlagI(boolean flagI) {
        this.flagI = flagI;
    }

    public boolean isFlagO() {
        return flagO;
    }

    public void setFlagL(boolean flagL) {
        this.flagL = flagL;
    }

    public void setFlagN(boolean flagN) {
        this.flagN = flagN;
    }
    
}
