/*
 * Holds the details of one screen seen on the device: identifier, title, class name, screen type
 * and the tick passed in when it was recorded. It can also link to the screen behind it. The
 * manual and replaceWithPrevious flags start false and are set after construction. Only manual can
 * be read back; replaceWithPrevious shows up only in toString.
 */
package app.tracking;

import pro.userx.server.model.request.DeviceScreenType;

public class DeviceScreenHolder {

    private String identifier;
    private String title;
    private String className;
    private DeviceScreenType type;
    /**
     * Can point to another holder, so holders can form a chain. It is null when the five-argument
     * constructor is used.
     */
    private DeviceScreenHolder backgroundScreen;
    private long systemTick;
    private boolean replaceWithPrevious = false;
    private boolean manual = false;

    public DeviceScreenHolder(String identifier, String title, String className, DeviceScreenType type, DeviceScreenHolder backgroundScreen, long systemTick) {
        this.identifier = identifier;
        this.title = title;
        this.className = className;
        this.type = type;
        this.backgroundScreen = backgroundScreen;
        this.systemTick = systemTick;
    }

    /**
     * Leaves backgroundScreen null.
     */
    public DeviceScreenHolder(String identifier, String title, String className, DeviceScreenType type, long systemTick) {
        this.identifier = identifier;
        this.title = title;
        this.className = className;
        this.type = type;
        this.systemTick = systemTick;
    }

    public DeviceScreenHolder getBackgroundScreen() {
        return backgroundScreen;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public String getClassName() {
        return className;
    }

    public void setReplaceWithPrevious(boolean replaceWithPrevious) {
        this.replaceWithPrevious = replaceWithPrevious;
    }

    public String getIdentifier() {
        return identifier;
    }

    public long getSystemTick() {
        return systemTick;
    }

    public String getTitle() {
        return title;
    }

    public DeviceScreenType getType() {
        return type;
    }

    public boolean isManual() {
        return manual;
    }

    @Override
    public String toString() {
        // backgroundScreen is printed through its own toString, so the output nests the whole
        // chain of background screens.
        return "DeviceScreenHolder{" +
                "identifier='" + identifier + '\'' +
                ", title='" + title + '\'' +
                ", className='" + className + '\'' +
                ", type=" + type +
                ", backgroundScreen=" + backgroundScreen +
                ", systemTick=" + systemTick +
                ", replaceWithPrevious=" + replaceWithPrevious +
                ", manual=" + manual +
                '}';
    }
}
